/*
 * Declares Retrofit endpoints for the order list and for review rebates: configuration, detail, a
 * review-count check, submitting a review, and claiming the reward. The order list takes a Map
 * body, and the rebate calls use typed beans or no body at all.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.OrderBeanV3;
import com.umeng.biz_res_com.bean.order.request.CheckGoodReputationCount;
import com.umeng.biz_res_com.bean.order.request.GoodReputationSaveBean;
import com.umeng.biz_res_com.bean.order.request.RebateDetailRequest;
import com.umeng.biz_res_com.bean.order.response.RebateConfigItem;
import com.umeng.biz_res_com.bean.order.response.RebateDetail;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 次抽象类用于获取订单相关接口
 */
public interface OrderService {
    /**
     * This is the only path here without a leading slash, so Retrofit appends it to the base URL's
     * path instead of to the host root.
     */
    @POST("front/bestbuy/client/v3/listOrderNew")
    Observable<OrderBeanV3> queryOrderList(@Body Map<String, Object> paramsMap);

    //订单评价返利接口
    @POST("/front/bestbuy/client/comment-rebate/getConfig")
    Observable<BaseListResponse<RebateConfigItem>> getRebateConfig();

    //订单评价明细接口
    @POST("/front/bestbuy/client/comment-rebate/detail")
    Observable<BaseObjectResponse<RebateDetail>> getRebateDetail(@Body RebateDetailRequest request);

    //校验订单评价次数
    @POST("/front/bestbuy/client/comment-rebate/validOrderNum")
    Observable<BaseBooleanResponse> checkGoodReputationCount(@Body CheckGoodReputationCount checkGoodReputationCount);

    //提交订单评价
    @POST("/front/bestbuy/client/comment-rebate/start")
    Observable<BaseResponse> commitGoodReputation(@Body GoodReputationSaveBean goodReputationSaveBean);

    //领取评价返利
    @POST("/front/bestbuy/client/comment-rebate/rebate")
    Observable<BaseObjectResponse<Integer>> getGoodReputationReword();
}
