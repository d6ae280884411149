/*
 * Registers a VersionUpdateService under the router path /version/update, so other modules can
 * obtain it through ARouter. Each version check is forwarded unchanged to the UpdateUtils
 * singleton.
 */
package com.prisalin.biz_launcher.versionupdate;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.biz_launcher.util.UpdateUtils;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonservice.service.VersionUpdateService;

/**
 * 功能:检测 更新
 * <p>
 */
@Route(path = "/version/update")
public class VersionUpdateServiceImpl implements VersionUpdateService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void checkVersion(Activity activity, BaseActivity baseActivity) {
        UpdateUtils.getInstance().checkVersion(activity, baseActivity);

    }
}
