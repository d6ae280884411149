/*
 * Opens the takeout screen through the channel=8 link as a guest. It checks the title and that the
 * video area shows only after play is tapped. It also checks that the Ele.me button sends a guest
 * to login.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.TakeOutActivity;
import com.prisalin.biz_login.activity.LoginActivity;

import org.junit.Test;

/** MORE-4: the takeout page from its channel link: the video and the Ele.me button. */
public class TakeOutTest extends MoreSteps {

    @Test
    public void takeoutShowsVideoAndSendsGuestToLogin() {
        toMainPastOffer();
        followLink("/channellist?channel=8");
        assertScreen(TakeOutActivity.class);
        assertEquals("饿了么", text("tv_bar_title"));
        assertFalse(visible("vedio_contain"));

        tap("iv_play");
        assertTrue(visible("vedio_contain"));

        tap("iv_btn");
        driver.settle(1000);
        assertScreen(LoginActivity.class);
    }
}
