/*
 * Works from the points tasks page opened from the Mine tab. Opening the page signs the user in,
 * which takes a new user's 100 points to 110. The tests share the app, trade 100 points for a red
 * packet, and read the history tabs. Task buttons are found by their row title with inRow, and
 * toFirstTask brings the rows back after each reload.
 */
package com.umeng.biz_mine.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.umeng.biz_mine.integralactivities.IncreaseIntegralActivity;
import com.umeng.biz_mine.integralactivities.IntegralDetailActivity;

import org.junit.Test;

/** MINE2-4 points tasks, MINE2-5 red packet, MINE2-6 points history. A new user has 100 points. */
public class PointsTest extends Mine2Base {

    /** Mine tab's points → the tasks page; opening it signs in (+10). */
    private void atPointsTasks(String mobile) {
        loggedIn(mobile);
        tap("tv_user_shopping_card_balance");
        awaitScreen(IncreaseIntegralActivity.class);
        // 100 starting points plus 10 for the sign-in.
        awaitText("tv_account", "110");
        toFirstTask();
    }

    /** Scrolls the task list back to its first row (a reload moves it). */
    private void toFirstTask() {
        ((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerview")).scrollToPosition(0);
        // The wait also keeps the next tap from being dropped as a repeat of the last one.
        driver.settle(1200);                                  // taps within a second count as one
    }

    @Test
    public void theTasksPageSignsInAndCountsASharedApp() {
        atPointsTasks("13911110031");
        assertEquals("已完成", ((TextView) inRow("每天签到领积分 +10", "bt_action")).getText().toString());

        driver.tap(inRow("分享如意购给好友 +20", "bt_action"));
        driver.settle(800);
        // The share task adds 20 even without a real share: 110 + 20 = 130.
        tap("ll_wei_xin");                                     // WeChat is not installed; the task still counts
        awaitText("tv_account", "130");
        // The reload after the points change moved the list; rows scrolled off screen would not be
        // found by inRow.
        toFirstTask();
        assertEquals("已完成", ((TextView) inRow("分享如意购给好友 +20", "bt_action")).getText().toString());
    }

    @Test
    public void aRedPacketCostsHundredPointsAndTooFewPointsAreRefused() {
        atPointsTasks("13911110032");
        tap("iv_red_packet");
        await(() -> shows("bt_exchange"));
        assertEquals("我的积分：110", text("tv_user_quota"));
        // The packet costs 100 points, so 110 leaves 10.
        tap("bt_exchange");
        await(() -> shows("恭喜抢到红包"));
        assertEquals("0.88元", text("tv_amount"));
        assertEquals("我的积分：10", text("tv_user_quota"));

        // A tap within a second of the last one would be ignored, and the refusal toast would not
        // appear.
        driver.settle(1000);
        tap("bt_exchange");                                   // 10 points left
        // 10 points are below the 100 a packet costs, so the exchange is refused and the points
        // stay at 10.
        assertEquals("积分不足", toast());
        tap("iv_close");
        awaitText("tv_account", "10");
    }

    @Test
    public void historyListsWhatWasGotAndSpentOnItsTabs() {
        atPointsTasks("13911110033");
        tap("iv_red_packet");
        tap("bt_exchange");
        await(() -> shows("恭喜抢到红包"));
        tap("iv_close");

        tap("tv_right");                                      // 明细
        awaitScreen(IntegralDetailActivity.class);
        await(() -> shows("积分抢红包"));
        assertTrue(shows("每日签到"));
        tap("消耗记录");
        // pageTexts stays empty until the pager's current item is the spending tab (index 2), so
        // the wait covers the tab switch; the only spending entry is the packet's -100.
        await(() -> pageTexts(2, "tvSum").equals(java.util.Arrays.asList("-100")));
        assertEquals(java.util.Arrays.asList("积分抢红包"), pageTexts(2, "tvName"));
        tap("获取记录");
        // The income tab is index 1; in this test only the sign-in's +10 was earned.
        await(() -> pageTexts(1, "tvName").equals(java.util.Arrays.asList("每日签到")));
        assertEquals(java.util.Arrays.asList("+10"), pageTexts(1, "tvSum"));
    }
}
