/*
 * Puts a text on the clipboard before the app comes up, then checks the clip search dialog that
 * appears. A text holding a goods title shows only the goods-card half and leads to that goods'
 * detail page; a text naming no goods shows only the search half and leads to the search list.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.umeng.biz_res_com.dialog.GoodsClipSearchDialog;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;
import com.umeng.biz_search.mvp.SearchListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** GOODS-9: a text copied before the app comes up is searched for among the goods. */
public class ClipboardSearchTest extends GoodsAppTest {

    @Test
    public void aCopiedGoodsTitleOffersThatGoods() {
        copy("【拼多多】家用抽纸 24包 限时特价");
        toMain();
        await(() -> driver.dialog() instanceof GoodsClipSearchDialog);
        assertEquals("已为你找到", ((TextView) driver.find("tv_head")).getText().toString());
        assertNull(driver.find("bt_goodes_des")); // one half only: the goods card
        tap("bt_search_goodes");
        awaitScreen(GoodsDetailActivity.class);
        await(() -> "家用抽纸 24包".equals(text("tv_goods_content")));
    }

    @Test
    public void aCopiedTextThatNamesNoGoodsOffersASearchForIt() {
        copy("周末去哪儿玩");
        toMain();
        await(() -> driver.dialog() instanceof GoodsClipSearchDialog);
        assertEquals("猜你想找", ((TextView) driver.find("tv_head")).getText().toString());
        assertNull(driver.find("bt_search_goodes")); // one half only: the copied text
        tap("bt_goodes_des");
        awaitScreen(SearchListActivity.class);
        // The whole copied text, not only a part of it, is passed on as the keyword extra.
        assertEquals("周末去哪儿玩", current().getIntent().getStringExtra("keyword"));
    }

    private static void copy(String text) {
        // Uses the application's clipboard service, the one the app reads at start; the clip label
        // plays no part in the checks.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
