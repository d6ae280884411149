/*
 * Holds a single read-only url.
 */
package com.umeng.biz_res_com.bean.file.response;

public class FilePathResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
