package com.prisalin.commonsdk.constant;

/**
 * 应用级通用常量
 */

public interface AppConstant {
    /**
     * App的名字
     **/
    String APP_NAME = "真香集";
}
