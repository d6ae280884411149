package com.umeng.biz_mine.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Reply with one text value: the single card price in cents, or the number of a created card order.
 */
public class CardPriceBean extends ResponseBean<String> {
}
