package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * FREE-1: the free-order hub from its link: points, tabs and their goods, the invites in progress
 * folded (on a taller phone, so that three invites and the fold fit above the goods).
 */
@Config(qualifiers = "w360dp-h800dp")
public class FreeHubTest extends FreeSteps {

    @Test
    public void hubShowsTabsGoodsAndFoldsTheInvitesInProgress() {
        toHub("13912340101");
        assertEquals("我的积分：100", text("tv_total_point"));
        assertEquals("每件需10积分", text("tv_need_point"));
        assertEquals("已抢1280件", text("tv_sales_tip"));
        assertNotNull(driver.find("收纳盒"));
        tapTab("数码母婴");
        await(() -> driver.find("蓝牙耳机") != null);
        assertEquals("每件需200积分", text("tv_need_point"));
        tapTab("精选好物");

        for (String goods : new String[] {"保温杯", "收纳盒", "毛巾", "牙刷"}) {
            claim(goods);
            tap("img_sell_title_close");
            awaitScreen(ShareFreeOfChargeActivity.class);
        }
        ((com.google.android.material.appbar.AppBarLayout) current().findViewById(R.id.app_bar_layout)).setExpanded(true, false);
        await(() -> visible("查看更多"));
        assertEquals(4, invites().getAdapter().getItemCount()); // three invites and the footer
        await(() -> "邀请2人，直接免费拿".equals(text("tv_has_invited_count"))); // the newest first: 牙刷
        tap("查看更多");
        await(() -> visible("收起"));
        assertEquals(5, invites().getAdapter().getItemCount());
        scrollToGoods();
        await(() -> "我的积分：60".equals(text("tv_total_point")));
    }

    private RecyclerView invites() {
        return (RecyclerView) ((ViewGroup) current().findViewById(R.id.cl_freeing_activiyt_container)).getChildAt(0);
    }
}
