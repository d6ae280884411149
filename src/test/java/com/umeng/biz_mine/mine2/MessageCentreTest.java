package com.umeng.biz_mine.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.umeng.biz_mine.activity.BaseMessageActivity;
import com.umeng.biz_mine.activity.MsgCenterActivity;
import com.umeng.biz_mine.activity.SystemMessageActivity;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;

/** MINE2-1 message centre and MINE2-2 reading messages. */
public class MessageCentreTest extends Mine2Base {

    private void atMessageCentre(String mobile) {
        loggedIn(mobile);
        tap("cons_mine_msg");
        awaitScreen(MsgCenterActivity.class);
        await(() -> shows("系统消息"));
    }

    /** MINE2-1: the categories with their unread counts; "全部已读" clears them all. */
    @Test
    public void categoriesShowUnreadCountsAndReadAllClearsThem() {
        atMessageCentre("13911110001");
        assertEquals("24", text("tv_num"));            // system messages come first
        assertTrue(shows("活动集结号"));
        assertTrue(shows("每日好物推荐"));

        tap("cons_right_delete");
        await(() -> !shows("tv_num"));
        assertEquals("清除成功", toast());
        // nothing left to clear: the backend says so and the app tells the user
        tap("cons_right_delete");
        assertEquals("没有可清除的消息", toast());
    }

    /** MINE2-2: system messages, newest first, marked read on opening, paged, a link opens the goods. */
    @Test
    public void systemMessagesArePagedMarkedReadAndFollowTheirLink() {
        atMessageCentre("13911110002");
        tap("系统消息");
        awaitScreen(SystemMessageActivity.class);
        await(() -> shows("好物上新：家用抽纸 24包"));
        assertFalse(shows("账户通知 1"));               // the oldest is on page 2
        scrollToEnd();
        await(() -> {
            ((RecyclerView) driver.find("recyclerView")).scrollBy(0, 2000);
            return shows("账户通知 1");
        });
        ((RecyclerView) driver.find("recyclerView")).scrollToPosition(0);
        driver.settle(500);

        tap("好物上新：家用抽纸 24包");
        awaitScreen(GoodsDetailActivity.class);
        assertEquals("家用抽纸 24包", text("tv_goods_content"));

        backTo(MsgCenterActivity.class);
        await(() -> shows("活动集结号"));
        // the system category was read on opening; the other two still count one each (the counts
        // reload on return, after the titles show)
        await(() -> countViews("tv_num") == 2);
    }

    /** MINE2-2 for the other categories: tapping a message reads it and follows its link. */
    @Test
    public void otherMessagesAreReadOneByOne() {
        atMessageCentre("13911110003");
        tap("每日好物推荐");
        awaitScreen(BaseMessageActivity.class);
        await(() -> shows("今日好物：不锈钢保温杯"));
        tap("今日好物：不锈钢保温杯");
        awaitScreen(GoodsDetailActivity.class);
        backTo(MsgCenterActivity.class);
        await(() -> shows("活动集结号"));
        await(() -> countViews("tv_num") == 2);       // system and activity still unread
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    private void scrollToEnd() {
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 2000);
            driver.settle(300);
        }
        // then pulls up at the end of the list
        android.view.View layout = driver.find("refreshLayout");
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - 600, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, y - 600, 0));
        driver.settle(1000);
    }

    private int countViews(String id) {
        int[] n = {0};
        count(driver.root(), id, n);
        return n[0];
    }

    private void count(android.view.View v, String id, int[] n) {
        if (v.getId() != android.view.View.NO_ID && v.isShown()) {
            try {
                if (id.equals(v.getResources().getResourceEntryName(v.getId()))) {
                    n[0]++;
                }
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                count(((android.view.ViewGroup) v).getChildAt(i), id, n);
            }
        }
    }
}
