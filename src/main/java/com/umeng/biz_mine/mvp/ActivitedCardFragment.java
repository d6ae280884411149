/*
 * Lets the user type a card activation code and posts the trimmed code to the card activation
 * endpoint. The send button is enabled and restyled while the field has text. On success the
 * server result is rewritten into a code and message for the result dialog. On failure the same
 * dialog is shown with no result.
 */
package com.umeng.biz_mine.mvp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.ActivityCardDialog;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.ActivityCardBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.ToastUtils;

public class ActivitedCardFragment extends BaseFragment {
    private EditText mEtInput;
    private TextView mTextView;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_shopingcard_fragment;
    }

    @Override
    public void initView() {
        mEtInput = mView.findViewById(R.id.et_input);
        mTextView = mView.findViewById(R.id.tv_tg_btn);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces only, enables the button. The click handler trims the text
                // and shows a toast when nothing is left.
                if (s.length() > 0) {
                    mTextView.setClickable(true);
                    mTextView.setBackgroundResource(R.drawable.person_activity_check_bg);
                    mTextView.setTextColor(getResources().getColor(R.color.color_2E2A20));
                } else {
                    mTextView.setClickable(false);
                    mTextView.setBackgroundResource(R.drawable.mine_activity_frag_bg);
                    mTextView.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTextView.setOnClickListener(v -> {
            String textName = mEtInput.getText().toString().trim();
            if (!TextUtils.isEmpty(textName)) {
                activityCard(textName);
            } else {
                ToastUtils.showToastSafe("请输入激活码");
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Sends the code under the key cardSecretKey; the callback decides what the dialog shows.
     */
    private void activityCard(String textName) {

        BaseParams params = new BaseParams(0);
        params.put("cardSecretKey", textName);
        YDRestClient.post(params, UrlConstant.MINE_CARD_ACTIVITY, new RuYiBaseResponseHandle<ActivityCardBean>(ActivityCardBean.class) {
            @Override
            public void onSuccess(ActivityCardBean result) {
                System.out.println("result");
                // The user info refresh is pushed before the outcome is checked, so it is sent for
                // failed activations too.
                PushUtils.pushMessage(new MessageModel(MessageModel.NEED_REFRESH_USER_INFO, ""));
                // The server answers code 2000 and puts the outcome in data. -1 means a wrong
                // code, -2 a card that is already bound, and -3 an account that already has a
                // card. Any other negative value becomes code -4.
                if (result.getCode().equals("2000") && result.getData() < 0) {
                    if (result.getData() == -1) {
                        result.setMsg("您输入的激活码有误，请重新输入");
                        result.setCode("-1");
                    } else if (result.getData() == -2) {
                        result.setMsg("该购物卡已被绑定，请更换新卡");
                        result.setCode("-2");
                    } else if (result.getData() == -3) {
                        result.setMsg("您的账号已经绑定过其他购物卡了，无法继续绑定。");
                        result.setCode("-3");
                    } else {
                        // For example, data -5 lands here and gets the generic failure text.
                        result.setCode("-4");
                        result.setMsg("激活失败");
                    }
                }
                // Data 0 keeps code 2000 and gets the success text. A positive value, or any code
                // other than 2000, reaches the dialog with the server's own code and message.
                if (result.getCode().equals("2000") && result.getData() == 0) {
                    result.setCode("2000");
                    result.setMsg("恭喜你获得200元额度");
                }

                ActivityCardDialog dialog = new
                        ActivityCardDialog(getActivity(), result);
                dialog.show();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String errorInfo = errorMsg;
                // Here the dialog is built with null in place of a result object.
                ActivityCardDialog dialog = new ActivityCardDialog(getActivity(), null);
                dialog.show();
            }
        });
    }
}
