package com.prisalin.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.pinduoduo.activity.PinduoduoMainActivity;

import org.junit.Test;

import java.util.Arrays;

/** MALL-1: the channel malls that the /channellist links open. */
public class ChannelMallTest extends MallSteps {

    /** Pinduoduo: the backend's tabs, two columns of 20, the next page at the end, refresh, a goods. */
    @Test
    public void pinduoduoMallPagesRefreshesAndOpensGoods() {
        openFromHome("/channellist?channel=1", PinduoduoMainActivity.class);
        assertEquals("拼多多", text("tv_bar_title"));
        awaitCount("recyclerView", 20);
        for (String tab : new String[]{"精选", "食品", "百货"}) {
            assertNotNull(tab, driver.find(tab));
        }
        RecyclerView goods = list("recyclerView");
        assertEquals(Arrays.asList("家用抽纸 24包", "不锈钢保温杯 500ml"), names(goods).subList(0, 2));
        View first = cards(goods).get(0);
        View second = cards(goods).get(1);
        assertTrue(second.getLeft() >= first.getRight() && second.getTop() < first.getBottom());

        scrollToEnd(goods);
        awaitCount("recyclerView", 23);
        pullToRefresh(goods);
        awaitCount("recyclerView", 20);

        goods.scrollToPosition(0);
        driver.settle(300);
        tapFirstGoodsOpensDetail(goods, "家用抽纸 24包");
    }

    /** JD and Taobao: a tab of the backend's titles lists only that category's goods. */
    @Test
    public void jdAndTaobaoTabsListTheirCategory() {
        openFromHome("/channellist?channel=2", PinduoduoMainActivity.class);
        assertEquals("京东", text("tv_bar_title"));
        awaitCount("recyclerView", 3);
        tap("数码");
        await(() -> names(list("recyclerView")).equals(Arrays.asList("无线蓝牙耳机", "机械键盘 87键")));

        driver.back();
        driver.settle(1500);
        openLink("/channellist?channel=5", PinduoduoMainActivity.class);
        assertEquals("淘宝", text("tv_bar_title"));
        awaitCount("recyclerView", 3);
        tap("家居");
        await(() -> names(list("recyclerView")).equals(Arrays.asList("手机支架", "收纳箱 3件套")));
    }

    /** Vipshop, for which the backend has no titles: the code's built-in tabs show, with goods. */
    @Test
    public void channelWithoutTitlesShowsBuiltInTabs() {
        openFromHome("/channellist?channel=3", PinduoduoMainActivity.class);
        assertEquals("唯品会", text("tv_bar_title"));
        await(() -> !names(list("recyclerView")).isEmpty());
        assertNotNull(driver.find("超高佣"));
        assertNotNull(driver.find("出单爆款"));
        assertEquals("纯棉T恤", names(list("recyclerView")).get(0));
    }

    /** The search box opens the search list with the words and the mall's channel; empty text stays. */
    @Test
    public void searchFromMall() {
        openFromHome("/channellist?channel=1", PinduoduoMainActivity.class);
        EditText box = (EditText) driver.find("edt_search");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(500);
        assertTrue(current() instanceof PinduoduoMainActivity);

        box.setText("抽纸");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Class<?> search = routeClass("/searchlist/searchlist_activity");
        await(() -> search.isInstance(current()));
        assertEquals("抽纸", current().getIntent().getStringExtra("keyword"));
        assertEquals(1, current().getIntent().getIntExtra("id", 0));
    }
}
