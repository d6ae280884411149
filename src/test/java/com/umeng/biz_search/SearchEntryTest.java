/*
 * Drives the search screen opened from the Home tab's search bar. It checks the hot-word tags, and
 * that a typed query or a tapped hot word opens the result screen with that word in its box. It
 * then follows the history flow layout as it grows, reorders, keeps at most ten words, survives a
 * reopen and is cleared only after a confirm. The private helpers share the inherited driver: type
 * fills the box, search also taps search and waits for SearchListActivity, and tags reads a flow
 * layout's tag texts in child order.
 */
package com.umeng.biz_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.commonsdk.widget.YuDaFlowLayout;
import com.umeng.biz_search.mvp.SearchActivity;
import com.umeng.biz_search.mvp.SearchListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** SEARCH-1: the search screen from the Home tab: hot words, history, a query. */
public class SearchEntryTest extends SearchTestBase {

    @Test
    public void homeSearchBarShowsHotWordsAndSearchesAQueryOrAHotWord() {
        toSearch();
        assertEquals(Arrays.asList("零食", "抽纸", "耳机", "保温杯", "T恤", "手机支架"), tags("hotFl"));
        // Before any search the history layout is not found at all, so find returns null rather
        // than an empty layout.
        assertNull("no history yet", driver.find("hisFl"));

        search("耳机");
        assertEquals("耳机", ((EditText) driver.find("et_search")).getText().toString());
        // Back from the result screen returns to the search screen; the settle lets the history
        // tags render before the next tap.
        driver.back();
        driver.settle(800);

        tap("零食");
        awaitActivity(SearchListActivity.class);
        assertEquals("零食", ((EditText) driver.find("et_search")).getText().toString());
        driver.back();
        driver.settle(800);
        // Newest first: the hot word searched last heads the history, ahead of the typed query.
        assertEquals(Arrays.asList("零食", "耳机"), tags("hisFl"));
    }

    @Test
    public void historyIsNewestFirstAtMostTenKeptAndClearedAfterAConfirm() {
        toSearch();
        // Each word is inserted at index 0, so after eleven searches words runs 词11 down to 词1,
        // and subList(0, 10) drops 词1, the oldest.
        List<String> words = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            search("词" + i);
            driver.back();
            driver.settle(500);
            words.add(0, "词" + i);
        }
        assertEquals(words.subList(0, 10), tags("hisFl"));

        // a repeated word moves to the front instead of showing twice; a history tap searches it
        tap("词5");
        awaitActivity(SearchListActivity.class);
        driver.back();
        driver.settle(500);
        assertEquals("词5", tags("hisFl").get(0));
        assertEquals(10, tags("hisFl").size());

        // kept when the search screen is opened again
        tap("ivleft");
        tap("cl_home_tile_search");
        awaitActivity(SearchActivity.class);
        assertEquals("词5", tags("hisFl").get(0));

        tap("iv_delect");
        assertNotNull(driver.find("确定删除全部历史记录吗?"));
        // Cancelling the dialog must leave all ten words in place.
        tap("取消");
        assertEquals(10, tags("hisFl").size());
        tap("iv_delect");
        tap("确定");
        // After the confirm, the history layout is gone instead of showing no tags.
        assertNull(driver.find("hisFl"));
        tap("ivleft");
        tap("cl_home_tile_search");
        awaitActivity(SearchActivity.class);
        assertNull(driver.find("hisFl"));
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        toSearch();
        // requestsDuring captures the backend's log lines printed while the lambda runs, so the
        // check below can prove that no search request went out.
        String requests = requestsDuring(() -> {
            type("   ");
            tap("tv_search");
        });
        assertEquals(SearchActivity.class, current().getClass());
        assertFalse(requests, requests.contains("/front/bestbuy/client/search"));
        assertNull(driver.find("hisFl"));
    }

    private void type(String text) {
        ((EditText) driver.find("et_search")).setText(text);
    }

    private void search(String word) {
        type(word);
        tap("tv_search");
        awaitActivity(SearchListActivity.class);
    }

    /**
     * Fails with the layout's id name when it is not shown; each child is cast to TextView, so any
     * other child view would throw.
     */
    private List<String> tags(String flowLayout) {
        YuDaFlowLayout fl = (YuDaFlowLayout) driver.find(flowLayout);
        assertTrue(flowLayout + " not shown", fl != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < fl.getChildCount(); i++) {
            out.add(((TextView) fl.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
