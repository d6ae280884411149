package com.prisalin.func_security.uitls;

/**
 * 加解密模块的日志，和 com.prisalin.commonsdk.utils.LogUtils 相同
 */
public class LogUtils extends com.prisalin.commonsdk.utils.LogUtils {
}
