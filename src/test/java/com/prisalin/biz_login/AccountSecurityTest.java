/*
 * Logs a fresh user in and walks from the Mine tab's settings to account security. From there it
 * checks two flows that begin with SMS verification on the phone screen. Changing the mobile
 * verifies the old number, refuses the same number again, and stores the new one. Setting a
 * password needs two equal entries and stores a new login token. Each test has its own number,
 * since the backend asks for an image captcha from the third code for one number.
 */
package com.prisalin.biz_login;

import com.prisalin.ruyigou.host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.prisalin.biz_login.activity.GetSmsCodeActivity;
import com.prisalin.biz_login.activity.NeedSMCCodeActivity;
import com.prisalin.biz_login.activity.SetPasswordActicity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.umeng.biz_mine.activity.MineCountSafeActivity;
import com.umeng.biz_mine.activity.MineSettingActivity;

import org.junit.Test;

/**
 * LOGIN-4 and LOGIN-5 from account security (MineCountSafeActivity), reached from the Mine tab's
 * settings icon through the settings screen.
 */
public class AccountSecurityTest extends AppTest {

    private void loggedInAtAccountSecurity(String mobile) {
        toMain();
        LoginSteps.login(driver, backend, mobile);
        tap("iv_setting");
        assertEquals(MineSettingActivity.class, current().getClass());
        tap("cl_count_safe");
        assertEquals(MineCountSafeActivity.class, current().getClass());
    }

    /** On the phone screen: types mobile, asks for the code and types it. */
    private void verify(String mobile) {
        // Callers must be on the phone screen; after the code is typed the flow moves to whatever
        // screen follows, which each test checks.
        assertEquals(NeedSMCCodeActivity.class, current().getClass());
        type("et_phone", mobile);
        tap("bt_get_sms_code");
        driver.settle(1000);
        assertEquals(GetSmsCodeActivity.class, current().getClass());
        type("verificationcodeedittext", backend.smsCode(mobile));
        driver.settle(1500);
    }

    @Test
    public void changeMobileVerifiesTheOldNumberThenTheNewOne() {
        loggedInAtAccountSecurity("13500000001");
        tap("cl_content1");
        assertEquals("为了您的账户安全，修改手机号前请先短信验证身份",
                ((TextView) driver.find("tv_code_dedescription_hint")).getText().toString());
        verify("13500000001");
        assertEquals("请输入需要绑定的新手机号",
                ((TextView) driver.find("tv_code_dedescription_hint")).getText().toString());

        // Reusing the old number is refused with a toast and the phone screen stays, so verify can
        // run again with the new number.
        type("et_phone", "13500000001");
        tap("bt_get_sms_code");
        assertEquals("新手机号不能与原手机号一致，请重新输入！", toast());

        verify("13500000009");
        assertEquals(MineSettingActivity.class, current().getClass());
        assertEquals("13500000009", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_MOBILE, ""));
        // The new number must reach both the stored mobile and the stored user info string.
        assertTrue(SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "").contains("13500000009"));
    }

    @Test
    public void setPasswordNeedsTwoEqualPasswordsAndLogsIn() {
        loggedInAtAccountSecurity("13500000002");
        String before = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
        tap("cl_content");
        assertEquals("设置密码", ((TextView) driver.find("tv_code_dedescription")).getText().toString());
        verify("13500000002");
        assertEquals(SetPasswordActicity.class, current().getClass());

        // Five characters in both fields keep the button disabled; six-character but unequal
        // entries enable it and then fail with a toast.
        type("et_phone", "abc12");
        type("et_passward", "abc12");
        assertFalse(driver.find("bt_login").isEnabled());
        type("et_phone", "abc123");
        type("et_passward", "abc124");
        tap("bt_login");
        assertEquals("两次密码输入不一致", toast());

        type("et_passward", "abc123");
        tap("bt_login");
        driver.settle(1000);
        assertEquals(MineSettingActivity.class, current().getClass());
        String after = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
        assertFalse(after.isEmpty());
        // Success must leave a non-empty token that differs from the one the login stored.
        assertFalse(after.equals(before));
    }
}
