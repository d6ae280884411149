package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.activity.NoNewCustomerActivity;
import com.prisalin.commonservice.route.RouterUtils;

import org.junit.Test;

/** MORE-5: the not-a-new-customer page on its route; its button closes it. */
public class NoNewCustomerTest extends MoreSteps {

    @Test
    public void notNewCustomerPageCloses() {
        toMainPastOffer();
        RouterUtils.startActivity("/launcher/nocustomer");
        driver.settle(1000);
        assertScreen(NoNewCustomerActivity.class);
        assertEquals("新用户免单", text("tv_bar_title"));
        assertTrue(visible("您已不是新用户，无法参与新用户免单活动"));

        tap("btn");
        assertScreen(MainActivity.class);
    }
}
