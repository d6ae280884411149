package com.prisalin.biz_login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 登录入口: the login guard's target. It is the phone-entry screen of NeedSMCCodeActivity with its
 * default type, phone login/register, which leads on to GetSmsCodeActivity.
 */
@Route(path = "/login/login_activity")
public class LoginActivity extends NeedSMCCodeActivity {
}
