package com.umeng.biz_res_com.push;

/**
 * desc   :推送相关key
 */

public interface YdPushCons {

    /**
     * 透传
     */
    String PUSH_CUSTOM_DATA = "push_custom_data";


    /**
     * 消息中心
     */
    String messageCenter = "messageCenter";


    /**
     * 透传具体
     */
    String Native = "openNative";



}
