package com.umeng.biz_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_res_com.bean.CommonGoodBean;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SEARCH area's tests: the way from the start to the search screen, the goods rows a
 * list shows, the user's pulls on a list, what ARouter could not route, and the requests the
 * backend answered.
 */
public abstract class SearchTestBase extends AppTest {
    /** From the start to the Home tab, past the popups the main screen shows a guest. */
    protected void toHome() {
        startToMain();
        closePopups();
    }

    /** From the start to the Home tab, then its search bar. */
    protected void toSearch() {
        toHome();
        tap("cl_home_tile_search");
        awaitActivity(com.umeng.biz_search.mvp.SearchActivity.class);
    }

    /**
     * Lets the app run until the activity on top is of this class (ARouter's navigation goes
     * through its interceptors on a worker thread first).
     */
    protected void awaitActivity(Class<? extends Activity> type) {
        await(() -> current() != null && current().getClass() == type);
    }

    /** Starts an activity as another app or the system would, and lets the app settle. */
    protected void startFromOutside(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.settle(2500);
    }

    /** The goods list the user sees (the current tab's). */
    protected RecyclerView list(String idName) {
        View v = driver.find(idName);
        if (!(v instanceof RecyclerView)) {
            throw new AssertionError("no list " + idName + " on\n" + driver.describe());
        }
        return (RecyclerView) v;
    }

    /** The names of the goods rows the list has laid out, top down. */
    protected List<String> names(RecyclerView list) {
        return texts(list, "tv_home_goods_content");
    }

    /** The text of the view with this id name in each laid-out row, top down. */
    protected List<String> texts(RecyclerView list, String idName) {
        int id = list.getResources().getIdentifier(idName, "id", list.getContext().getPackageName());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString().trim());
            }
        }
        return out;
    }

    /** The shown prices of the laid-out rows ("¥19.9" → 19.9). */
    protected List<Double> prices(RecyclerView list) {
        List<Double> out = new ArrayList<>();
        for (String p : texts(list, "tv_price_yuan")) {
            out.add(Double.parseDouble(p.replace("¥", "")));
        }
        return out;
    }

    /** The goods the list's adapter holds (all loaded pages). */
    protected int rowCount(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Taps a goods and asserts the app went to the goods detail route: its activity opened with
     * that goods, or, while no activity has that route, ARouter reported it lost.
     */
    protected void assertOpensGoodsDetail(Runnable tapOnGoods, String goodsId) {
        Activity before = current();
        routerWarnings.clear();
        tapOnGoods.run();
        driver.until(() -> current() != before || !routerWarnings.isEmpty(), 10000);
        Postcard detail = ARouter.getInstance().build("/goods/goodsdetail");
        try {
            LogisticsCenter.completion(detail);
        } catch (NoRouteFoundException e) {
            boolean lost = false;
            for (String w : routerWarnings) {
                lost |= w.contains("[/goods/goodsdetail]");
            }
            assertTrue("not routed to /goods/goodsdetail; router said " + routerWarnings, lost);
            return;
        }
        assertEquals(detail.getDestination(), current().getClass());
        CommonGoodBean bean = (CommonGoodBean) current().getIntent().getSerializableExtra("commonGoodBean");
        assertEquals(goodsId, bean.getGoodsId());
    }

    /** The backend's log lines ("POST /path -> code") printed while action ran. */
    protected String requestsDuring(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        old.print(log);
        return log.toString();
    }
}
