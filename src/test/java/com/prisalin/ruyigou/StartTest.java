package com.prisalin.ruyigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.GuideActivity;
import com.prisalin.biz_launcher.SplashActivity;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.dialog.ServiceContractDialog;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.ruyigou.host.AppDriver;
import com.prisalin.ruyigou.interceptor.BackendRedirectInterceptor;
import com.prisalin.stubbackend.StubBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CORE-2, HOME-1: from the launcher through the guide to the main screen and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StubBackend.start(0);
        System.setProperty(BackendRedirectInterceptor.BACKEND_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver driver = new AppDriver();
        assertTrue(driver.launch() instanceof SplashActivity);
        driver.settle(2500);
        assertEquals(GuideActivity.class, driver.current().getClass());

        driver.tap(driver.find("btn_guide_enter"));
        driver.settle(3000);
        assertTrue(driver.current() instanceof MainActivity);
        assertTrue(driver.dialog() instanceof ServiceContractDialog);
        driver.tap(driver.find("bt_confirm"));
        driver.settle(1000);
        assertNull(driver.dialog());
        assertTrue(SPController.getInstance().getBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, false));

        ViewPager pages = driver.current().findViewById(com.prisalin.biz_launcher.R.id.viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        driver.tap(driver.find("tv_main_bottom_mine"));
        driver.settle(500);
        assertEquals(3, pages.getCurrentItem());
        assertNotNull(driver.find("点击登录"));
        driver.tap(driver.find("tv_main_bottom_order"));
        driver.settle(500);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void refusedStoragePermissionOffersTheSettingsOrCloses() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.settle(500);
        assertNotNull(driver.find("申请文件读写权限"));
        driver.tap(driver.find("取消"));
        driver.settle(500);
        assertNull(driver.current());
    }
}
