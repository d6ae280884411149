package com.prisalin.commonsdk.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.TaoBaoWebViewActivity;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;

/**
 * The Taobao page (GOODS-4's web view). Mended: when the code was the last parameter of the
 * authorisation callback, getCode gave "" and the account was never bound.
 */
public class TaoBaoPageTest extends WebSteps {

    @Test
    public void callbackWithTheCodeLastBindsTheTaobaoAccount() {
        toMainLoggedIn("13900000095");
        openCouponPage();
        bridge().ydAppOpenChannelGoods("{\"channel\":5,\"goodsId\":\"TB501\"}");
        await(() -> current() instanceof GoodsDetailActivity);
        driver.settle(1500); // taps within a second count as one
        tap("tv_buy");
        await(() -> current() instanceof TaoBaoWebViewActivity);
        String callback = current().getIntent().getStringExtra("codeUrl");
        assertEquals("https://ruyigou.example.com/taobao/callback", callback);
        assertEquals("下载", text("tv_bar_title")); // no Taobao app on this phone
        assertEquals("", WchatUtils.getRelationId());

        android.webkit.WebView page = current().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback + "?code=tb-code-7"));
        await(() -> !WchatUtils.getRelationId().isEmpty());
        assertEquals("R" + Math.abs("tb-code-7".hashCode()), WchatUtils.getRelationId());
        assertEquals("商品详情", text("tv_bar_title")); // bound: the page goes on to the goods
    }
}
