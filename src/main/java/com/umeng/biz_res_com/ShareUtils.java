/*
 * Provides a shared static goods map and a shareOneGoods call that ignores its parameters and
 * reports onSuccess("") at once.
 */
package com.umeng.biz_res_com;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * Handed out by reference, so every caller sees and changes the same map.
     */
    static Map<String, Object> goodsIdMap = new HashMap<>();

    public static Map<String, Object> getGoodsIdMap() {
        return goodsIdMap;
    }

    public static void shareOneGoods(Map<String,Object> prames, Listener listener) {
        listener.onSuccess("");
    }

    public interface Listener {
        void onSuccess(String result);

        void onFailure(String errorCode, String errorMsg);
    }
}
