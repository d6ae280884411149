// Stand-in for TPAutoVerifyCode (com.tpnet.tpautoverifycode, AutoVerifyCode), written for this project because
// no registry serves the library. SMS reading is not rebuilt: no callback ever fires.
package com.tpnet.tpautoverifycode;

import android.content.Context;
import android.widget.TextView;

import com.tpnet.tpautoverifycode.callback.PermissionCallBack;
import com.tpnet.tpautoverifycode.callback.SmsCallBack;

/**
 * Fills a code field from an incoming SMS. Not rebuilt: start() listens for nothing, so the field
 * is never filled and no callback is called. The settings are kept until release().
 */
public class AutoVerifyCode {
    private static final AutoVerifyCode INSTANCE = new AutoVerifyCode();

    private Context mContext;
    private AutoVerifyCodeConfig mConfig;
    private SmsCallBack mSmsCallBack;
    private PermissionCallBack mPermissionCallBack;
    private TextView mCodeView;

    private AutoVerifyCode() {
    }

    public static AutoVerifyCode getInstance() {
        return INSTANCE;
    }

    public AutoVerifyCode with(Context context) {
        mContext = context;
        return this;
    }

    public AutoVerifyCode config(AutoVerifyCodeConfig config) {
        mConfig = config;
        return this;
    }

    public AutoVerifyCode smsCallback(SmsCallBack callBack) {
        mSmsCallBack = callBack;
        return this;
    }

    public AutoVerifyCode permissionCallback(PermissionCallBack callBack) {
        mPermissionCallBack = callBack;
        return this;
    }

    public AutoVerifyCode into(TextView codeView) {
        mCodeView = codeView;
        return this;
    }

    public void start() {
    }

    /** Forgets the context, views and callbacks. */
    public void release() {
        mContext = null;
        mConfig = null;
        mSmsCallBack = null;
        mPermissionCallBack = null;
        mCodeView = null;
    }
}
