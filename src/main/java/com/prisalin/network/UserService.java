/*
 * Declares Retrofit endpoints for client config, card balance, withdraw limits, WeChat binding and
 * task records. The push listener reports share-goods tasks through saveUserTaskInfo.
 */
package com.prisalin.network;

import com.umeng.biz_res_com.bean.WidthLimitBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.data.user.request.SaveUserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfo;
import me.goldze.mvvmhabit.data.user.response.UserTaskInfos;
import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.BaseListResponse;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.BaseStringResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 抽象类用于获取用户信息相关接口
 */
public interface UserService {
    /**
     * The response type is Object, so callers get the converter's untyped result rather than a
     * bean.
     */
    @POST("front/bestbuy/client/config")
    Observable<Object> config(@Body Map<String, String> map);

    @POST("shoppingCard/userCardQuota")
    Observable<BaseStringResponse> getBanance(@Body Map<String, String> map);

    @POST("user/cash/withdraw/limit")
    Observable<WidthLimitBean> getWithdrawLimit(@Body Map<String, String> map);


    /**
     * Binding returns the updated user info in the object wrapper.
     */
    @POST("/user/bindUserWeChat")
    Observable<BaseObjectResponse<UserInfo>> bindWeiXin(@Body Map<String, String> paramsMap);

    /**
     * Unbinding sends no body, so the user is identified by the request itself rather than by a
     * parameter.
     */
    @POST("/user/unbindUserWeChat")
    Observable<BaseObjectResponse<UserInfo>> unBindWeiXin();


    /**
     * 用户做了哪些任务
     *
     * @return
     */
    @POST("/task/queryUserTaskInfo")
    Observable<BaseListResponse<UserTaskInfo>> queryUserTaskInfo();

    /**
     * 用户做了哪些任务 v2
     *
     * @return
     */
    @POST("/task/queryUserTaskInfoV2")
    Observable<BaseObjectResponse<UserTaskInfos>> queryNewUserTaskInfo();

    /**
     * 用户做任务数据信息上报
     *
     * @param saveUserTaskInfo
     * @return
     */
    @POST("/task/saveUserTaskInfo")
    Observable<BaseBooleanResponse> saveUserTaskInfo(@Body SaveUserTaskInfo saveUserTaskInfo);
}
