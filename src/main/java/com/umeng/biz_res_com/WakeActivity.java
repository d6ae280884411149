/*
 * Handles deep-link launches: initView reads the incoming URI and forwards to another screen
 * through ARouter or YdRouterUtils, then finishes. A "sharedetail" host has its goods ids and
 * tracking parameters packed into a bundle, which goes to the middle activity when MainActivity is
 * alive and to the splash screen otherwise. Any other URI opens a native page when it contains
 * "opennative" and falls back to the splash screen when it does not. A launch without a data URI
 * does no navigation.
 */
package com.umeng.biz_res_com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class WakeActivity extends BaseActivity {

    @NonNull
    @Override
    public int getLayoutId() {
        LogUtils.e("WakeActivity", "WakeActivity被唤醒");
        return com.prisalin.commonsdk.R.layout.activity_wake;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        Uri uri = intent.getData();

        if (uri != null) {
            LogUtils.e("WakeActivity", "url  " + uri.toString());
            String host = uri.getHost();
            if ("sharedetail".equals(host)) {


                // goodsIdList is comma-separated, so "11,22,33" becomes the list [11, 22, 33];
                // when it is absent or empty, orderIDs stays null and is still put into the
                // bundle.
                String idList = uri.getQueryParameter("goodsIdList");
                ArrayList<String> orderIDs = null;
                if (!TextUtils.isEmpty(idList)) {
                    String[] ids = idList.split(",");
                    if (ids != null && ids.length > 0) {
                        orderIDs = new ArrayList<>(Arrays.asList(ids));
                    }
                }
                String searchId = uri.getQueryParameter("searchId");
                String channel = uri.getQueryParameter("channel");
                String relationId = uri.getQueryParameter("relationId");
                String flagType = uri.getQueryParameter("flagType");
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("orderIDs", orderIDs);
                bundle.putString("searchId", searchId);
                bundle.putString("channel", channel);
                bundle.putString("relationId", relationId);
                bundle.putString("flagType", flagType);
                // A live MainActivity found through AppManager means the app is already running,
                // so the middle screen can open directly without going through the splash screen.
                Activity activityByName = AppManager.getAppManager().getActivityByName("MainActivity");
                if (activityByName != null) {
                    // finish runs only in onArrival, so this activity stays open if routing never
                    // arrives.
                    ARouter.getInstance().build("/searchlist/middle_activity").with(bundle).navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                } else {
                    ARouter.getInstance().build("/launcher/launcher_splash_activity").with(bundle).navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                }
            } else {

                String urls = uri.toString();
                if (!TextUtils.isEmpty(urls)) {
                    // The scheme prefix is removed first; every "opennative" occurrence is then
                    // stripped, so a remainder of "opennative/page?id=1" passes "/page?id=1" to
                    // YdRouterUtils.
                    urls = urls.replace("prisalin.bestbuy://", "").trim();
                    if (!TextUtils.isEmpty(urls) && urls.contains("opennative")) {
                        YdRouterUtils.startActByUrl(urls.replace("opennative", "").trim());
                        finish();
                    } else {
                        ARouter.getInstance().build("/launcher/launcher_splash_activity").navigation(this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
                    }
                }
            }
        }


    }

    @Override
    public void initData() {

    }

}
