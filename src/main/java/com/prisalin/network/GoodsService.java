/*
 * Declares the Retrofit endpoint that searches for goods from clipboard text, sent as a typed
 * request body.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.goods.request.ClipboardGoodsSerarchReq;
import com.umeng.biz_res_com.bean.goods.response.ClipboardGoodsSerarchRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsService {
    @POST("/clipboard/goods/search")
    Observable<ClipboardGoodsSerarchRes> serachClipBoardGoods(@Body ClipboardGoodsSerarchReq clipboardGoodsSerarchReq);
}
