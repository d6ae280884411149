package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.util.List;

/**
 * data lists the names of the banks a card may be bound from.
 */
public class SupportBankBean extends ResponseBean<List<String>> {
}
