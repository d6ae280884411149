package com.prisalin.commonservice.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prisalin.commonsdk.base.BaseActivity;

/**
 * Describe:　版本自动更新服务
 */
public interface VersionUpdateService extends IProvider {
    /**
     * 检查最新版本
     * @param pActivity 上下文
     * @param pContext 上下文
     */
    void checkVersion(Activity pActivity, BaseActivity pContext);
}
