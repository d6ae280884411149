package com.umeng.biz_mine.bean;

/**
 * Pay reply for a card order; same reply as the shopping-card order pay in biz_order.
 */
public class ShoppingCarPayRespone extends com.prisalin.biz_order.bean.ShoppingCarPayRespone {
}
