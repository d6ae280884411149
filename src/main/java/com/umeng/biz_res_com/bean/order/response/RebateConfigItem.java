package com.umeng.biz_res_com.bean.order.response;

/**
 * One entry of the comment-rebate config list; no field is read yet.
 */
public class RebateConfigItem {
}
