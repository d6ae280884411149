/*
 * Two goods are claimed as one user, and then the backend changes both claims. The towel claim
 * gets two joined users and the cup claim is expired. The orders screen opened from the hub must
 * list the towel on its first tab and the cup under 已失效, with its needed and actual invite counts.
 */
package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.umeng.biz_mine.activity.MineFreeOrderActivity;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;

import org.junit.Test;

/** FREE-4: my free orders from the hub: a claim that got its invites under 已免单, one that ran out under 已失效. */
public class FreeOrdersTest extends FreeSteps {

    @Test
    public void myFreeOrdersShowFreeAndExpiredClaimsOnTheirTabs() {
        String mobile = "13912340501";
        toHub(mobile);
        claim("毛巾");
        // The towel is the first claim, so its code is at index 0; the cup claimed later is at
        // index 1.
        String towel = backend.freePullCodes(mobile).get(0);
        // The towel needs 2 invites, so these two joins complete it.
        backend.joinFreeInvite(towel, "13912349501");
        backend.joinFreeInvite(towel, "13912349502");
        tap("img_sell_title_close");
        awaitScreen(ShareFreeOfChargeActivity.class);
        claim("保温杯");
        backend.expireFreeInvite(backend.freePullCodes(mobile).get(1));
        tap("img_sell_title_close");
        awaitScreen(ShareFreeOfChargeActivity.class);

        tap("我的免单");
        awaitScreen(MineFreeOrderActivity.class);
        // The list loads after the screen opens, so the test waits for the goods name.
        await(() -> driver.find("纯棉毛巾 3条装") != null);
        assertEquals("免单成功，等待发货", text("tv_free_order_state"));
        tapTab("已失效");
        await(() -> driver.find("不锈钢保温杯 500ml") != null);
        // The cup needs 3 invites and none joined before it expired.
        assertEquals("需要邀请人数：3人", text("tv_free_order_need"));
        assertEquals("实际邀请人数：0人", text("tv_free_order_real"));
        assertNotNull(driver.find("tv_free_order_date"));
    }
}
