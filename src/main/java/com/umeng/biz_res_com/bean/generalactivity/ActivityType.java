package com.umeng.biz_res_com.bean.generalactivity;

/**
 * 活动的类型
 */
public interface ActivityType {

    // 默认类型
    public final static String DEFAULT_TYPE = "DEFAULT_TYPE";

}
