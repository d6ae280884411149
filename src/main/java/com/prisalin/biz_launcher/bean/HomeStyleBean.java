package com.prisalin.biz_launcher.bean;

/**
 * One channel entry of the home grid: its name and icon.
 */
public class HomeStyleBean {
    private String name;
    private int imageRes;

    public HomeStyleBean(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
