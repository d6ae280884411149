package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.activity.NoNewCustomerActivity;
import com.umeng.biz_mine.free.FreeSteps;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;

import org.junit.Test;

/**
 * MORE-5: a user who has ordered (a free-order claim, FREE-2) takes the Home new-customer offer
 * shown to them while new, and gets the not-a-new-customer page; its button closes it.
 */
public class NoNewCustomerTest extends FreeSteps {

    @Test
    public void aUserWhoHasOrderedIsNoNewCustomer() {
        toHub("13900050501");
        claim("保温杯");
        tap("img_sell_title_close");
        awaitScreen(ShareFreeOfChargeActivity.class);
        leaveHub();

        tap("tv_main_bottom_home");
        for (int i = 0; i < 4 && driver.find("ll_all") == null; i++) {
            driver.drag(driver.find("app_bar_layout"), false); // the new-customer slot is below the fold
        }
        tap("ll_all");
        assertScreen(NoNewCustomerActivity.class);
        assertEquals("新用户免单", text("tv_bar_title"));
        assertTrue(visible("您已不是新用户，无法参与新用户免单活动"));

        tap("btn");
        assertScreen(MainActivity.class);
    }
}
