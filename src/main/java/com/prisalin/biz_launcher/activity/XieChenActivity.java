/*
 * Lists five travel booking entries, each opening a web page whose URL comes from a server config.
 * initData fetches that config into mConfigs, and onResume rereads the stored user id whenever the
 * screen returns to the foreground. A tap goes to the login route when the id is 0 and ignores
 * repeated taps. Otherwise it looks up the entry's code, fills in the user id and opens the web
 * view activity with the URL and title; when no URL is found it fetches the config again instead.
 */
package com.prisalin.biz_launcher.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.XieChenBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.h5.XcWebViewActivity;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.List;

@Route(path = "/launcher/xiechen")
public class XieChenActivity extends BaseActivity {

    /**
     * Null until a successful response carries data and a travel config; getUrl treats null as no
     * match.
     */
    private List<XieChenBean.DataBean.CtripConfigDtoBean.ConfigsBean> mConfigs;

    /**
     * 0 means no logged-in user; it stays 0 until onResume, and also whenever no user info is
     * stored.
     */
    private int userId = 0;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_xiechen;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("携程旅行");
        findViewById(R.id.cons_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity("train", "火车票");
            }
        });
        findViewById(R.id.cons_airplane).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity("airplane", "机票");
            }
        });
        findViewById(R.id.cons_hotel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity("hotel", "酒店");
            }
        });
        findViewById(R.id.cons_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity("automobile", "汽车票");
            }
        });
        findViewById(R.id.cons_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity("entrance", "门票");
            }
        });
    }

    @Override
    public void initData() {
        requestInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = getUserId();
    }

    @Override
    public int getUserId() {
        Gson gson = new Gson();
        // User info is stored as JSON; the empty default means nothing is stored, which yields 0.
        String json = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            UserInfoExRes.UserInfoExResBean user = gson.fromJson(json, UserInfoExRes.UserInfoExResBean.class);
            // The id is turned into a string and parsed back, so a stored id of 42 becomes the int
            // 42.
            return (Integer.parseInt(user.getId() + ""));
        }

        return 0;
    }

    private void requestInfo() {
        showLoadingDialog();
        BaseParams params = new BaseParams(0);
        // The login token, empty when none is stored, and a platform value of 3 are added as
        // headers on the HTTP client before posting.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.HOME_CONFIG, new RuYiBaseResponseHandle<XieChenBean>(XieChenBean.class) {
            @Override
            public void onSuccess(XieChenBean homeConfigRes) {

                if (homeConfigRes != null && homeConfigRes.getData() != null && homeConfigRes.getData().getCtripConfigDto() != null) {
                    mConfigs = homeConfigRes.getData().getCtripConfigDto().getConfigs();
                }
                // The loading dialog is dismissed on success and on failure; a response missing
                // any of the nested parts leaves mConfigs as it was.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();

            }
        });
    }

    private String getUrl(String type) {
        if (mConfigs != null) {
            for (int i = 0; i < mConfigs.size(); i++) {
                if (mConfigs.get(i).getCode().equals(type)) {
                    // The first config whose code matches wins, and every ${userId} in its URL is
                    // replaced: with code hotel, a URL ending in uid=${userId} and userId 42, the
                    // result ends in uid=42. No config list or no match gives an empty string.
                    return mConfigs.get(i).getUrl().replace("${userId}", userId + "");
                }

            }
        }
        return "";
    }


    /**
     * Overloads the framework startActivity; the Intent call below goes to the framework method.
     */
    private void startActivity(String type, String title) {
        if (userId == 0) {
            RouterUtils.startActivity("/login/login_activity");

            return;
        }
        if (YdUtils.isMulitClick()) {
            return;
        }

        String s = getUrl(type);
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent(this, XcWebViewActivity.class);
            intent.putExtra("URL", s);
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            // An empty URL means the config is missing or lacks this code, so it is fetched again;
            // the user must tap once more to open the page.
            requestInfo();
        }
    }
}
