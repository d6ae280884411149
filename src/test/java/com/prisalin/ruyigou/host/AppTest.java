package com.prisalin.ruyigou.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.prisalin.biz_launcher.GuideActivity;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.commonsdk.base.PushOberver;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.ruyigou.interceptor.BackendRedirectInterceptor;
import com.prisalin.stubbackend.StubBackend;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Base of the tests that walk a job from the app's start: the stand-in backend on a free port, the
 * app pointed at it, storage permission granted, and an AppDriver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend;
    protected AppDriver driver;
    /** ARouter's warnings, among them "There is no route match the path [...]". */
    protected List<String> routerWarnings;

    @BeforeClass
    public static void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty(BackendRedirectInterceptor.BACKEND_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUpDriver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        driver = new AppDriver();
        routerWarnings = driver.routerWarnings;
    }

    /**
     * Each test is a new start of the app, but a library's static state lives on in the JVM
     * where on a device the process would have ended: ARouter would skip its init for the new
     * Application, AndroidUtilCode's SPUtils would keep the old preferences, AppManager the old
     * activities, and YdUtils the last tap (Robolectric's clock starts again, so a first tap would
     * count as a repeat), PushOberver the old screens' listeners.
     */
    @After
    public void endProcess() throws Exception {
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field activities = AppManager.class.getDeclaredField("activityStack");
        activities.setAccessible(true);
        ((List<?>) activities.get(null)).clear();
        setStatic(YdUtils.class, "lastTag", "");
        setStatic(YdUtils.class, "firstTime", 0L);
        PushOberver.getList().clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** From the launcher through the first-start guide and the agreement to the main screen. */
    protected MainActivity startToMain() {
        driver.launch();
        await(() -> current() instanceof GuideActivity);
        tap("btn_guide_enter");
        await(() -> driver.find("bt_confirm") != null);
        tap("bt_confirm");
        return (MainActivity) driver.current();
    }

    /** To the main screen, the popups after start closed. */
    protected void toMain() {
        startToMain();
        closePopups();
    }

    /** To the main screen as a logged-in user (through the login screens), popups closed. */
    protected void toMainLoggedIn(String mobile) {
        toMain();
        LoginSteps.login(driver, backend, mobile);
        closePopups();
    }

    /** Lets the app run until the condition holds; fails after 15 s (slow machines included). */
    protected void await(java.util.function.BooleanSupplier condition) {
        if (!driver.until(condition, 15000)) {
            throw new AssertionError("still waiting, on\n" + driver.describe());
        }
    }

    /** Closes the popups the main screen queues after start (e.g. the new-customer offer). */
    protected void closePopups() {
        driver.closePopups();
    }

    /** Taps the view with this id name or text, then lets the app settle. */
    protected void tap(String key) {
        View view = driver.find(key);
        if (view == null) {
            throw new AssertionError("no view " + key + " on\n" + driver.describe());
        }
        driver.tap(view);
        driver.settle(800);
    }

    protected Activity current() {
        return driver.current();
    }

    /** Waits until the app shows this screen. */
    protected void awaitScreen(Class<?> screen) {
        await(() -> current() != null && current().getClass() == screen);
    }

    protected void assertScreen(Class<?> screen) {
        assertEquals(driver.describe(), screen, current() == null ? null : current().getClass());
    }

    /** The text of the view key on screen, "" when there is none. */
    protected String text(String key) {
        View v = driver.find(key);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    protected boolean visible(String key) {
        View v = driver.find(key);
        return v != null && v.isShown();
    }

    /** Puts value into the text view key, as the keyboard would. */
    protected void type(String key, String value) {
        View v = driver.find(key);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no text view " + key + " on\n" + driver.describe());
        }
        ((TextView) v).setText(value);
        driver.settle(300);
    }

    /** The text of the newest toast, or null (AndroidUtilCode's toasts carry it in their own view). */
    protected static String toast() {
        return AppDriver.toastText(ShadowToast.getLatestToast());
    }

    protected void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Taps a pager's tab and lets the pager move to its page. */
    protected void tapTab(String key) {
        tap(key);
        driver.settle(1500);
    }

    /** Scrolls the list to its end and drags on up, as a user asking for the next page. */
    protected void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(500);
        driver.drag((View) list.getParent(), false);
    }
}
