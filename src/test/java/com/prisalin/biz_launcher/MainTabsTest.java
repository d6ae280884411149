/*
 * Drives the main screen's bottom tabs as a guest. It checks which pager page each tab selects and
 * that the Make-money tab opens login instead. It also checks that back shows an exit
 * confirmation, where cancel keeps the app and confirm finishes it.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.LoginActivity;

import org.junit.Test;

/** HOME-1: the main shell's bottom tabs, the Make-money tab's login guard, back before exit. */
public class MainTabsTest extends HomeTestBase {

    @Test
    public void bottomTabsSwitchAndMakeMoneyAsksForLoginFirst() {
        MainActivity main = toHome();
        ViewPager pages = main.findViewById(R.id.viewpager);
        tap("tv_main_bottom_order");
        // Pager pages are 0 Home, 1 Self-selection, and 3 Mine; Self-selection's head banner
        // proves its page loaded.
        assertEquals(1, pages.getCurrentItem());
        assertNotNull(driver.find("ivHeadBan"));
        tap("tv_main_bottom_mine");
        assertEquals(3, pages.getCurrentItem());
        tap("tv_main_bottom_home");
        assertEquals(0, pages.getCurrentItem());
        assertNotNull(driver.find("搜索商品、粘贴标题查优惠"));

        // A guest tapping Make-money is sent to login, and coming back leaves the pager where it
        // was, on Home.
        tap("tv_main_bottom_money");
        assertTrue(current() instanceof LoginActivity);
        backToMain();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void backAsksBeforeItExits() {
        MainActivity main = toHome();
        driver.back();
        driver.settle(500);
        assertNotNull(driver.find("退出程序"));
        tap("取消");
        assertFalse(main.isFinishing());
        assertEquals(main, current());

        driver.back();
        driver.settle(500);
        tap("确定");
        assertTrue(main.isFinishing());
    }
}
