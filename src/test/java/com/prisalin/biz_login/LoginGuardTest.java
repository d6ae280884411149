/*
 * Checks the login guard as a guest. Tapping Mine's messages opens login, then the message center
 * once logged in, and back returns to the main screen. Routing to the promotion-card path opens
 * login, and after that login the same route opens the card screen.
 */
package com.prisalin.biz_login;

import com.prisalin.ruyigou.host.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.commonservice.route.RouterUtils;
import com.umeng.biz_mine.activity.MsgCenterActivity;
import com.umeng.biz_mine.activity.PromotCardActivity;

import org.junit.Test;

/** LOGIN-1: a tap that needs login opens the login screen; after login that screen closes and the tap's action runs. */
public class LoginGuardTest extends AppTest {

    @Test
    public void messagesNeedLoginAndOpenOnceLoggedIn() {
        toMain();
        tap("tv_main_bottom_mine");
        tap("cons_mine_msg");
        assertEquals(LoginActivity.class, current().getClass());

        LoginSteps.loginHere(driver, backend, "13700000001");
        assertEquals(MsgCenterActivity.class, current().getClass());
        driver.back();
        driver.settle(500);
        assertTrue(current() instanceof MainActivity);
    }

    @Test
    public void loginOnlyRoutesGoThroughTheLoginInterceptor() {
        toMain();
        RouterUtils.startActivity("/mine/mine_promot_card_activity"); // as MakeMoneyBannerAdapter does
        driver.settle(1000);
        assertEquals(LoginActivity.class, current().getClass());
        LoginSteps.loginHere(driver, backend, "13700000002");
        // Logging in from a routed guard lands on the main screen, not the card; only the second
        // route call opens it.
        assertTrue(current() instanceof MainActivity);

        RouterUtils.startActivity("/mine/mine_promot_card_activity");
        driver.settle(1000);
        assertEquals(PromotCardActivity.class, current().getClass());
    }
}
