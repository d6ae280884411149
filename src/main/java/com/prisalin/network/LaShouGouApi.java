/*
 * Creates Retrofit service proxies on demand and caches them in a static map keyed by interface
 * name. init must run first: it sets up the shared RetrofitClient and creates the cache, and
 * getService reads that map. Calling init again replaces the cache, so later getters build new
 * proxies on the new client. The named getters all delegate to getService.
 */
package com.prisalin.network;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.goldze.mvvmhabit.http.RetrofitClient;

import okhttp3.OkHttpClient;

/**
 * 网络请求API管理类,所有网络请求入口
 */
public class LaShouGouApi {
    // 默认分页大小
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Holds one proxy per service interface, keyed by canonical class name.
     */
    private static HashMap<String, Object> mServiceStore;

    private LaShouGouApi() {
    }

    /**
     * Must be called before any getter, because the getters read this map.
     */
    public static void init(String baseUrl, OkHttpClient client) {
        mServiceStore = new HashMap<>(6);
        RetrofitClient.init(baseUrl, client);
    }

    public static UserService getUserService() {
        return getService(UserService.class);
    }

    public static CommonService getCommonService() {
        return getService(CommonService.class);
    }

    public static UserMessageService getUserMessageService() {
        return getService(UserMessageService.class);
    }

    public static ThirdAppService getThirdAppService() {
        return getService(ThirdAppService.class);
    }

    public static MakeMoneyService getMakeMoneyService() {
        return getService(MakeMoneyService.class);
    }

    public static IntegralService getIntegralService() {
        return getService(IntegralService.class);
    }

    public static GoodsService getGoodsService() {
        return getService(GoodsService.class);
    }

    public static GeneralActivityService getGeneralActivityService() {
        return getService(GeneralActivityService.class);
    }

    public static FilesUploadService getFileUploadService() {
        return getService(FilesUploadService.class);
    }

    public static PromotionNewUserService getPromotionNewUserService() {
        return getService(PromotionNewUserService.class);
    }

    public static OrderService getOrderService() {
        return getService(OrderService.class);
    }

    public static FreeOrderActivityService getFreeOrderActivityService() {
        return getService(FreeOrderActivityService.class);
    }

    /**
     * Returns the cached proxy, or creates and stores one on first use, so repeated calls for one
     * interface give the same object. The cast is unchecked and relies on each key having been
     * stored for its own class.
     */
    public static <T> T getService(@NonNull Class<? extends T> clazz) {
        String key = clazz.getCanonicalName();
        T o = (T) mServiceStore.get(key);
        if (o == null) {
            o = create(clazz);
            mServiceStore.put(key, o);
        }
        return o;
    }

    /**
     * Delegates proxy creation to the shared RetrofitClient's Retrofit instance.
     */
    protected static <T> T create(@NonNull Class<? extends T> service) {
        return RetrofitClient.client().retrofit().create(service);
    }
}
