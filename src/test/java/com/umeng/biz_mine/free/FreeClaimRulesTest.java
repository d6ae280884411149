/*
 * Three tests each bring a fresh user to a goods' claim sheet through FreeSteps and check how the
 * app refuses the claim. With no address it shows a toast. With too few points it shows an error
 * dialog whose button leads to the points page. With no stock left it shows a dialog giving the
 * reason. Each test ends by checking that the backend holds no pull code for that mobile.
 */
package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.biz_mine.integralactivities.IncreaseIntegralActivity;
import com.umeng.biz_res_com.dialog.AppAllOrderDialog;
import com.umeng.biz_res_com.dialog.AppFreeOrdderErrorDialog;

import org.junit.Test;

/** FREE-2's rules: a claim needs an address, enough points and goods left. */
public class FreeClaimRulesTest extends FreeSteps {

    @Test
    public void claimWithoutAnAddressAsksForOne() {
        // Each test logs in with its own mobile, so backend records looked up by mobile, such as
        // pull codes, start out empty.
        String mobile = "13912340301";
        toHub(mobile);
        openClaim("保温杯");
        // openClaim accepts either address view, so this wait makes sure it is the empty-address
        // view that shows before the claim is tapped.
        await(() -> visible("cons_address_empty"));
        tap("tv_ad_get");
        await(() -> "请先添加收货地址".equals(toast()));
        assertTrue(backend.freePullCodes(mobile).isEmpty());
    }

    @Test
    public void claimWithTooFewPointsLeadsToThePointsPage() {
        String mobile = "13912340302";
        toHub(mobile);
        // The headphones are on the second tab, which asks 200 points per goods (as FreeHubTest
        // reads) while a new user holds 100, so the claim falls short.
        tapTab("数码母婴");
        await(() -> driver.find("蓝牙耳机") != null);
        openClaim("蓝牙耳机");
        addAddress("王五", "13600136000", "人民路2号");
        tap("tv_ad_get");
        await(() -> driver.dialog() instanceof AppFreeOrdderErrorDialog);
        // The tip is passed as the assertion message so that a failure shows what the dialog said;
        // only the start of the tip is fixed.
        assertTrue(text("tv_all_order_tips"), text("tv_all_order_tips").startsWith("积分不足"));
        tap("去赚积分");
        awaitScreen(IncreaseIntegralActivity.class);
        assertTrue(backend.freePullCodes(mobile).isEmpty());
    }

    @Test
    public void goodsWithNoneLeftIsRefusedWithTheReason() {
        String mobile = "13912340303";
        toHub(mobile);
        tapTab("数码母婴");
        // This goods is also on the second tab; the backend reports none left of it.
        await(() -> driver.find("儿童绘本") != null);
        openClaim("儿童绘本");
        addAddress("赵六", "13500135000", "解放路3号");
        tap("tv_ad_get");
        await(() -> driver.dialog() instanceof AppAllOrderDialog);
        assertEquals("该商品已被抢光了，看看其他商品吧", text("tv_all_order_tips"));
        assertTrue(backend.freePullCodes(mobile).isEmpty());
    }
}
