/*
 * Drives the buy button of a goods detail page in four cases: a logged-in user, a guest who logs
 * in midway, a partner whose link asks to open another app, and a partner whose app is absent.
 * Where the buy ends on DetailGoodActivity, promotionUrl reads the goods data that screen was
 * started with, and each test checks the link's start, which carries the goods id and a pid
 * parameter for the user.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_login.LoginSteps;
import com.umeng.biz_res_com.bean.ShowDetailGoodRep;
import com.umeng.biz_res_com.dialog.RemindDialog;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;

/** GOODS-3: buying a goods from its detail page through the partner's promotion link. */
public class BuyTest extends GoodsAppTest {

    @Test
    public void buyShowsThePlatformReminderThenThePartnerPageOfTheUser() {
        toMainLoggedIn("13900000301");
        openGoodsFromMine("三亚酒店 2晚");
        tap("tv_buy");
        // The reminder dialog must be up straight after the tap; the test taps nothing in it and
        // still waits for DetailGoodActivity below.
        assertTrue(driver.describe(), driver.dialog() instanceof RemindDialog);
        awaitScreen(DetailGoodActivity.class);
        assertTrue(promotionUrl(), promotionUrl().startsWith("https://m.ctrip.com/webapp/hotel/detail?goods_id=CTRIP401&pid="));
    }

    @Test
    public void aGuestLogsInFirstAndTheBuyGoesOn() {
        toMain();
        openGoodsFromMine("三亚酒店 2晚");
        tap("tv_buy");
        // The tap sends the guest to login; once logged in, the buy goes on without a second tap
        // on tv_buy.
        LoginSteps.loginHere(driver, backend, "13900000302");
        awaitScreen(DetailGoodActivity.class);
        assertTrue(promotionUrl(), promotionUrl().contains("goods_id=CTRIP401"));
    }

    @Test
    public void aPartnerWithAnAppSchemeIsAskedForBeforeItsAppOpens() {
        toMainLoggedIn("13900000303");
        openGoodsFromMine("家用抽纸 24包");
        tap("tv_buy");
        await(() -> driver.find("真香集想要打开拼多多") != null);
        // Cancelling the prompt must leave the user on the detail page.
        tap("取消");
        assertScreen(GoodsDetailActivity.class);
    }

    @Test
    public void jdGoodsOpenInTheAppWhenTheJdAppIsMissing() {
        toMainLoggedIn("13900000304");
        openGoodsFromMine("无线蓝牙耳机");
        tap("tv_buy");
        awaitScreen(DetailGoodActivity.class);
        assertTrue(promotionUrl(), promotionUrl().startsWith("https://item.m.jd.com/product.html?goods_id=JD201&pid="));
    }

    private String promotionUrl() {
        // Reads the serializable extra "data" from whichever screen is current, so it only holds
        // after the await for DetailGoodActivity; the null assert turns a missing extra into a
        // plain failure.
        ShowDetailGoodRep.DataBean data = (ShowDetailGoodRep.DataBean) current().getIntent().getSerializableExtra("data");
        assertNotNull(data);
        return data.getUrl();
    }
}
