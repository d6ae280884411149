package com.umeng.biz_res_com.bean;

/**
 * Goods link posted by the H5 page (channelGoodsDetail); parsed with Gson.
 */
public class ChannelBean {
    private String channel;
    private String url;
    private String couponsUrl;
    private String title;
    private boolean needLogin;

    public String getChannel() {
        return channel;
    }

    public String getUrl() {
        return url;
    }

    public String getCouponsUrl() {
        return couponsUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
