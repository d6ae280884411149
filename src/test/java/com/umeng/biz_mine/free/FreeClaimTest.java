/*
 * One claim is walked end to end: the goods' detail page, the claim sheet with a newly added
 * address, the claim itself, and the way back to the hub. At each step the test checks both the
 * screen's text and the backend's record, which must end with exactly one pull code for the mobile
 * and the points reduced by the claim's cost.
 */
package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.biz_mine.activity.InviteShareFreeOrderActivity;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;
import com.umeng.biz_res_com.freeorder.FreeOrderGoodDetailActivity;

import org.junit.Test;

/** FREE-2: a free goods from the hub, claimed with a new address; its points are used and its invite opens. */
public class FreeClaimTest extends FreeSteps {

    @Test
    public void claimWithANewAddressUsesPointsAndOpensTheInvite() {
        String mobile = "13912340201";
        toHub(mobile);
        scrollToGoods();
        tap("保温杯");
        awaitScreen(FreeOrderGoodDetailActivity.class);
        assertEquals("不锈钢保温杯 500ml", text("tv_goods_content"));
        assertEquals("原价¥59", text("tv_home_original_cost"));
        assertEquals("已有1280人免费领", text("tv_home_sell_volume"));

        tap("免费领取");
        await(() -> visible("cons_address_empty"));
        assertEquals("不锈钢保温杯 500ml", text("tv_ad_good_name"));
        addAddress("李四", "13700137000", "幸福路8号");
        assertEquals("李四", text("tv_address_name"));
        assertTrue(text("tv_address_detail").endsWith("幸福路8号"));

        tap("tv_ad_get");
        awaitScreen(InviteShareFreeOrderActivity.class);
        // The invite page fills tv_num only after its own load, so the test waits for any text
        // before comparing it.
        await(() -> text("tv_num").length() > 0);
        assertEquals("邀请3人，直接免费拿", text("tv_num"));
        // This toast is read right after the invite page loads, so it is the one the claim raised.
        assertEquals("消耗10积分", toast());
        assertEquals(1, backend.freePullCodes(mobile).size());

        tap("img_sell_title_close"); // the goods page closed with the claim
        awaitScreen(ShareFreeOfChargeActivity.class);
        // The new user's 100 points minus the 10 this goods costs gives 90; the hub reloads them
        // on return, hence the wait.
        await(() -> "我的积分：90".equals(text("tv_total_point")));
        assertTrue(visible("继续邀请"));
    }
}
