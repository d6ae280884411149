/*
 * Each test enters a web container from a different place (the Home coupon slot, a goods page
 * opened from the Mine tab, the Home travel icon, the first-launch agreement text). It then checks
 * the URL the shadow WebView last loaded and the bar title, and goes back to see which screen
 * returns. The two private helpers at the end only scroll a list until a view with the wanted text
 * exists, and do not fail themselves when it never appears.
 */
package com.prisalin.commonsdk.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.activity.XieChenActivity;
import com.prisalin.commonsdk.net.IpController;
import com.umeng.biz_res_com.DetailGoodActivity;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** GOODS-7: the web containers, opened from the entries that lead to them. */
public class WebPagesTest extends WebSteps {

    @Test
    public void couponSlotOpensItsPageOnTheH5HostWithTitleAndBack() {
        toMain();
        openCouponPage();
        assertEquals("https://www.shop.example/h5/html/rebateCoupon.html?activityType=0", loadedUrl());
        // Together with the check above, this ties the page to the host IpController gives for H5
        // pages, so in this setup that host is the literal prefix above.
        assertEquals(IpController.getNewH5Ip() + "h5/html/rebateCoupon.html?activityType=0", loadedUrl());
        assertEquals("大额优惠券", text("tv_bar_title"));
        assertTrue(webView().getSettings().getJavaScriptEnabled()); // the page's script can reach the bridge
        tap("iv_back");
        assertScreen(MainActivity.class);
    }

    /** No Pinduoduo app: the link the backend made opens in the app's own page. */
    @Test
    public void goodsPromotionLinkOpensInTheAppWhenThePartnerAppIsMissing() {
        toMainLoggedIn("13900000081");
        openGoodsFromMine("家用抽纸");
        // With activity checking on, Robolectric throws when a started intent resolves to no
        // activity, so the intent for the partner's app fails and the app falls back to its own
        // DetailGoodActivity page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone without the partner's app
        driver.settle(1500); // taps within a second count as one
        tap("tv_buy");
        await(() -> driver.find("打开") != null);
        tap("打开");
        await(() -> current() instanceof DetailGoodActivity);
        assertEquals("拼多多", text("tv_bar_title"));
        assertTrue(loadedUrl(), loadedUrl().startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=PDD101"));
        tap("iv_back");
        assertScreen(GoodsDetailActivity.class);
    }

    @Test
    public void travelEntryOpensTheCtripPageWithItsTitle() {
        toMainLoggedIn("13900000082");
        scrollHomeTo("携程");
        tap("携程");
        await(() -> current() instanceof XieChenActivity);
        driver.settle(1500); // taps within a second count as one
        tap("cons_hotel");
        await(() -> current() instanceof XcWebViewActivity);
        assertEquals("酒店", text("tv_bar_title"));
        assertTrue(loadedUrl(), loadedUrl().contains("h5/ctrip/hotel.html?ouid="));
        tap("iv_back");
        assertScreen(XieChenActivity.class);
    }

    /** The agreement page: back is first offered to the page, which sends the app back. */
    @Test
    public void agreementPageLetsThePageHandleBack() {
        driver.launch();
        await(() -> driver.find("btn_guide_enter") != null);
        tap("btn_guide_enter");
        await(() -> driver.find("tv_content") != null);
        TextView content = (TextView) driver.find("tv_content");
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        await(() -> current() instanceof WebViewActivity);
        assertEquals(IpController.getNewH5Ip() + "h5/html/privacyClause.html", loadedUrl());

        // The screen does not close on back at first: it sends nativeCallJSGoBack to the page and
        // stays until the page answers through the bridge with ydAppGoBack, as done two steps
        // later.
        current().onBackPressed();
        driver.settle(300);
        assertEquals("javascript:nativeCallJSGoBack()", lastJs());
        assertScreen(WebViewActivity.class);
        bridge().ydAppGoBack("{}");
        driver.settle(500);
        assertScreen(MainActivity.class);
    }

    /**
     * Scrolls the Mine tab's list 300 px at a time, at most 20 times (6000 px), until a view with
     * the goods' name exists, then opens that goods' detail.
     */
    private void openGoodsFromMine(String name) {
        tap("tv_main_bottom_mine");
        for (int i = 0; i < 20 && driver.find(name) == null; i++) {
            driver.settle(300);
            ((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerView")).scrollBy(0, 300);
        }
        tap(name);
        await(() -> current() instanceof GoodsDetailActivity);
    }

    private void scrollHomeTo(String text) {
        androidx.recyclerview.widget.RecyclerView feed = current().findViewById(com.prisalin.biz_launcher.R.id.recyclerView);
        // Moves the feed to each adapter position in turn and stops as soon as a view with the
        // text is found; if none is, it ends after the last item.
        for (int i = 0; i < feed.getAdapter().getItemCount() && driver.find(text) == null; i++) {
            feed.scrollToPosition(i);
            driver.settle(300);
        }
    }
}
