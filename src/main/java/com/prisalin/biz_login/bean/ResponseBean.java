package com.prisalin.biz_login.bean;

/**
 * Same envelope as com.umeng.biz_res_com.bean.ResponseBean, under this module's package.
 */
public class ResponseBean<T> extends com.umeng.biz_res_com.bean.ResponseBean<T> {
}
