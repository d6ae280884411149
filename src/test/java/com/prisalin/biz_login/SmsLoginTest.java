/*
 * Drives SMS login through the real screens with the inherited AppTest helpers, then checks both
 * the UI and the values SPController stored. Each test starts from the main screen. The test asks
 * the backend for the code it issued to a number, and types that code as the user would. The last
 * test logs in through LoginSteps and ends the session on the backend. It expects the app to
 * notice on its next Mine tab load, clear the stored token and user info, and send a guarded tab
 * to login.
 */
package com.prisalin.biz_login;

import com.prisalin.ruyigou.host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.GetSmsCodeActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;

import org.junit.Test;

/** LOGIN-2, LOGIN-7: phone number, SMS code, logged in; the token and the user are stored. */
public class SmsLoginTest extends AppTest {

    @Test
    public void phoneAndSmsCodeLogTheUserIn() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("点击登录");
        // The class is compared exactly, so the Mine tab's login entry must open LoginActivity
        // itself.
        assertEquals(LoginActivity.class, current().getClass());
        assertEquals("手机登录/注册", ((TextView) driver.find("tv_code_dedescription")).getText().toString());

        type("et_phone", "13912345678");
        tap("bt_get_sms_code");
        // The settle gives the code request and the next activity's start time to finish before
        // the screen is checked.
        driver.settle(1000);
        assertEquals(GetSmsCodeActivity.class, current().getClass());
        assertEquals("验证码已发送至+86 13912345678", ((TextView) driver.find("tv_sms_code_desc")).getText().toString());
        // Right after a code was sent, the resend button must be disabled.
        assertFalse(driver.find("bt_send_smscode").isEnabled());

        // No tap follows, so filling the code box alone must submit the code and log the user in.
        type("verificationcodeedittext", backend.smsCode("13912345678"));
        driver.settle(1500);
        assertTrue(current() instanceof MainActivity);
        // The "" default makes a missing key count as empty, so this fails both when no token was
        // stored and when an empty one was.
        String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
        assertFalse(token.isEmpty());
        assertEquals("13912345678", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_MOBILE, ""));
        assertTrue(SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "").contains("13912345678"));
        // The expected name ends with the number's last four digits. On failure the message
        // carries driver.describe(), the view tree, for diagnosis.
        assertNotNull("Mine shows the user\n" + driver.describe(), driver.find("用户5678"));
    }

    @Test
    public void tooShortANumberKeepsTheButtonDisabled() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("点击登录");
        type("et_phone", "1391234");
        // Seven digits keep the button disabled, while the later eleven-digit value enables it.
        assertFalse(((Button) driver.find("bt_get_sms_code")).isEnabled());
        type("et_phone", "13912340000");
        assertTrue(((Button) driver.find("bt_get_sms_code")).isEnabled());
    }

    @Test
    public void aWrongCodeClearsTheBoxesAndTheRightOneStillWorks() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("点击登录");
        type("et_phone", "13912340001");
        tap("bt_get_sms_code");
        driver.settle(1000);
        String right = backend.smsCode("13912340001");
        // This picks a code certain to be wrong: 111111 when the issued code happens to be 000000,
        // otherwise 000000.
        type("verificationcodeedittext", right.equals("000000") ? "111111" : "000000");
        driver.settle(1000);
        assertEquals(GetSmsCodeActivity.class, current().getClass());
        assertEquals("验证码错误", toast());
        // The box is emptied after a rejected code, so the next entry starts from nothing.
        assertEquals("", ((TextView) driver.find("verificationcodeedittext")).getText().toString());

        // The issued code must still be accepted after one failed attempt.
        type("verificationcodeedittext", right);
        driver.settle(1500);
        assertTrue(current() instanceof MainActivity);
    }

    @Test
    public void aSessionTheBackendEndedLogsTheUserOut() {
        toMain();
        LoginSteps.login(driver, backend, "13912340002");
        assertNotNull(driver.find("用户0002"));

        // Ending sessions changes only the backend; the app finds out on its next request.
        backend.endSessions("13912340002");
        // Going to Home and back to Mine makes the Mine tab reload, which is the request that
        // meets the ended session.
        tap("tv_main_bottom_home");
        tap("tv_main_bottom_mine");
        // The logout happens asynchronously, so both checks poll rather than assert once.
        await(() -> SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "").isEmpty());
        await(() -> driver.find("点击登录") != null);
        assertEquals("", SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, ""));
        // This tab needs a login, so with the session cleared it must open LoginActivity.
        tap("tv_main_bottom_money");
        assertTrue(current() instanceof LoginActivity);
    }
}
