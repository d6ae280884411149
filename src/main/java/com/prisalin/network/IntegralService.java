/*
 * Declares Retrofit endpoints for user points: the lottery draw, the points log and the points
 * total. The draw and the total send no body, so the server must identify the user another way.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.integral.response.RedPckectResponse;
import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyRequest;
import com.umeng.biz_res_com.bean.makemoney.response.UserIncomeQureyResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseLongResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IntegralService {
    /**
     * 用户抽奖
     */
    @POST("/userPoint/lottery")
    Observable<BaseObjectResponse<RedPckectResponse>> drawLottery();

    /**
     * 查询用户收益
     */
    @POST("/userPoint/logList")
    Observable<BaseObjectResponse<UserIncomeQureyResponse>> queryUserIncome(@Body
                                                                                    UserIncomeQureyRequest userIncomeQureyRequest);

    /**
     * 查询用户拥有积分
     */
    @POST("/userPoint/total")
    Observable<BaseLongResponse> queryUserTotalIntegral();
}
