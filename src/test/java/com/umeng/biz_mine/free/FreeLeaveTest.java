package com.umeng.biz_mine.free;

import static org.junit.Assert.assertTrue;

import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;
import com.umeng.biz_res_com.freeorder.FreeOrderGoodDetailActivity;

import org.junit.Test;

/** FREE-5: leaving the hub asks first, offering two free goods; one opens, or the user stays or leaves. */
public class FreeLeaveTest extends FreeSteps {

    @Test
    public void leavingTheHubOffersTwoGoodsThenLeaves() {
        toHub("13912340601");
        driver.settle(1200);
        driver.back();
        await(() -> driver.find("bt_confirm_exit") != null);
        assertTrue(visible("cl_first") && visible("cl_second"));
        tap("继续免费拿");
        assertTrue(driver.dialog() == null && current() instanceof ShareFreeOfChargeActivity);

        driver.settle(1200);
        driver.back();
        await(() -> driver.find("iv_first") != null);
        driver.settle(1200); // the dialog ignores a tap within a second of the back press
        tap("iv_first");
        awaitScreen(FreeOrderGoodDetailActivity.class);
        tap("iv_back");
        awaitScreen(ShareFreeOfChargeActivity.class);
        leaveHub();
    }
}
