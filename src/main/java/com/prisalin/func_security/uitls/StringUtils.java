/*
 * Adds a plain null test for any object to the inherited string helpers.
 */
package com.prisalin.func_security.uitls;

/**
 * 加解密模块的字符串工具，和 com.prisalin.commonsdk.utils.StringUtils 相同，另加对象判空
 */
public class StringUtils extends com.prisalin.commonsdk.utils.StringUtils {

    /**
     * 对象不为null
     */
    public static boolean notNull(Object obj) {
        return obj != null;
    }
}
