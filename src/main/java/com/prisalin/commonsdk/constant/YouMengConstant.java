package com.prisalin.commonsdk.constant;

/**
 * 友盟相关常量
 */

public interface YouMengConstant {
    /**
     * 友盟申请的 KEY 和 SECRET
     **/
    String KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Compile-time constant inlined into callers, so recompile them after changing it.
     */
    String SECRET = "YOUR_UMENG_APP_SECRET";
}
