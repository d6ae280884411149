package com.umeng.biz_res_com.bean;

/**
 * Reply to the Taobao sid binding; only code and msg are read.
 */
public class TBaoBean extends ResponseBean<Object> {
}
