package com.prisalin.biz_login.bean;

/**
 * 获取登录短信验证码返回; data tells whether the code was sent.
 */
public class GetLoginCodeExRes extends ResponseBean<Boolean> {
}
