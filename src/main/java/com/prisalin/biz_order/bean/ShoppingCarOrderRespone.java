/*
 * Specialises ResponseBean with ShoppingCardItemsBean as its payload type.
 */
package com.prisalin.biz_order.bean;

import com.umeng.biz_res_com.bean.ResponseBean;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;

public class ShoppingCarOrderRespone extends ResponseBean<ShoppingCardItemsBean> {
}
