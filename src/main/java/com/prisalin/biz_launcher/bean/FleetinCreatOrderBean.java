package com.prisalin.biz_launcher.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

/**
 * Answer of oil/payUrl: data is the payment page URL for the chosen station and gun.
 */
public class FleetinCreatOrderBean extends ResponseBean<String> {
}
