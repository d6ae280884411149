/*
 * Maps error codes to messages through a static table that starts empty, so any lookup returns
 * null until entries are added.
 */
package me.goldze.mvvmhabit.http;

import java.util.HashMap;
import java.util.Map;

public class ErrorCode {
    protected static Map<String, String> mErrorCodeMap = new HashMap<>(4);

    public static String getErrorMsg(String errorCode) {
        return mErrorCodeMap.get(errorCode);
    }
}
