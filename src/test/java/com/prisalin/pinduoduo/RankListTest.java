package com.prisalin.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prisalin.pinduoduo.adapter.SellWellAdapter;
import com.prisalin.pinduoduo.sell_well.SellWellActivity;
import com.umeng.biz_res_com.bean.CommonGoodBean;

import org.junit.Test;

import java.util.List;
import java.util.function.ToLongFunction;

/** MALL-3: the hot-sale (/hostsale) and commission (/commissionlist) rank lists. */
public class RankListTest extends MallSteps {

    /** Best sellers first; a goods opens its detail; batch sharing counts the picks against ten. */
    @Test
    public void hotRankSortsBySalesAndCountsBatchShare() {
        openFromHome("/hostsale", SellWellActivity.class);
        assertEquals("实时热销榜", text("tv_bar_title"));
        assertSorted(RankListTest::sales);

        tap("tv_share_batch");
        assertEquals(View.VISIBLE, driver.find("cl_share_sure").getVisibility());
        assertEquals("已选0/10", text("tv_share_count"));
        tap("tv_share_batch");
        assertEquals(null, driver.find("cl_share_sure"));

        List<CommonGoodBean> goods = ((SellWellAdapter) list("rv_home").getAdapter()).getList();
        tapFirstGoodsOpensDetail(list("rv_home"), goods.get(0).getGoodsName());
    }

    /** The commission list puts the highest rebate first. */
    @Test
    public void commissionRankSortsByRebate() {
        openFromHome("/commissionlist", SellWellActivity.class);
        assertEquals("佣金排行榜", text("tv_bar_title"));
        assertSorted(CommonGoodBean::getPromotionAmount);
    }

    /** The list holds goods, best first by key, and the first is the one shown on top. */
    private void assertSorted(ToLongFunction<CommonGoodBean> key) {
        await(() -> !names(list("rv_home")).isEmpty());
        List<CommonGoodBean> goods = ((SellWellAdapter) list("rv_home").getAdapter()).getList();
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(goods.get(i).getGoodsName(), key.applyAsLong(goods.get(i - 1)) >= key.applyAsLong(goods.get(i)));
        }
        assertEquals(goods.get(0).getGoodsName(), names(list("rv_home")).get(0));
    }

    /** Sales from the shown tip ("8千+" → 8000, "2万+" → 20000). */
    private static long sales(CommonGoodBean g) {
        String tip = g.getSalesTip();
        long n = Long.parseLong(tip.replaceAll("[^0-9]", ""));
        return tip.contains("万") ? n * 10000 : tip.contains("千") ? n * 1000 : n;
    }
}
