package com.prisalin.commonservice.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Describe:　详情页服务接口
 */
public interface JdDetailGoodService  extends IProvider {
    /**
     * 初始化sdk
     * @param pContext 上下文
     * @param pAppkey APPKEY
     * @param pSecretKey SECRET_KEY
     * @param pEnvironment 环境
     * @param pAppVersion 应用版本号
     */
    void intJdSdk(Context pContext, String pAppkey, String pSecretKey, int pEnvironment, String pAppVersion);
}
