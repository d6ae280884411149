package com.umeng.biz_res_com.bean;

/**
 * data is the number of all unread messages.
 */
public class UnReadMessage extends ResponseBean<Integer> {
}
