package com.prisalin.network;

import com.umeng.biz_res_com.bean.promotionnewuser.request.FreeGoodsListReq;
import com.umeng.biz_res_com.bean.promotionnewuser.request.QueryFreeingGoodsListReq;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeingGoodsListResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 拉新用户接口
 */
public interface PromotionNewUserService {
    //获取免单商品列表
    @POST("/activity/pullUser/queryGoodsList")
    Observable<BaseObjectResponse<FreeGoodsListResponse>> queryFreeGoodsList(
            @Body FreeGoodsListReq freeOrderListReq);


    //获取免单商品未完成列表
    @POST("/activityPullUser/queryUserPullList")
    Observable<BaseObjectResponse<FreeingGoodsListResponse>> queryFreeingGoodsList(@Body QueryFreeingGoodsListReq getFreeingOrderListReq);
}
