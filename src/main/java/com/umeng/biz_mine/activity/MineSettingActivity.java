/*
 * A settings screen with three actions: close, open account security through the router, and log
 * out. Logout first posts to UrlConstant.LOGIN_OUT and touches local user state only after the
 * reply reports success. A failed or rejected call therefore leaves the user signed in and the
 * page open, with a toast of the error.
 */
package com.umeng.biz_mine.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUrl;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.route.serviceurl.ArouterServiceUrl;
import com.prisalin.commonservice.service.UserManagerService;

/**
 * 设置: opens account security, and logs out (the backend ends the token, then the user state is
 * cleared and the page closes).
 */
@Route(path = RouterUrl.MINE_SETTING)
public class MineSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_setting;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_bar_title)).setText("设置");
        findViewById(R.id.cl_count_safe).setOnClickListener(v -> RouterUtils.startActivity(RouterUrl.MINE_COUNT_SAFE));
        findViewById(R.id.tv_login_out).setOnClickListener(v -> loginOut());
    }

    private void loginOut() {
        YDRestClient.post(new BaseParams(0), UrlConstant.LOGIN_OUT, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans result) {
                // A reply that arrives but is not a success shows the server's message and
                // returns, leaving local login state unchanged.
                if (!result.success()) {
                    ToastUtils.showToastSafeNew(result.getMsg());
                    return;
                }
                ((UserManagerService) ARouter.getInstance().build(ArouterServiceUrl.USER_MANAGER_SERVICE).navigation()).loginOut();
                // The page closes only after the user manager service, looked up through ARouter
                // at this point, has run loginOut.
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Transport and server errors only show errorMsg; nothing is cleared and the page
                // stays open.
                ToastUtils.showToastSafeNew(errorMsg);
            }
        });
    }

    @Override
    public void initData() {
    }
}
