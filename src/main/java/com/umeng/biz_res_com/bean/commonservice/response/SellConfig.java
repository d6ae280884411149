/*
 * Carries the two picture addresses of a sell configuration through get/set pairs; NULL_SellConfig
 * is one shared instance with both fields null, handed out when the request for the real
 * configuration fails.
 */
package com.umeng.biz_res_com.bean.commonservice.response;

public class SellConfig {

    public static final SellConfig NULL_SellConfig = new SellConfig();

    private String weChatGroupGuidePicture;
    private String weChatGroupPosterPicture;

    public String getWeChatGroupGuidePicture() {
        return weChatGroupGuidePicture;
    }

    public void setWeChatGroupGuidePicture(String weChatGroupGuidePicture) {
        this.weChatGroupGuidePicture = weChatGroupGuidePicture;
    }

    public String getWeChatGroupPosterPicture() {
        return weChatGroupPosterPicture;
    }

    public void setWeChatGroupPosterPicture(String weChatGroupPosterPicture) {
        this.weChatGroupPosterPicture = weChatGroupPosterPicture;
    }
}
