/*
 * Feedback form. initView wires the close button to finish() and the submit button to submit().
 * submit checks the text, then posts it through YDRestClient with a handler that decides between
 * the success page and a toast.
 */
package com.prisalin.biz_launcher.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.param.UserFeedBackParams;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUrl;

/**
 * 意见反馈: posts the typed text as "content"; an empty text is refused. On success this page
 * closes and UserFeedBackSuccessActivity opens.
 */
@Route(path = RouterUrl.USER_FEEDBACK_ACTIVITY)
public class UserFeedBackActivity extends BaseActivity {

    private EditText etContent;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_user_feedback;
    }

    @Override
    public void initView() {
        // Closing just finishes the activity and sends nothing.
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_bar_title)).setText("意见反馈");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.bt_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is trimmed before the check, so "   " becomes "" and is refused. The text that
        // is sent has no leading or trailing whitespace.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastSafeNew("请输入反馈内容");
            return;
        }
        UserFeedBackParams params = new UserFeedBackParams(0);
        params.put("content", content);
        // The class argument sets the parse target type directly, instead of reading it from the
        // anonymous subclass's type argument.
        YDRestClient.post(params, UrlConstant.USER_FEED_BACK, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans result) {
                // A response that parsed but reports success() false keeps the form open with its
                // text and shows the server's msg, so the user can retry.
                if (!result.success()) {
                    ToastUtils.showToastSafeNew(result.getMsg());
                    return;
                }
                // Finishing after starting the success page takes this form off the back stack, so
                // Back does not return to it.
                startActivity(new Intent(UserFeedBackActivity.this, UserFeedBackSuccessActivity.class));
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The error message is shown as given, and the typed content stays in the field.
                ToastUtils.showToastSafeNew(errorMsg);
            }
        });
    }

    @Override
    public void initData() {
    }
}
