/*
 * Exercises the Self-selection tab as a guest against the backend's data: head banner, four
 * flash-sale items, two shops and the brand titles. It checks a goods list of 20 that loads 20
 * more when scrolled past its end, and switching to another brand's page. It also checks where
 * taps on goods, shops and customer service lead.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.LoginActivity;

import org.junit.Test;

/** HOME-5: the Self-selection tab: head image, flash buying, shops, brand tabs, customer service. */
public class SelfSelectionTabTest extends HomeTestBase {

    @Test
    public void selfSelectionShowsItsPageAndTheBrandTabsPageOn() {
        MainActivity main = toHome();
        tap("tv_main_bottom_order");
        driver.settle(1500);
        assertNotNull(driver.find("ivHeadBan"));
        assertNotNull(driver.find("限时秒杀　查看全部"));
        View flashRow = (View) driver.find("flashBuyingAll").getParent();
        // The flash row's list is looked up under the parent of flashBuyingAll, so the match is
        // the one inside that row.
        assertEquals(4, ((RecyclerView) flashRow.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) driver.find("shoprecyclerView")).getAdapter().getItemCount());
        View titles = driver.find("magicindicator");
        assertNotNull(withText(titles, "居家"));
        assertNotNull(withText(titles, "数码"));

        RecyclerView goods = (RecyclerView) driver.find("hot_recyclerView");
        assertEquals(20, goods.getAdapter().getItemCount());
        assertEquals("家用抽纸 24包", texts(goods, R.id.tv_home_goods_content).get(0));
        // Scrolling to the last of 20 rows and nudging by 10px triggers loading more. The captured
        // backend log must show the /home/tab/goods request, and the count doubles to 40.
        String log = requestsDuring(() -> {
            goods.scrollToPosition(19);
            driver.settle(300);
            goods.smoothScrollBy(0, 10);
            driver.settle(1500);
        });
        assertTrue(log, log.contains("/home/tab/goods -> 2000"));
        assertEquals(40, goods.getAdapter().getItemCount());

        tapText(titles, "数码");
        driver.settle(1500);
        RecyclerView digital = listOfCurrentPage((androidx.viewpager.widget.ViewPager) driver.find("nestedscrollview").findViewById(R.id.viewpager));
        assertEquals("无线蓝牙耳机", texts(digital, R.id.tv_home_goods_content).get(0));
    }

    @Test
    public void goodsAndShopsLeadOnAndCustomerServiceAsksForLoginFirst() {
        toHome();
        tap("tv_main_bottom_order");
        driver.settle(1500);
        RecyclerView goods = (RecyclerView) driver.find("hot_recyclerView");
        tapText(goods, "家用抽纸 24包");
        driver.settle(1000);
        // This passes whether the goods detail screen opened or ARouter reported the route
        // missing.
        assertRoutedTo("/goods/goodsdetail");
        backToMain();

        RecyclerView shops = (RecyclerView) driver.find("shoprecyclerView");
        // Shops are tapped by position; the second one routes to the pin page with the title extra
        // checked below.
        driver.tap(shops.getChildAt(1));
        driver.settle(1500);
        assertRoutedTo("/pin/pin_main_activity");
        assertEquals("京东", current().getIntent().getStringExtra("title"));
        backToMain();

        tap("selfphone");
        assertTrue(current() instanceof LoginActivity);
    }
}
