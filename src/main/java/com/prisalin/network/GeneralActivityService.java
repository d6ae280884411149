package com.prisalin.network;

import com.umeng.biz_res_com.bean.generalactivity.GeneralActivityItemRes;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseObjectResponse;

import retrofit2.http.POST;

/**
 * @Description: 通用活动
 */
public interface GeneralActivityService {

    //将获取配置用户是否可见
    @POST("/homepage/popup/get")
    Observable<BaseObjectResponse<GeneralActivityItemRes>> getGeneralActivityConfig();
}
