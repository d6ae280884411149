/*
 * Declares Retrofit endpoints for home-page goods, share tokens, sales and discount configuration,
 * activity info and H5 tabs; each method returns an Observable that performs the request when
 * subscribed. Map parameters become the request body through the Retrofit instance's converter.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.PddPromotionUrlBean;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.umeng.biz_res_com.bean.TaoBaoShareBean;
import com.umeng.biz_res_com.bean.TaoLiJinBean;
import com.umeng.biz_res_com.bean.commonservice.request.ActivityInfoReq;
import com.umeng.biz_res_com.bean.commonservice.request.HorizonTabInfoReq;
import com.umeng.biz_res_com.bean.commonservice.response.ActivityInfo;
import com.umeng.biz_res_com.bean.commonservice.response.HorizonTabInfo;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.umeng.biz_res_com.bean.commonservice.response.TaoLiJinConfig;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonService {
    @POST("home/tab/goods")
    Observable<HotGoodsExRes> getSelectGoodInfo(@Body Map<String, Object> paramsMap);

    @POST("user/tlj/copyGoodsCommand")
    Observable<TaoLiJinBean> getTaoLinJinToken(@Body Map<String, Object> paramsMap);

    @POST("taobao/tpwd/create")
    Observable<TaoBaoShareBean> getTaoBaoShareToken(@Body Map<String, Object> paramsMap);

    /**
     * Retrofit resolves a path with a leading slash against the host root, dropping any path in
     * the base URL, while paths without one, such as "home/tab/goods", are appended to the base
     * URL's path. Paths in this interface mix both forms.
     */
    @GET("/market/config")
    Observable<BaseObjectResponse<SellConfig>> getSellConfig();

    @POST("/front/bestbuy/client/pdd/generateActivityPromotionUrl")
    Observable<PddPromotionUrlBean> generatePddActivityPromotionUrl(@Body Map<String, Object> paramsMap);

    /**
     * A POST with no body; the discount configuration is selected by the endpoint alone.
     */
    @POST("activity/get/discount/info")
    Observable<BaseObjectResponse<TaoLiJinConfig>> getTaoLiJinConfig();

    @POST("/activity/info")
    Observable<BaseObjectResponse<ActivityInfo>> getActivityInfo(@Body ActivityInfoReq activityInfoReq);

    @POST("/home/h5/tab")
    Observable<BaseListResponse<HorizonTabInfo>> getHorizonTabInfo(@Body HorizonTabInfoReq horizonTabInfoReq);

    @POST("homepage/selfSelect/get")
    Observable<SelfSelectionInfoBean> getSelfSelctionInfo(@Body Map<String, Object> paramsMap);

}
