/*
 * Declares the Retrofit endpoint that loads goods detail from a typed request bean.
 */
package com.prisalin.network;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.data.goods.request.GoodsDetailRequest;
import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 抽象类用于获取商品详情接口
 */
public interface ThirdAppService {
    /**
     * The detail is wrapped in the shared object-response type.
     */
    @POST("/front/bestbuy/client/goodsDetail")
    Observable<BaseObjectResponse<GoodsDetailBean>> getGoodsDetail(@Body GoodsDetailRequest
                                                                                   goodsDetailRequest);
}
