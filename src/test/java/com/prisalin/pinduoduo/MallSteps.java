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

    /** Paths ARouter found no class for (its warning names them). */
    final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void watchRouter() {
        ARouter.setLogger(new ILogger() {
            public void showLog(boolean b) { }
            public void showStackTrace(boolean b) { }
            public void debug(String tag, String m) { }
            public void info(String tag, String m) { }
            public void warning(String tag, String m) { lostRoutes.add(m); }
            public void error(String tag, String m) { }
            public void error(String tag, String m, Throwable t) { }
            public void monitor(String m) { }
            public boolean isMonitorMode() { return false; }
            public String getDefaultTag() { return "ARouter"; }
        });
    }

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

    /** Scrolls the list to its end and drags on up, as a user asking for more. */
    void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(500);
        drag((View) list.getParent(), false);
    }

    /** Drags the list's refresh layout down from its top, as a user pulling to refresh. */
    void pullToRefresh(RecyclerView list) {
        list.scrollToPosition(0);
        driver.settle(500);
        drag((View) list.getParent(), true);
    }

    /** A finger drag over the middle four fifths of the layout, down or up. */
    private void drag(View refreshLayout, boolean down) {
        int top = refreshLayout.getHeight() / 10;
        int bottom = refreshLayout.getHeight() - top;
        int fromY = down ? top : bottom;
        int toY = down ? bottom : top;
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 6; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 6f, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        driver.settle(1500);
    }

    /**
     * Taps the list's first goods card and checks that the goods detail route got that goods: the
     * screen on /goods/goodsdetail with it as "commonGoodBean", or, while no class holds that
     * route, ARouter's lost-route warning for the path.
     */
    void tapFirstGoodsOpensDetail(RecyclerView list, String expectedName) {
        lostRoutes.clear();
        driver.settle(400);
        driver.tap(cards(list).get(0));
        Class<?> detail = routeClass("/goods/goodsdetail");
        if (detail == null) {
            await(() -> lostRoutes.toString().contains("/goods/goodsdetail"));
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
