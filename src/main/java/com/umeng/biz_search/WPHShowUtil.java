/*
 * Extends ShareUtils with a static string-keyed map; getGoodsIdMap hands out that same instance on
 * each call.
 */
package com.umeng.biz_search;

import com.umeng.biz_res_com.ShareUtils;

import java.util.HashMap;
import java.util.Map;

public class WPHShowUtil extends ShareUtils {
    static Map<String, Object> goodsIdMap = new HashMap<>();
    public static Map<String, Object>getGoodsIdMap(){
        return  goodsIdMap;
    }
}
