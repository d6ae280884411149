/*
 * Specialises ResponseBean with XieChengOrdersBean, one page of orders, as its payload type.
 */
package com.prisalin.biz_order.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

public class XieChengOrdersRespone extends ResponseBean<XieChengOrdersBean> {
}
