/*
 * Declares a Retrofit endpoint that posts a goods detail request as the body and emits the wrapped
 * goods detail response through an RxJava Observable.
 */
package me.goldze.mvvmhabit.data.service;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.data.goods.request.GoodsDetailRequest;
import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ThirdAppService {

    /**
     * 获取商品详情
     */
    @POST("/front/bestbuy/client/goodsDetail")
    Observable<BaseObjectResponse<GoodsDetailBean>> getGoodsDetail(@Body GoodsDetailRequest paramsRequest) ;
}
