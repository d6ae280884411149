/*
 * Names the Bundle keys that screens pass through Intent extras. As interface fields, each is
 * implicitly public static final, so sender and receiver must use the same constant for the extra
 * to be found.
 */
package com.prisalin.commonsdk.constant;

/**
 * Intent通过Bundle传值时的常量
 */

public interface IntentConstant {

    /**
     * 当前时间
     **/
    String SERVER_TIME = "server_time";

    String USER_ID = "userID";

    String TIMESTAMP = "timeStamp";

    /**
     * 选中的时间
     **/
    String SELECTED_DATE = "selected_date";

    /**
     * 能够选择的最大日期
     **/
    String MAX_DATE = "maxDate";
    /**
     * 地址提示的颜色
     **/
    String ADDRESS_COLOR = "addressColor";
    /**
     * 地址提示的文字
     **/
    String ADDRESS_STRING = "addressString";

    /**
     * 登陆成功/失败标志位
     **/
    String LOGINF_FLAG  = "loginFlag";


    String NEED_JUMP  = "needJump";


    String SIGN_IN_CONFIG  = "SignInConfig"; //自己的config配置文件
}
