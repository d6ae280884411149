package com.prisalin.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.pinduoduo.activity.TodayFaddishActivity;
import com.umeng.biz_res_com.dialog.ShareDialog;

import org.junit.Test;

import java.util.List;

/** MALL-2: today's picks (/todayrecomment) and 1.9 free shipping (/freemail). */
public class TodayPicksTest extends MallSteps {

    /** Header and goods; a goods opens its detail; sharing one asks a guest to log in, then offers the share. */
    @Test
    public void todaysPicksShowGoodsThatOpenAndShare() {
        openFromHome("/todayrecomment", TodayFaddishActivity.class);
        assertEquals("今日爆款", text("tv_bar_title"));
        assertNotNull(driver.find("img_categaty"));
        await(() -> names(list("recyclerView")).size() >= 2);
        RecyclerView goods = list("recyclerView");
        String first = names(goods).get(0);
        tapFirstGoodsOpensDetail(goods, first);

        driver.back();
        driver.settle(1000);
        driver.tap(cards(list("recyclerView")).get(0).findViewById(R.id.img_home_share));
        await(() -> current() instanceof LoginActivity);
        LoginSteps.loginHere(driver, backend, "13800005101");
        await(() -> driver.dialog() instanceof ShareDialog);
    }

    /** 1.9 free shipping lists only goods that cost at most 1.9 yuan. */
    @Test
    public void freeShippingListsOnlyGoodsUpTo19() {
        openFromHome("/freemail", TodayFaddishActivity.class);
        assertEquals("1.9包邮", text("tv_bar_title"));
        await(() -> names(list("recyclerView")).size() >= 2);
        List<String> prices = shown(list("recyclerView"), R.id.tv_price_yuan);
        assertFalse(prices.isEmpty());
        for (String price : prices) {
            assertTrue(price, Double.parseDouble(price.replace("¥", "")) <= 1.9);
        }
    }
}
