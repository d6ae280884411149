package com.prisalin.ruyigou.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.prisalin.biz_launcher.GuideActivity;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.ruyigou.interceptor.BackendRedirectInterceptor;
import com.prisalin.stubbackend.StubBackend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that walk a job from the app's start: the stand-in backend on a free port, the
 * app pointed at it, storage permission granted, and an AppDriver.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend;
    protected AppDriver driver;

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

    /** Lets the app run until the condition holds; fails after 15 s (slow machines included). */
    protected void await(java.util.function.BooleanSupplier condition) {
        if (!driver.until(condition, 15000)) {
            throw new AssertionError("still waiting, on\n" + driver.describe());
        }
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
}
