/*
 * Process-wide static fields with no accessors or guards: any caller may read or replace them. The
 * strings start null, the port zero, and keyMap empty.
 */
package com.prisalin.dp.newydedcrption;

import java.util.HashMap;
import java.util.Map;

/**
 * 加解密会话的共享状态：服务地址、公钥、随机数和各AppID的3DES密钥
 */
public class NewYDDPConstant {
    public static String mServerIP;
    public static int mServerPort;
    public static String mAppID;
    public static String mURL;
    public static String mPublicKey;
    public static String mRandom;
    public static Map<String, String> keyMap = new HashMap<String, String>();
}
