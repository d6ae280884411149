/*
 * A guest taps the new-customer dialog shown at start, logs in on the login screen it opens, and
 * lands on the web page. The test then calls the page's bridge object directly, as the page's
 * script would, passing a list with one goods image. The dialog this raises must show one goods
 * slot and hide the second, and its leave button must return to the main screen.
 */
package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_login.activity.LoginActivity;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.dialog.WaitConfirmDialog;

import org.junit.Test;

import java.lang.reflect.Field;

/**
 * FREE-6: a guest takes the new-customer offer, logs in as a new user, reaches the free-order page;
 * the page's back call (JS ydAppNewUserFreeGoBack with one goods) asks to stay or leave.
 */
public class FreeNewUserTest extends FreeSteps {

    @Test
    public void newUserOfferLeadsToTheFreeOrderPageAndItsLeaveQuestion() throws Exception {
        startToMain();
        // startToMain is used rather than toMain, because toMain would close this queued dialog.
        await(() -> driver.dialog() instanceof NewCustomerDialog);
        tap("iv");
        awaitScreen(LoginActivity.class);
        // loginHere is used because the login screen is already open.
        LoginSteps.loginHere(driver, backend, "13912340701");
        awaitScreen(ExpressDiscountWebActivity.class);

        ExpressDiscountWebActivity page = (ExpressDiscountWebActivity) current();
        // The bridge object is read by reflection from the page's androidToJs field.
        Field js = ExpressDiscountWebActivity.class.getDeclaredField("androidToJs");
        js.setAccessible(true);
        ((ExpressDiscountWebActivity.AndroidToJs) js.get(page)).ydAppNewUserFreeGoBack("{\"list\":[\"" + backend.baseUrl() + "img/fg101.png\"]}");
        await(() -> driver.dialog() instanceof WaitConfirmDialog);
        assertEquals(View.VISIBLE, driver.dialog().findViewById(com.umeng.biz_res_com.R.id.cons_one).getVisibility());
        // INVISIBLE, not GONE: the empty second slot keeps its space in the layout.
        assertEquals(View.INVISIBLE, driver.dialog().findViewById(com.umeng.biz_res_com.R.id.cons_two).getVisibility());
        tap("残忍离开");
        awaitScreen(MainActivity.class);
        // The main screen may show a dialog of its own, so the test only requires that it is not
        // the wait dialog.
        assertTrue(driver.dialog() == null || !(driver.dialog() instanceof WaitConfirmDialog));
    }
}
