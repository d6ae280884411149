package com.prisalin.biz_launcher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.ruyigou.host.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the HOME area's tests: a tall screen so that the whole Home feed is on screen, the way
 * to the Home tab past the new-customer popup, what ARouter could not route, and the requests the
 * backend answered.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class HomeTestBase extends AppTest {
    /** The activities created since the test began. */
    protected final List<Class<?>> created = new ArrayList<>();

    @Before
    public void watchActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a.getClass()); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Starts the app to the Home tab and closes the new-customer popup a guest is shown. */
    protected MainActivity toHome() {
        MainActivity main = startToMain();
        driver.settle(1500);
        if (driver.dialog() != null && driver.find("iv_close") != null) {
            tap("iv_close");
        }
        return main;
    }

    /**
     * The app went to path: the activity ARouter routes there was created since the test began,
     * or, while no activity has that route, ARouter reported it lost.
     */
    protected void assertRoutedTo(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        boolean opened = false;
        try {
            LogisticsCenter.completion(postcard);
            opened = created.contains(postcard.getDestination());
        } catch (NoRouteFoundException e) {
            // no activity has this route yet
        }
        boolean lost = false;
        for (String w : routerWarnings) {
            lost |= w.contains("[" + path + "]");
        }
        assertTrue("not routed to " + path + "; created " + created + ", router said " + routerWarnings, opened || lost);
    }

    /** The text views of a list's rows, in order. */
    protected List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(t.getText().toString().trim());
            }
        }
        return out;
    }

    /** The first view under root showing exactly this text. */
    protected View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under root showing text. */
    protected void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " on\n" + driver.describe());
        }
        driver.tap(v);
        driver.settle(800);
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

    /**
     * The goods list of the page a pager shows (under Robolectric a pager's smooth scroll never
     * runs, so the page is found by its place rather than by what is on screen).
     */
    protected RecyclerView listOfCurrentPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.hot_recyclerView);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    protected void backToMain() {
        while (!(current() instanceof MainActivity)) {
            driver.back();
            driver.settle(800);
        }
    }
}
