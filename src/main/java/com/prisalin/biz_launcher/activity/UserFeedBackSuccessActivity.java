/*
 * Confirmation screen with two exits: the back icon just closes it, while the shopping button
 * first pushes a HOME_CHANGE_POSITION message with value 0 and then closes it.
 */
package com.prisalin.biz_launcher.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;

public class UserFeedBackSuccessActivity extends BaseActivity {

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);

        return R.layout.launcher_activity_user_feedback_success;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserFeedBackSuccessActivity.this.finish();
            }
        });
        findViewById(R.id.bt_shopping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pushed before finish, so the message goes out even though this activity ends
                // right after.
                PushUtils.pushMessage(new MessageModel(MessageModel.HOME_CHANGE_POSITION,0));
                UserFeedBackSuccessActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
