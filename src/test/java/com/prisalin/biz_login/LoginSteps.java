package com.prisalin.biz_login;

import android.view.View;
import android.widget.TextView;

import com.prisalin.biz_login.activity.GetSmsCodeActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.ruyigou.host.AppDriver;
import com.prisalin.stubbackend.StubBackend;

/**
 * Logs a user in through the app's own login screens, for any area's tests:
 * {@code LoginSteps.login(driver, backend, "13800000001")} from the main screen (Mine tab, "点击登录"),
 * or {@code LoginSteps.loginHere(driver, backend, mobile)} when the login screen is already open
 * (e.g. after a guarded tap). The backend creates the user on its first login; it asks for the
 * image captcha on the third code for one number within ten minutes, so use a number per login.
 */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** From the main screen: Mine tab, "点击登录", then {@link #loginHere}. */
    public static void login(AppDriver driver, StubBackend backend, String mobile) {
        closePopups(driver);
        tap(driver, "tv_main_bottom_mine");
        tap(driver, "点击登录");
        loginHere(driver, backend, mobile);
    }

    /** On the login screen: types mobile, asks for the SMS code, types it; the login screens close. */
    public static void loginHere(AppDriver driver, StubBackend backend, String mobile) {
        expect(driver, LoginActivity.class);
        type(driver, "et_phone", mobile);
        tap(driver, "bt_get_sms_code");
        driver.settle(1000);
        expect(driver, GetSmsCodeActivity.class);
        type(driver, "verificationcodeedittext", backend.smsCode(mobile));
        driver.settle(1500);
        if (driver.current() instanceof LoginActivity || driver.current() instanceof GetSmsCodeActivity) {
            throw new AssertionError("still on the login screens:\n" + driver.describe());
        }
    }

    /** Closes the popups the main screen shows after start (e.g. the new-customer one). */
    public static void closePopups(AppDriver driver) {
        driver.closePopups();
    }


    static void tap(AppDriver driver, String key) {
        View view = driver.find(key);
        if (view == null) {
            throw new AssertionError("no view " + key + " on\n" + driver.describe());
        }
        driver.tap(view);
        driver.settle(800);
    }

    static void type(AppDriver driver, String key, String text) {
        View view = driver.find(key);
        if (!(view instanceof TextView)) {
            throw new AssertionError("no text view " + key + " on\n" + driver.describe());
        }
        ((TextView) view).setText(text);
        driver.settle(300);
    }

    static void expect(AppDriver driver, Class<?> screen) {
        if (driver.current() == null || driver.current().getClass() != screen) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", on\n" + driver.describe());
        }
    }
}
