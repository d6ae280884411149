/*
 * Key strings for dates, server time, address text and colour, a login flag, sign-in config, a
 * timestamp and a user ID.
 */
package com.prisalin.biz_order.constant;

public interface IntentConstant {
    String SELECTED_DATE = "selected_date";
    String MAX_DATE = "maxDate";
    String SERVER_TIME = "server_time";
    String ADDRESS_COLOR = "addressColor";
    String ADDRESS_STRING = "addressString";
    String LOGINF_FLAG = "loginFlag";
    String SIGN_IN_CONFIG = "SignInConfig";
    String TIMESTAMP = "timeStamp";
    String USER_ID = "userID";
}
