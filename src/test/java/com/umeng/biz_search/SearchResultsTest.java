/*
 * Runs a search from the search screen and checks the result list on each channel tab. It covers
 * the no-result tip, the price and sales sorts, paging by pull-up, and resetting by pull-down. It
 * also checks a new search typed on the result screen and the route to the goods detail. The
 * helpers of SearchTestBase read rows from what the RecyclerView has laid out, while rowCount
 * reads the adapter, so it counts every loaded page.
 */
package com.umeng.biz_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_search.mvp.SearchListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** SEARCH-2: the result list on the channel tabs, sorted, refreshed and paged. */
public class SearchResultsTest extends SearchTestBase {

    /**
     * The tests find this tip by its exact text, so any change to the app's wording breaks them.
     */
    private static final String NO_RESULT_TIP = "抱歉，没有找到相关商品，为您推荐以下热门商品";

    @Test
    public void aSearchListsTheChannelsGoodsSortsPagesAndOpensADetail() {
        toSearch();
        search("零食");
        RecyclerView list = list("recyclerView");
        assertEquals("第一页 20 件", 20, rowCount(list));
        assertEquals("零食大礼包", names(list).get(0));
        assertNull(driver.find(NO_RESULT_TIP));
        // each channel tab answers for the same word: Pinduoduo has no snacks
        tapTab("拼多多");
        assertNotNull(driver.describe(), driver.find(NO_RESULT_TIP));
        tapTab("淘宝");
        assertNull(driver.find(NO_RESULT_TIP));

        // assertSorted with false means ascending, so the first tap on the price header sorts low
        // to high and the second sorts high to low.
        tap("价格");
        assertSorted(prices(list), false);
        assertEquals("零食 山楂条", names(list).get(0));
        tap("价格");
        assertSorted(prices(list), true);
        assertEquals("零食大礼包", names(list).get(0));
        tap("销量");
        assertEquals("月销:1万+", texts(list, "tv_home_sell_volume").get(0));
        // The second tap on the sales header changes the order again, checked here only through
        // the top row's name.
        tap("销量");
        assertEquals("零食 辣条", names(list).get(0));
        // The combined sort puts back the first row seen before any sort.
        tap("综合");
        assertEquals("零食大礼包", names(list).get(0));

        // a pull up at the end loads page 2 (22 goods in all); a pull down at the top starts again
        list.scrollToPosition(19);
        driver.settle(500);
        // A drag with false is the pull-up; the captured log line carries the path and the code
        // answered.
        String more = requestsDuring(() -> driver.drag(driver.find("refreshLayout"), false));
        assertTrue(more, more.contains("POST /front/bestbuy/client/search -> 2000"));
        // 20 rows from page one plus the 2 remaining goods.
        assertEquals(22, rowCount(list));
        list.scrollToPosition(0);
        driver.settle(500);
        // A pull-down reloads page one, so the adapter drops back to 20 rows.
        driver.drag(driver.find("refreshLayout"), true);
        assertEquals(20, rowCount(list));
        assertOpensGoodsDetail(() -> tap("零食大礼包"), "TB501");
    }

    @Test
    public void aWordThatMatchesNothingShowsTheTipAndTheChannelsBestSellers() {
        toSearch();
        search("不存在的商品");
        assertNotNull(driver.find(NO_RESULT_TIP));
        RecyclerView list = list("recyclerView");
        List<String> names = names(list);
        assertFalse(names.isEmpty());
        List<Long> sales = new ArrayList<>();
        // Every non-digit is removed before parsing, e.g. "月销:1千+" gives 1, so only the digits of
        // each row's sales are compared.
        for (String s : texts(list, "tv_home_sell_volume")) {
            sales.add(Long.parseLong(s.replaceAll("[^0-9]", "")));
        }
        List<Long> sorted = new ArrayList<>(sales);
        sorted.sort(Collections.reverseOrder());
        assertEquals("best sellers first", sorted, sales);

        // a new word typed on the results screen searches again
        ((EditText) driver.find("et_search")).setText("零食");
        tap("tv_search");
        driver.settle(1000);
        assertNull(driver.find(NO_RESULT_TIP));
        assertEquals("零食大礼包", names(list("recyclerView")).get(0));
        assertEquals(SearchListActivity.class, current().getClass());
    }

    /** Mended: the sales sort read "1千+" as no sales, so goods selling thousands stayed as listed. */
    @Test
    public void aSalesSortReadsThousands() {
        toSearch();
        search("垃圾袋");
        tapTab("拼多多");
        tap("销量");
        // The whole laid-out sales column is compared, in this order, after a single tap on the
        // sales header.
        assertEquals(java.util.Arrays.asList("月销:1千+", "月销:7千+"), texts(list("recyclerView"), "tv_home_sell_volume"));
    }

    /**
     * Unlike the entry test's helper, it also waits 1.5 s so the first page is loaded before any
     * row is read.
     */
    private void search(String word) {
        ((EditText) driver.find("et_search")).setText(word);
        tap("tv_search");
        awaitActivity(SearchListActivity.class);
        driver.settle(1500);
    }

    private static void assertSorted(List<Double> prices, boolean descending) {
        List<Double> sorted = new ArrayList<>(prices);
        // A null comparator sorts in natural order (ascending); e.g. [5.0, 19.9] passes with
        // descending false and fails with true.
        sorted.sort(descending ? Collections.reverseOrder() : null);
        assertEquals(sorted, prices);
    }
}
