/*
 * Builds analytics payloads for home-page configuration clicks and goods clicks and sends them
 * through MobclickAgent. It also stores the home configuration in local preferences as Gson JSON.
 * Both event methods add the same environment label and the user id from YdRouterUtils, and they
 * swallow any exception. getCacheDate reads back whatever saveData last wrote under the
 * HOME_CONFIG key.
 */
package com.umeng.biz_res_com;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.SPController;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页配置数据友盟的处理统一在这里
 */
public class YdMobclickAgent {
    /**
     * Event ids passed to MobclickAgent: onEventObject sends the first and onGoodEventObject sends
     * the second.
     */
    private static String sHomeIconClick = "HomePage_Icon_event";
    private static String sGoodsClickEvent = "GoodsClick_event";

    static void onEventObject(HomeAdsBean.DataBean.ConfigListBean bean) {
        try {
            if (bean != null) {
                Map<String, Object> map = new HashMap();
                map.put("uid", YdRouterUtils.getShareUserId());
                // String fields that are null become an empty string. Numeric fields such as
                // moduleType go in as returned.
                map.put("forwardUrl", bean.getForwardUrl() == null ? "" : bean.getForwardUrl());
                map.put("moduleType", bean.getModuleType());//位置
                map.put("pageType", bean.getPageType());//页面类型
                map.put("environment", getEnvironment());//环境:dev/uat/prod
                map.put("title", bean.getTitle() == null ? "" : bean.getTitle());//配置名称
                map.put("channelType", bean.getChannelId());//频道类型
                map.put("desc", bean.getTrackName() == null ? "" : bean.getTrackName());//描述
                // The activity that AppManager reports as current is the context for the event.
                // Anything thrown while building or sending is caught below and only printed.
                MobclickAgent.onEventObject(AppManager.getAppManager().currentActivity(), sHomeIconClick, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly "debug" gives dev. Any build type containing "uat" gives uat. Every other type,
     * including release, gives prod.
     */
    public static String getEnvironment() {
        if(BuildConfig.BUILD_TYPE.equals("debug")){
            return "dev";
        }else if(BuildConfig.BUILD_TYPE.contains("uat")) {
            return "uat";
        }else{
            return "prod";
        }
    }

    /**
     * Release is checked first, so only "release" gives p_. A type such as "staging" gives d_
     * here, while getEnvironment labels it prod.
     */
    public static String getEnvironmentPrefixx() {
            if(BuildConfig.BUILD_TYPE.equals("release")){
                return "p_";
            }else if(BuildConfig.BUILD_TYPE.contains("uat")) {
                return "u_";
            }else {
                return "d_";
            }
    }

    static void onGoodEventObject(CommonGoodBean bean) {
        try {
            if (bean != null) {
                Map<String, Object> map = new HashMap();
                map.put("uid", YdRouterUtils.getShareUserId());
                map.put("channelType", bean.getChannel());//商品渠道
                map.put("goodsID", bean.getGoodsId() == null ? "" : bean.getGoodsId());//商品id
                map.put("goodsName", bean.getGoodsName() == null ? "" : bean.getGoodsName());//商品名称
                map.put("environment", getEnvironment());//环境:dev/uat/prod
                MobclickAgent.onEventObject(AppManager.getAppManager().currentActivity(), sGoodsClickEvent, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 使用sp储存本地数据
    public static HomeAdsBean.DataBean getCacheDate() {
        // Adding an empty string turns the id into the preference key. A missing or empty value
        // returns null before Gson is used.
        String result = SPController.getInstance().getValue(SpContants.id.HOME_CONFIG + "", "");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        Gson gson = new Gson();
        HomeAdsBean.DataBean dataBean = gson.fromJson(result, HomeAdsBean.DataBean.class);
        return dataBean;
    }

    public static void saveData(HomeAdsBean.DataBean dataBean) {
        if (dataBean != null) {
            // A null argument is ignored, so the previously cached JSON stays in place.
            SPController.getInstance().setValue(SpContants.id.HOME_CONFIG + "", new Gson().toJson(dataBean));
        }
    }
}
