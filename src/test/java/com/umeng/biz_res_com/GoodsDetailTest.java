/*
 * Opens a goods from the Mine tab's list, checks that its detail page shows the values the backend
 * gives for it, then checks the scroll-to-top button and the back arrow. viewModel reaches the
 * page's view model through reflection so the test can set the button's visibility directly.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailViewModel;

import org.junit.Test;

/** GOODS-2: a goods list item opens the goods detail, filled from the backend's goods detail. */
public class GoodsDetailTest extends GoodsAppTest {

    @Test
    public void goodsFromAListShowsItsDetailAndScrollsBackToTop() {
        toMain();
        // A part of the title is enough, since openGoodsFromMine looks for the text among the
        // list's titles.
        openGoodsFromMine("家用抽纸");
        assertScreen(GoodsDetailActivity.class);
        assertEquals("家用抽纸 24包", text("tv_goods_content"));
        assertEquals("20.9", text("tv_invite_number"));
        assertEquals("¥1.3", text("tv_rebate_value"));   // rebate and coupon: the combined badge
        assertEquals("¥3", text("tv_discout_value"));
        assertEquals("拼多多官方店", text("tv_shop"));
        assertEquals("已售: 1万+", text("tv_home_sell_volume"));
        assertEquals(View.GONE, current().findViewById(R.id.cl_promotion2).getVisibility());

        GoodsDetailActivity page = (GoodsDetailActivity) current();
        page.findViewById(R.id.sv_container).scrollTo(0, 5000);
        // Showing the button by hand means the tap below tests only what the button does, not when
        // it appears.
        viewModel(page).toTopButtonVisible.setValue(true); // as a long scroll does
        driver.settle(300);
        tap("bt_to_top");
        assertEquals(0, page.findViewById(R.id.sv_container).getScrollY());
        assertEquals(View.GONE, page.findViewById(R.id.bt_to_top).getVisibility());

        tap("iv_back");
        assertTrue(current() instanceof MainActivity);
    }

    static GoodsDetailViewModel viewModel(GoodsDetailActivity page) {
        try {
            // getDeclaredField is called on BaseMvvmActivity because it sees only fields declared
            // on that very class, not ones GoodsDetailActivity inherits.
            java.lang.reflect.Field f = me.goldze.mvvmhabit.base.BaseMvvmActivity.class.getDeclaredField("viewModel");
            f.setAccessible(true);
            return (GoodsDetailViewModel) f.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
