/*
 * Checks the image captcha the backend demands on the third SMS code request for one number. Two
 * requests reach the code screen, and the third opens the captcha screen. A wrong answer stays
 * there with an error toast, while the right one sends the code and login completes. Closing the
 * captcha returns to the login screen.
 */
package com.prisalin.biz_login;

import com.prisalin.ruyigou.host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.GetSmsCodeActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.biz_login.activity.VerificationCodeActivity;

import org.junit.Test;

/** LOGIN-3: the third code for a number in ten minutes needs the image captcha (10024). */
public class ImageCaptchaTest extends AppTest {

    /** From the login screen: asks for a code for mobile, then goes back, n times. */
    private void askAndGoBack(String mobile, int n) {
        type("et_phone", mobile);
        // Each pass asks for a code, confirms the code screen opened and backs out, so n requests
        // count against the number.
        for (int i = 0; i < n; i++) {
            tap("bt_get_sms_code");
            driver.settle(1000);
            assertEquals(GetSmsCodeActivity.class, current().getClass());
            tap("iv_back");
        }
    }

    @Test
    public void answeredCaptchaLetsTheCodeGoOut() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("点击登录");
        askAndGoBack("13600000001", 2);
        tap("bt_get_sms_code");
        driver.settle(1500);
        assertEquals(VerificationCodeActivity.class, current().getClass());
        assertEquals("请先完成图形验证", toast());

        type("edt_verification", "x");
        tap("tv_login_active");
        assertEquals(VerificationCodeActivity.class, current().getClass());
        assertEquals("图形验证码错误", toast());

        // The backend supplies the expected answer, after which the code screen shows the number
        // the code went to.
        type("edt_verification", backend.captcha());
        tap("tv_login_active");
        driver.settle(1000);
        assertEquals(GetSmsCodeActivity.class, current().getClass());
        assertNotNull(driver.find("验证码已发送至+86 13600000001"));
        type("verificationcodeedittext", backend.smsCode("13600000001"));
        driver.settle(1500);
        assertTrue(current() instanceof MainActivity);
    }

    @Test
    public void closingTheCaptchaClosesTheCodeScreen() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("点击登录");
        // A number of its own keeps this test's count at exactly two before the third request.
        askAndGoBack("13600000002", 2);
        tap("bt_get_sms_code");
        driver.settle(1500);
        tap("img_closed");
        driver.settle(500);
        assertEquals(LoginActivity.class, current().getClass());
    }
}
