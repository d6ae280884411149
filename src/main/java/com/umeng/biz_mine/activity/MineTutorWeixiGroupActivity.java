/*
 * Reads the cached user JSON as a UserInfoExRes.UserInfoExResBean and shows its mobile number,
 * with two rows that open the SMS-code route using different extras. It inflates the same layout
 * resource as the account safety screen and makes no network calls. The label is set only once, in
 * initView; onResume just hides the keyboard after a short delay.
 */
package com.umeng.biz_mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.route.RouterUtils;

@Route(path = "/mine/tutor_weixi_group")
public class MineTutorWeixiGroupActivity extends BaseActivity {

    String mobile;
    private TextView tvMobile;

    /**
     * Parsed from the stored user JSON; null when nothing is stored.
     */
    private UserInfoExRes.UserInfoExResBean userInfoExResBean;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_count_safe;
    }

    @Override
    public void initView() {
        tvMobile = findViewById(R.id.tv_mobile);

        // Sets the label directly when a stored record exists.
        getUserInfo();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Same extras as the account safety screen: type 5 with updatePwd here, type 3 alone
        // below.
        findViewById(R.id.cl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putBoolean("updatePwd", true);
                RouterUtils.startActivity("/login/need_smc_code_activity", bundle);
            }
        });
        findViewById(R.id.cl_content1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                RouterUtils.startActivity("/login/need_smc_code_activity", bundle);
            }
        });
    }

    /**
     * An empty stored string or a null parse result leaves the label unchanged.
     */
    private void getUserInfo() {
        String userInfoJsonStr = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(userInfoJsonStr)) {
            Gson gson = new Gson();
            userInfoExResBean = gson.fromJson(userInfoJsonStr, UserInfoExRes.UserInfoExResBean.class);

            if (userInfoExResBean != null) {
                tvMobile.setText(userInfoExResBean.getMobile());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Hides the soft keyboard 200 ms after resuming; any exception while posting is only
            // printed.
            tvMobile.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputs();
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }
}
