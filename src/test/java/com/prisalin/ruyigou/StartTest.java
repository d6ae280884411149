package com.prisalin.ruyigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.prisalin.biz_launcher.GuideActivity;
import com.prisalin.biz_launcher.SplashActivity;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.dialog.ServiceContractDialog;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.ruyigou.host.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

/** CORE-2, HOME-1: from the launcher through the guide to the main screen and its tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstStartGoesThroughTheGuideToTheTabs() {
        driver.launch();
        await(() -> current() instanceof GuideActivity);

        tap("btn_guide_enter");
        await(() -> driver.dialog() instanceof ServiceContractDialog);
        assertTrue(current() instanceof MainActivity);
        tap("bt_confirm");
        assertFalse(driver.dialog() instanceof ServiceContractDialog);
        closePopups();
        assertTrue(SPController.getInstance().getBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, false));

        ViewPager pages = current().findViewById(com.prisalin.biz_launcher.R.id.viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        tap("tv_main_bottom_mine");
        assertEquals(3, pages.getCurrentItem());
        assertNotNull(driver.find("点击登录"));
        tap("tv_main_bottom_order");
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void refusedStoragePermissionOffersTheSettingsOrCloses() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(driver.launch() instanceof SplashActivity);
        await(() -> driver.find("申请文件读写权限") != null);
        tap("取消");
        await(() -> current() == null);
    }
}
