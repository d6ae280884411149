package com.prisalin.biz_login.bean;

/**
 * 登录返回
 */
public class LoginExRes extends ResponseBean<String> {

}
