package com.prisalin.biz_login.bean;

/**
 * 注册返回
 */
public class RegisterExRes extends ResponseBean<String> {
}
