package com.umeng.biz_res_com;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** GOODS-1: configured links (here the Home feed's ad slots) to the partners' pages. */
@Config(qualifiers = "w400dp-h3000dp")
public class LinksTest extends GoodsAppTest {

    @Test
    public void homeAdsOpenThePartnersPagesForTheUser() {
        toMainLoggedIn("13900000101");
        tap("tv_main_bottom_home");
        tapAd(0); // 好物推荐: a Pinduoduo activity link, turned into the user's link by the backend
        awaitScreen(CommonWebActivity.class);
        String url = current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=PDD101&pid="));
        driver.back();
        driver.settle(800);

        tapAd(1); // 京东好物: JD's promotion link; without the JD app it opens in the app
        await(() -> current() instanceof CommonWebActivity && "京东好物".equals(text("tv_bar_title")));
        String jd = current().getIntent().getStringExtra("url");
        assertTrue(jd, jd.startsWith("https://item.m.jd.com/product.html?goods_id=JD201&pid="));
        driver.back();
        driver.settle(800);

        tapAd(2); // 淘宝好物: Taobao's page
        awaitScreen(TaoBaoWebViewActivity.class);
    }

    @Test
    public void aGuestTappingAPartnerAdIsSentToLogin() {
        toMain();
        tapAd(0);
        awaitScreen(LoginActivity.class);
    }

    private void tapAd(int index) {
        await(() -> driver.find("rv_heng_tong") != null);
        RecyclerView ads = (RecyclerView) driver.find("rv_heng_tong");
        driver.tap(ads.getChildAt(index).findViewById(R.id.iv_heng_tong_ads));
        driver.settle(1500);
    }
}
