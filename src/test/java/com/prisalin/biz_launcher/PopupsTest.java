/*
 * Checks the popups the main screen queues after start. A guest's new-customer offer leads to
 * login from its image. The offer appears only after the agreement dialog is confirmed, once both
 * linked pages were opened and left. A notification reminder appears when the system has
 * notifications off, and its cancel stores a preference.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.biz_login.activity.LoginActivity;
import com.prisalin.commonsdk.h5.BaseJsBridge;
import com.prisalin.commonsdk.h5.WebViewActivity;
import com.prisalin.commonsdk.utils.SPController;
import com.umeng.biz_res_com.dialog.ToNotificationSettingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** MORE-8: the popups queued after the version check. */
public class PopupsTest extends MoreSteps {

    @Test
    public void guestOfferLeadsToLogin() {
        startToMain();
        driver.settle(1000);
        assertTrue(driver.describe(), driver.dialog() instanceof NewCustomerDialog);
        // Tapping the offer's image, not its close button, is what sends a guest to login.
        tap("iv");
        driver.settle(1000);
        assertScreen(LoginActivity.class);
    }

    @Test
    public void theOfferShowsOnceAfterBothAgreementLinksWereRead() {
        driver.launch();
        await(() -> current() instanceof GuideActivity);
        tap("btn_guide_enter");
        await(() -> driver.find("bt_confirm") != null);
        for (String link : new String[]{"隐私政策", "服务协议"}) {
            assertNull(driver.tap(link));
            // Each link opens the web page, and going back through the page's own JS bridge call
            // returns to the agreement dialog before the next link.
            awaitScreen(WebViewActivity.class);
            ((BaseJsBridge) driver.pageBridge()).ydAppGoBack("{}"); // the page's back
            await(() -> driver.find("bt_confirm") != null);
        }
        tap("bt_confirm");
        driver.settle(1500);
        assertTrue(driver.describe(), driver.dialog() instanceof NewCustomerDialog);
        tap("iv_close");
        driver.settle(1500);
        assertFalse(driver.describe(), driver.dialog() instanceof NewCustomerDialog);
    }

    @Test
    public void notificationReminderFollowsWhenNotificationsAreOff() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off before start so that, once toMainPastOffer has closed the
        // offer, the reminder is the dialog on screen.
        shadowOf(nm).setNotificationsEnabled(false);
        toMainPastOffer();
        assertTrue(driver.describe(), driver.dialog() instanceof ToNotificationSettingDialog);
        tap("tv_cancel");
        assertFalse(driver.dialog() instanceof ToNotificationSettingDialog);
        // Cancelling still stores authorizeNotification as true.
        assertTrue(SPController.getInstance().getBooleanValue("authorizeNotification", false));
    }
}
