/*
 * Checks the goods tabs under the Home tab. It covers titles taken from the tab config, a first
 * page of 40 goods per tab, switching to a tab, and opening a goods' detail. It also checks that
 * pull-to-refresh requests the home config, the tabs and the shown tab's goods. shownGoods finds
 * the current goods list by its id through the driver.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

/** HOME-4: the Home tab's goods tabs from the tab titles, their goods, refresh and detail. */
public class HomeGoodsTabsTest extends HomeTestBase {

    @Test
    public void eachGoodsTabShowsItsGoodsAndAGoodsLeadsToItsDetail() {
        MainActivity main = toHome();
        View titles = main.findViewById(R.id.magicindicator);
        for (String t : new String[]{"精选", "拼多多", "京东", "淘宝"}) {
            assertTrue(t, withText(titles, t) != null);
        }
        assertEquals(40, shownGoods(main).getAdapter().getItemCount()); // first page of more than 40

        tapText(titles, "京东");
        driver.settle(1500);
        // The pager is looked up inside nestedscrollview, since the main screen has its own
        // viewpager id and a lookup from the root could return that pager.
        ViewPager pages = (ViewPager) titles.getRootView().findViewById(R.id.nestedscrollview).findViewById(R.id.viewpager);
        // 京东 is the third title, so its page index is 2.
        assertEquals(2, pages.getCurrentItem());
        RecyclerView jd = listOfCurrentPage(pages);
        List<String> names = texts(jd, R.id.tv_home_goods_content);
        assertEquals("无线蓝牙耳机", names.get(0));
        assertEquals(40, jd.getAdapter().getItemCount());

        tapText(jd, "无线蓝牙耳机");
        driver.settle(1000);
        assertRoutedTo("/goods/goodsdetail");
    }

    @Test
    public void pullToRefreshReloadsTheConfigAndTheShownTab() {
        MainActivity main = toHome();
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.refreshLayout);
        String log = requestsDuring(() -> {
            refresh.autoRefresh();
            driver.settle(2500);
        });
        // The log is searched for path -> code entries, 2000 being the success code of the app's
        // envelopes.
        assertTrue(log, log.contains("/homepage/get -> 2000"));
        assertTrue(log, log.contains("/home/tab -> 2000"));
        assertTrue(log, log.contains("/home/tab/goods -> 2000"));
        // After the refresh the shown tab is back to its first page of 40.
        assertEquals(40, shownGoods(main).getAdapter().getItemCount());
    }

    /** The goods list of the goods tab now shown. */
    private RecyclerView shownGoods(MainActivity main) {
        View v = driver.find("hot_recyclerView");
        return (RecyclerView) v;
    }
}
