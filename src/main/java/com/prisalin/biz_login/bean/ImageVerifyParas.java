package com.prisalin.biz_login.bean;

import com.prisalin.commonsdk.base.YDBaseVo;

/**
 * Extra "imageverify" for the image verification screen: the mobile number and whether a login
 * (1) or a register (2) code follows.
 */
public class ImageVerifyParas extends YDBaseVo {

    private int type;
    private String mobile;

    public void setType(int type) {
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
