package com.prisalin.pinduoduo;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the MALL tests: open a configured link from the main screen as a home slot tap
 * does, read a goods list, pull it, scroll it to its end, and see where a goods tap leads.
 */
abstract class MallSteps extends AppTest {

    /** From the start to the main screen, then a home slot with this link (page type 0) is tapped. */
    void openFromHome(String forwardUrl, Class<?> screen) {
        startToMain();
        driver.settle(1000);
        if (driver.dialog() instanceof NewCustomerDialog) {
            tap("rl"); // the new-customer offer a guest is shown after the version check
        }
        openLink(forwardUrl, screen);
    }

    /** Back on the main screen: a home slot with this link (page type 0) is tapped. */
    void openLink(String forwardUrl, Class<?> screen) {
        driver.settle(1200); // past the router's one-second double-tap guard
        HomeAdsBean.DataBean.ConfigListBean slot = new HomeAdsBean.DataBean.ConfigListBean();
        slot.setForwardUrl(forwardUrl);
        slot.setPageType(0);
        YdRouterUtils.doAction(slot, current());
        await(() -> screen.isInstance(current()));
        driver.settle(1000);
    }

    /** The list on screen: in a pager, the one of the page shown. */
    RecyclerView list(String id) {
        ViewPager pager = current().findViewById(R.id.viewpager);
        if (pager != null && pager.getAdapter() instanceof FragmentPagerAdapter) {
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            return page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
        }
        return (RecyclerView) driver.find(id);
    }

    /** Waits until the list holds n goods. */
    void awaitCount(String id, int n) {
        await(() -> list(id) != null && list(id).getAdapter().getItemCount() == n);
    }

    /** The goods cards the list has laid out (not the grid's background view), in order. */
    List<View> cards(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_home_goods_content) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** The text of one view on each laid-out card (e.g. the goods name), in order. */
    List<String> shown(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        for (View card : cards(list)) {
            out.add(((TextView) card.findViewById(viewId)).getText().toString().trim());
        }
        return out;
    }

    List<String> names(RecyclerView list) {
        return shown(list, R.id.tv_home_goods_content);
    }

    /** Drags the list's refresh layout down from its top, as a user pulling to refresh. */
    void pullToRefresh(RecyclerView list) {
        list.scrollToPosition(0);
        driver.settle(500);
        driver.drag((View) list.getParent(), true);
    }

    /**
     * Taps the list's first goods card and checks that the goods detail route got that goods: the
     * screen on /goods/goodsdetail with it as "commonGoodBean", or, while no class holds that
     * route, ARouter's lost-route warning for the path.
     */
    void tapFirstGoodsOpensDetail(RecyclerView list, String expectedName) {
        routerWarnings.clear();
        driver.settle(400);
        driver.tap(cards(list).get(0));
        Class<?> detail = routeClass("/goods/goodsdetail");
        if (detail == null) {
            await(() -> routerWarnings.toString().contains("/goods/goodsdetail"));
            return;
        }
        await(() -> detail.isInstance(current()));
        CommonGoodBean goods = (CommonGoodBean) current().getIntent().getSerializableExtra("commonGoodBean");
        assertEquals(expectedName, goods.getGoodsName());
    }

    /** The class ARouter's tables give for path, or null. */
    static Class<?> routeClass(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            return null;
        }
    }

}
