/*
 * Checks the Home tab built from the home config. The banner, icon row, strip, countdown, coupons
 * and goods must all appear; the banner, an icon, the strip, a coupon and the tao-li-jin image
 * must each route where expected; and icons of equal weight must all be kept in order. Search and
 * messages are also checked. The screen tests start from toHome and call backToMain between taps,
 * so each entry is tapped on the main screen; the weight test parses JSON and shows no screen.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_search.mvp.SearchActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HOME-3: the Home tab built from the home config, and where its entries lead. */
public class HomeConfigTest extends HomeTestBase {

    @Test
    public void homeTabShowsEveryGroupOfTheHomeConfig() {
        MainActivity main = toHome();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // getRealCount counts the configured banners only, not the extra pages a looping banner
        // adds.
        assertEquals(3, banner.getRealCount());
        RecyclerView icons = main.findViewById(R.id.recycle);
        // Titles are read in shown order, so this also checks the icons' ordering.
        assertEquals(Arrays.asList("拼多多", "京东", "唯品会", "携程", "淘宝", "加油"), texts(icons, R.id.tv_home_style_name));
        assertNotNull(driver.find("iv_heng_tong"));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_heng_tong)).getAdapter().getItemCount());
        assertNotNull(driver.find("活动进行中"));
        assertNotNull(driver.find("countdownview"));
        assertNotNull(driver.find("cons_clock"));
        assertNotNull(driver.find("大额券"));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_large_coupon)).getAdapter().getItemCount());
        assertNotNull(driver.find("超级返"));
        assertNotNull(driver.find("收纳箱 3件套"));
    }

    /** Mended: a banner tap read the holder's list from before the data came and threw. */
    @Test
    public void bannerIconsAndSlotsLeadWhereTheRouterSends() {
        MainActivity main = toHome();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Stopping the loop first keeps the page that is tapped the same one that was chosen.
        banner.stop(); // no turning to the next banner between the choice and the tap
        banner.setCurrentItem(2, false); // the second banner: 今日疯抢
        driver.settle(300);
        // ViewPager2's first child is its internal RecyclerView, which holds one view holder per
        // page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The pager's current item is read back rather than assuming 2, so the tap lands on the
        // page actually shown.
        driver.tap(pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView);
        driver.settle(1500);
        assertRoutedTo("/pin/launcher_today_faddish_activity");
        backToMain();

        tapText(main.findViewById(R.id.recycle), "京东");
        assertRoutedTo("/pin/pin_main_activity");
        // The icon's title is passed on as the title extra of the screen it opens.
        assertEquals("京东", current().getIntent().getStringExtra("title"));
        backToMain();

        tap("iv_heng_tong"); // the strip: 热销榜
        assertRoutedTo("/pin/sellwell_activity");
        backToMain();

        RecyclerView coupons = main.findViewById(R.id.rv_large_coupon);
        driver.tap(coupons.getChildAt(0));
        driver.settle(1500);
        // The first coupon opens the web activity itself rather than a router path.
        assertTrue(current() instanceof ExpressDiscountWebActivity);
        backToMain();

        driver.tap(main.findViewById(R.id.iv_tao_li_jin));
        driver.settle(800);
        assertRoutedTo("/mine/mine_tao_li_jin_activity");
    }

    /** Mended: of two entries of one group with the same weight, only the first was kept. */
    @Test
    public void entriesOfEqualWeightAreAllKept() {
        // Two icons of weight 1 and one of weight 0, parsed from JSON with no screen involved.
        HomeAdsBean.DataBean data = new Gson().fromJson("{\"configList\":[{\"moduleType\":1,\"title\":\"拼多多\",\"weight\":1},"
                + "{\"moduleType\":1,\"title\":\"京东\",\"weight\":1},{\"moduleType\":1,\"title\":\"唯品会\",\"weight\":0}]}",
                HomeAdsBean.DataBean.class);
        List<String> titles = new ArrayList<>();
        for (HomeAdsBean.DataBean.ConfigListBean icon : data.getorderlyList().get(HomeAdsBean.DataBean.E_COMMERCE_PLATFORM)) {
            titles.add(icon.getTitle());
        }
        // Ordering is by ascending weight, so 唯品会 with weight 0 comes first, and the two weight-1
        // icons both survive in their JSON order.
        assertEquals(Arrays.asList("唯品会", "拼多多", "京东"), titles);
    }

    @Test
    public void searchOpensSearchAndMessagesAskForLoginFirst() {
        toHome();
        tap("cl_home_tile_search");
        assertTrue(current() instanceof SearchActivity);
        backToMain();

        tap("cons_msg");
        // No login happens in this test, so the message entry shows the login screen while search
        // opens directly.
        assertTrue(current() instanceof LoginActivity);
    }
}
