/*
 * Checks two entries on the Mine tab. Logging out from settings returns to the main screen with
 * the stored token emptied. Settings then asks for login again. Tapping the name opens the profile
 * page.
 */
package com.umeng.biz_mine.mine;

import static org.junit.Assert.assertEquals;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.umeng.biz_mine.activity.MineSettingActivity;
import com.umeng.biz_mine.mvp.PersonInfoActivity;

import org.junit.Test;

/** MINE-1's settings and profile entries: logging out from settings, and the profile page. */
public class MineEntriesTest extends MineAppTest {

    @Test
    public void loggingOutShowsLoginAgain() {
        toMine("13800001201");
        tap("iv_setting");
        awaitScreen(MineSettingActivity.class);
        tap("tv_login_out");
        awaitScreen(MainActivity.class);
        await(() -> visible("tv_user_unlogin"));
        assertEquals("点击登录", text("tv_user_unlogin"));
        // With an empty default, the check passes whether the token key was removed or set to an
        // empty string.
        assertEquals("", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));

        tap("iv_setting");                                 // a guarded entry asks for login again
        assertScreen(LoginActivity.class);
        // Login happens on the login screen that is already open, and the app then goes on to the
        // settings page that asked for it.
        LoginSteps.loginHere(driver, backend, "13800001201");
        assertScreen(MineSettingActivity.class);
    }

    @Test
    public void theNameOpensTheProfile() {
        toMine("13800001202");
        tap("tv_user_name");
        awaitScreen(PersonInfoActivity.class);
        assertEquals("个人信息", text("tv_bar_title"));
    }
}
