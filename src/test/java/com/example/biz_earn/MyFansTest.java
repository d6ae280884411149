/*
 * Reaches the fans screen through the income details' fans tab and checks both sides of an
 * invitation. A user with fans sees a count of 25 and a list that pages from 20 to 25 rows, and a
 * fan sees their inviter in a dialog. toMyFans holds the navigation both tests share, waiting
 * after each tap for the next screen to appear.
 */
package com.example.biz_earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.biz_earn.dialog.PromoterDialog;
import com.example.biz_earn.income.IncomeDetailActivity;
import com.example.biz_earn.mvp.MyFansActivity;

import org.junit.Test;

/** EARN-5: my fans from the income details' fans tab: count, paged list; a fan sees the promoter. */
public class MyFansTest extends EarnSteps {

    @Test
    public void fansTabOpensTheFansCountAndPagedList() {
        openMakeMoney("13800009401");
        toMyFans();
        await(() -> "25".equals(text("tv_fans_number")));
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // The first page holds 20 of the 25 fans; scrolling to the end loads the other 5.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 25);
        assertNull(driver.find("tv_show_myguess")); // nobody invited this user
    }

    @Test
    public void aFanSeesWhoInvitedThem() throws Exception {
        loginOnBackend("13800009402");
        openMakeMoney(firstFanOf("13800009402"));
        toMyFans();
        await(() -> driver.find("tv_show_myguess") != null);
        // The fan has no fans of their own, yet the inviter entry is shown.
        assertEquals("0", text("tv_fans_number"));
        tap("tv_show_myguess");
        assertTrue(driver.dialog() instanceof PromoterDialog);
        assertEquals("手机号：138****9402", text("tv_phone_number"));
        assertEquals("用户9402", text("tv_fans_name_tips"));
    }

    private void toMyFans() {
        tap("tv_total_income_value");
        await(() -> current() instanceof IncomeDetailActivity);
        tapTab("粉丝收益(元)");
        // The footer text appears only after the tab switch, so it is awaited before being tapped.
        await(() -> driver.find("查看粉丝贡献") != null);
        tap("查看粉丝贡献");
        await(() -> current() instanceof MyFansActivity);
    }
}
