package com.prisalin.commonsdk.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Envelope whose data has no fixed type; callers cast getData() or read getRawData().
 */
public class BaseResponseBeans extends ResponseBean<Object> {
}
