package com.umeng.biz_mine.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.prisalin.commonsdk.base.PushOberver;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activity.AddAddressActivity;
import com.umeng.biz_mine.activity.InviteShareFreeOrderActivity;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeActivity;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.freeorder.FreeOrderGoodDetailActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Steps shared by area FREE's tests: the free-order hub from its link, claiming a goods. */
public abstract class FreeSteps extends AppTest {

    /** From the launcher, logged in as mobile, to the hub through its link (a home slot, message or popup). */
    protected void toHub(String mobile) {
        startToMain();
        LoginSteps.login(driver, backend, mobile);
        closePopups();
        YdRouterUtils.startActByUrl("/activity/share/freebuy");
        awaitScreen(ShareFreeOfChargeActivity.class);
        await(() -> driver.find("tv_total_point") != null && driver.find("tv_goods_name") != null);
    }

    /** Back on the hub, then 残忍离开 in its leave question: the main screen. */
    protected void leaveHub() {
        driver.settle(1200); // the dialog ignores a tap within a second of the back press
        driver.back();
        await(() -> driver.find("bt_confirm_exit") != null);
        tap("残忍离开");
        awaitScreen(com.prisalin.biz_launcher.activity.MainActivity.class);
    }

    /** Scrolls the hub's header (activity image, invites in progress) away, as a swipe up does. */
    protected void scrollToGoods() {
        ((AppBarLayout) current().findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        driver.settle(500);
    }

    /** Opens the goods showing name on the hub, and its claim sheet. */
    protected void openClaim(String name) {
        scrollToGoods();
        tap(name);
        awaitScreen(FreeOrderGoodDetailActivity.class);
        tap("免费领取");
        await(() -> driver.find("tv_ad_get") != null && (visible("cons_address") || visible("cons_address_empty")));
    }

    /** On the claim sheet without an address: adds one on the address screen it opens. */
    protected void addAddress(String name, String mobile, String detail) {
        tap("cons_ad");
        awaitScreen(AddAddressActivity.class);
        type("edt_name", name);
        type("edt_mobile", mobile);
        type("edt_address_detail", detail);
        tap("cl_address");
        tap("tv_sure");
        tap("tv_save");
        await(() -> visible("cons_address"));
    }

    /** Claims the goods showing name (adding an address first when the user has none): on its invite page. */
    protected void claim(String name) {
        openClaim(name);
        if (!visible("cons_address")) {
            addAddress("张三", "13800138000", "幸福路1号");
        }
        tap("tv_ad_get");
        awaitScreen(InviteShareFreeOrderActivity.class);
        await(() -> text("tv_num").length() > 0);
    }

}
