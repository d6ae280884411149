/*
 * Checks the version check at start against releases the backend publishes. A newer release offers
 * the update dialog and downloads the apk, and the current release offers nothing. A skipped
 * release is stored and the popup queue moves on to the new-customer offer. A forced release hides
 * skip and survives back. Stored skip and download flags are cleared before each test, and the
 * usual release is restored after.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.biz_launcher.versionupdate.VersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** MORE-6: the version check after the agreement, against the backend's newest release. */
public class VersionUpdateTest extends MoreSteps {

    /** The app's SPUtils outlives a test: forget a skipped version and a finished download. */
    @Before
    public void forgetUpdates() {
        SPUtils.getInstance().remove("appLatestVerison");
        SPUtils.getInstance().remove("apk_success");
    }

    @After
    public void restoreRelease() {
        // sameVersionIsNotOffered publishes nothing, so it relies on this restored release not
        // being newer than the app.
        backend.publishRelease("2.0.1", 1020001, 1000000);
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        backend.publishRelease("2.1.0", 1020100, 1000000);
        Activity main = startToMain();
        assertTrue(driver.describe(), driver.dialog() instanceof VersionUpdateDialog);
        assertEquals("2.1.0", text("tv_version_name"));
        assertEquals("发现新版本", text("tv_update_title"));

        tap("bt_confirm");
        boolean sdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        // The apk is named after the version and lands in the external cache when storage is
        // mounted, otherwise in the internal cache.
        File apk = new File(sdCard ? main.getExternalCacheDir() : main.getCacheDir(), "2.1.0.apk");
        assertTrue(driver.until(() -> SPUtils.getInstance().getBoolean("apk_success", false), 5000));
        assertTrue(apk.length() > 0);
        // A skippable update closes once the apk is handed to the installer.
        assertFalse(driver.describe(), driver.dialog() instanceof VersionUpdateDialog);
    }

    @Test
    public void sameVersionIsNotOffered() {
        startToMain();
        driver.settle(1000);
        assertFalse(driver.dialog() instanceof VersionUpdateDialog);
    }

    @Test
    public void skippedVersionIsRememberedAndQueueGoesOn() {
        backend.publishRelease("2.1.0", 1020100, 1000000);
        startToMain();
        tap("iv_cancel");
        assertEquals("2.1.0", SPUtils.getInstance().getString("appLatestVerison"));
        assertTrue(driver.describe(), driver.dialog() instanceof NewCustomerDialog);
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        // Only the third argument differs from the skippable case, and raising it to the new
        // version code makes the update forced.
        backend.publishRelease("2.1.0", 1020100, 1020100);
        startToMain();
        assertTrue(driver.dialog() instanceof VersionUpdateDialog);
        assertFalse(visible("iv_cancel"));
        driver.back();
        driver.settle(500);
        assertTrue(driver.dialog() instanceof VersionUpdateDialog);
    }
}
