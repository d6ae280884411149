package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Card activation reply; data above 0 means activated, -1 wrong code, -2 card already bound,
 * -3 account already has a card.
 */
public class ActivityCardBean extends ResponseBean<Integer> {
}
