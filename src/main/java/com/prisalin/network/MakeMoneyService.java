package com.prisalin.network;

import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyNewRequest;
import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyRequest;
import com.umeng.biz_res_com.bean.makemoney.response.UserAllIncomeQureyResponse;
import com.umeng.biz_res_com.bean.makemoney.response.UserAllIncomeResponse;
import com.umeng.biz_res_com.bean.makemoney.response.UserIncomeQureyResponse;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.umeng.biz_res_com.bean.makemoney.response.UserTypeIncomeResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 次抽象类用于赚钱模块相关
 */
public interface MakeMoneyService {
    /**
     * 查询用户某一种类型的收益
     *
     * @param userIncomeQureyRequest
     * @return
     */
    @POST("/gateway/bestbuy/makemoney/listIncome")
    Observable<BaseObjectResponse<UserIncomeQureyResponse>> queryUserIncome(@Body UserIncomeQureyRequest userIncomeQureyRequest);

    /**
     * 查询用户全部收益
     *
     * @param userIncomeQureyRequest
     * @return
     */
    @POST("/gateway/bestbuy/makemoney/listIncomeAll")
    Observable<BaseObjectResponse<UserAllIncomeQureyResponse>> queryUserAllIncome(@Body UserIncomeQureyRequest userIncomeQureyRequest);


    /**
     * 查询用户全部收益
     */
    @POST("/earnings/revenues")
    Observable<BaseObjectResponse<UserAllIncomeResponse>> queryUserAllTypeIncome(@Body HashMap<String, String> paramsMap);

    /**
     * 查询用户收益详情
     */
    @POST("/earnings/make-money")
    Observable<BaseObjectResponse<UserTotalIncomeInfo>> queryUserTotalIncome(@Body HashMap<String, String> paramsMap);

    /**
     * 查询用户每种类型的收益详情
     */
    @POST("/earnings/revenue")
    Observable<BaseListResponse<UserTypeIncomeResponse.RebateData>> queryUserTypeIncome(@Body UserIncomeQureyNewRequest request);

    /**
     * 查询用户每种类型收益信息
     */
    @POST("/earnings/revenue")
    Observable<BaseObjectResponse<UserTypeIncomeResponse>> queryUserIncomeInfo();
}
