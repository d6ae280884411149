/*
 * Holds one goods entry's name and image URL string as a plain Serializable value, filled through
 * the two-argument constructor or the setters and read back through the getters.
 */
package com.prisalin.biz_launcher.bean;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    String name;
    String imagetUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagetUrl() {
        return imagetUrl;
    }

    public void setImagetUrl(String imagetUrl) {
        this.imagetUrl = imagetUrl;
    }

    public HomeGoodsBean(String name, String imagetUrl) {
        this.name = name;
        this.imagetUrl = imagetUrl;
    }
}
