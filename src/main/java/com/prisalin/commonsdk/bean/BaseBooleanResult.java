package com.prisalin.commonsdk.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Envelope whose data is a boolean.
 */
public class BaseBooleanResult extends ResponseBean<Boolean> {
}
