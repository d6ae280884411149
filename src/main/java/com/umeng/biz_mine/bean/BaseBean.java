package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Bare reply envelope {code, msg}; used to read the message out of an error body.
 */
public class BaseBean extends ResponseBean<Object> {
}
