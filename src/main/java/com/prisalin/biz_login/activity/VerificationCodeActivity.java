/*
 * Shows an image captcha for the mobile number passed in the launching intent, lets the user type
 * it, and submits the typed text together with the server-issued sign. initView binds the views,
 * wires the clicks and the text watcher, and then at once requests the first captcha through
 * p.getContract(). Results arrive in the anonymous View held in the view field, which getContract
 * returns. setVerifyCode stores the response in _getCodeExResBean and shows its image. A
 * successful verifyresult sends the code and sign out and closes the screen.
 */
package com.prisalin.biz_login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.biz_login.R;
import com.prisalin.biz_login.bean.GetCodeExRes;
import com.prisalin.biz_login.contract.VerificationCodeContract;
import com.prisalin.biz_login.present.VerificationCodePresenter;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录短信验证码输入
 */
@Route(path = "/login/imageverifyactivity")
public class VerificationCodeActivity extends BaseActivityView<VerificationCodePresenter, VerificationCodeContract.View> {


    ImageView img_verification_code;
    ImageView img_closed;
    ImageView img_verification_clear;
    TextView tv_login_active;
    ConstraintLayout cl_login_verification_parent;
    ConstraintLayout cl_login_verification_code;
    EditText edt_verification;
    /**
     * Latest captcha response; its sign goes with every submit and with the success result. It
     * stays null until the first setVerifyCode, and until then submit taps do nothing.
     */
    GetCodeExRes.GetCodeExResBean _getCodeExResBean;

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.login_activity_verification_code;
    }

    @Override
    public void initView() {
        showClipBoardDialog=false;
        img_verification_code = findViewById(R.id.img_verification_code);
        img_closed = findViewById(R.id.img_closed);
        img_verification_clear = findViewById(R.id.img_verification_clear);
        tv_login_active = findViewById(R.id.tv_login_active);
        cl_login_verification_parent=findViewById(R.id.cl_login_verification_parent);
        cl_login_verification_code=findViewById(R.id.cl_login_verification_code);
        edt_verification= findViewById(R.id.edt_verification);
        cl_login_verification_parent.setBackground(BackGroundUtils.setBackgroupForDynamic(15, "#ffffff", "#ffffff"));
        cl_login_verification_code.setBackground(BackGroundUtils.setBackgroupForDynamic(10, "#F4F4F4", "#F4F4F4"));
        tv_login_active.setBackground(BackGroundUtils.setSelectorForDynamic(100, "#FABE00", "#cccccc"));
        /**
         * 点击验证
         */
        tv_login_active.setOnClickListener(v -> {
            UtilsLog.e("点击激活");
            // Without a captcha response there is no sign to send, and verifyresult later reads
            // the sign from this same bean.
            if (_getCodeExResBean == null) {
                return;
            }
            // The typed code is trimmed, so surrounding spaces are dropped. An empty entry is
            // still submitted as an empty string.
            p.getContract().verifyCode(edt_verification.getText().toString().trim(),_getCodeExResBean.getSign());
        });
        /**
         * 关闭
         */
        img_closed.setOnClickListener(v -> {
            UtilsLog.e("点击关闭");
            finish();
        });
        edt_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the text: it is shown for any non-empty text and gone
                // when the field is empty, including right after the clear button sets "".
                if (edt_verification.getText().toString().length() > 0) {
                    img_verification_clear.setVisibility(View.VISIBLE);
                } else {
                    img_verification_clear.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 清除已经输入的验证码
         */
        img_verification_clear.setOnClickListener(v -> {
            edt_verification.setText("");
            UtilsLog.e("清楚已经出入的验证码");
        });

        /**
         * 更新验证码
         * */
        img_verification_code.setOnClickListener(v -> {
            // Tapping the image asks for a fresh captcha for the same mobile number. The new
            // response replaces _getCodeExResBean, so the older sign is no longer sent.
            p.getContract().getVerifyCode(getIntent().getStringExtra("mobileNo"));
        });
        // The first captcha is requested as soon as the views are wired. getStringExtra yields
        // null when the mobileNo extra is missing, and that null is passed on unchanged.
        p.getContract().getVerifyCode(getIntent().getStringExtra("mobileNo"));
    }

    /**
     * 创建验证码
     */
    void createVerificationCode(Bitmap bitmap) {
        img_verification_code.setImageBitmap(bitmap);
    }

    @Override
    public void initData() {

    }

    VerificationCodeContract.View view = new VerificationCodeContract.View() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        /**
         *  显示验证结果
         * @param b
         */
        @Override
        public void verifyresult(boolean b) {
            // A false result does nothing, so the screen stays open for another try or a refreshed
            // captcha.
            if (b) {
                //退出当前activity并通知前一个activity，推送成功状态
                Map<String,String> liMap=new HashMap<>();
                // verification_type is copied straight from the launching intent and is null if
                // that extra is absent.
                liMap.put("verification_type",getIntent().getStringExtra("verification_type"));
                liMap.put("code",edt_verification.getText().toString().trim());
                liMap.put("sign",_getCodeExResBean.getSign());
                PushUtils.pushMessage(new MessageModel(MessageModel.LOGIN_VERIFICATION_CODE_SUCCESS,liMap));
                // The same code and sign go back as the result for the screen that opened this one
                // for result (GetSmsCodeActivity resends with imgCode and imgCodeSign).
                Intent data = new Intent();
                data.putExtra("imgCode", edt_verification.getText().toString().trim());
                data.putExtra("imgCodeSign", _getCodeExResBean.getSign());
                setResult(RESULT_OK, data);
                finish();
            }
        }

        @Override
        public void setVerifyCode(GetCodeExRes.GetCodeExResBean getCodeExResBean) {
            // The bean is stored before the image is decoded, so the sign sent later always
            // matches the captcha currently shown.
            _getCodeExResBean=getCodeExResBean;
            // The captcha field holds base64 image data, which is decoded into a Bitmap for the
            // ImageView.
            createVerificationCode(CommonUtil.stringBase64ToBitmap(getCodeExResBean.getCaptcha()));
        }
    };

    @Override
    public VerificationCodeContract.View getContract() {
        // The same anonymous instance is returned on every call, so callbacks that reach it update
        // this activity's fields.
        return view;
    }
}
