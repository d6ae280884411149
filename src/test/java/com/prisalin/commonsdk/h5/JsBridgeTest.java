/*
 * Calls the "nativeApp" bridge methods directly on the coupon page that WebSteps' openCouponPage
 * opens. It then checks either the screens that open or the JavaScript the bridge sent back, read
 * through lastJs. Each call takes a JSON string, and replies reach the page as javascript: URLs
 * naming a callback with one quoted argument. A test keeps one bridge reference across login or
 * navigation detours, so later calls go to the page that first asked. Malformed arguments are
 * expected to change nothing on screen.
 */
package com.prisalin.commonsdk.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_login.activity.LoginActivity;
import com.umeng.biz_res_com.CommonWebActivity;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.dialog.AppShareDialog;
import com.umeng.biz_res_com.dialog.GetFansSharePosterDialog;
import com.umeng.biz_res_com.dialog.MySimpleSharePosterDialog;
import com.umeng.biz_res_com.dialog.ShareDialog;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** GOODS-8: the JS bridge "nativeApp", called as the page would call it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // saving a picture decodes it again for the gallery
public class JsBridgeTest extends WebSteps {

    /** The harmless mistake: a guest's page asks for the token; login comes first, then the page gets it. */
    @Test
    public void tokenAsksAGuestToLogInFirstThenReachesThePage() {
        toMain();
        openCouponPage();
        bridge().ydAppGetUserInfo("{\"isLogin\":false}"); // no login asked for: the page gets no user
        driver.settle(300);
        // lastJs is the most recent script loaded into the page; the whole string, quotes
        // included, must match.
        assertEquals("javascript:nativeCallJSUserInfo('')", lastJs());

        BaseJsBridge bridge = bridge();
        // With isLogin true, a guest is sent to LoginActivity, and the token reply waits until
        // login finishes and the page is back.
        bridge.ydAppGetUserToken("{\"isLogin\":true}");
        driver.settle(800);
        assertScreen(LoginActivity.class);
        LoginSteps.loginHere(driver, backend, "13900000091");
        await(() -> current() instanceof ExpressDiscountWebActivity);
        assertTrue(token().length() > 0);
        // The reply carries the same token that token() reads from storage.
        assertEquals("javascript:nativeCallJSUserToken('" + token() + "')", lastJs());

        bridge.ydAppGetUserInfo("{\"isLogin\":true}");
        driver.settle(300);
        // The first argument is the failure message, so a mismatch prints the actual script.
        assertTrue(lastJs(), lastJs().startsWith("javascript:nativeCallJSUserInfo('{") && lastJs().contains("\"mobile\":\"13900000091\""));
        // Once logged in, this call sends the token through nativeCallJSSendToken and opens no
        // login screen.
        bridge.ydApplogin("{}");
        driver.settle(300);
        assertEquals("javascript:nativeCallJSSendToken('" + token() + "')", lastJs());
    }

    /** Mended: the poster of ydAppShareHB asked for a 0×0 QR bitmap and threw. */
    @Test
    public void sharesShowTheirSheetsAndPosters() {
        toMain();
        openCouponPage();
        BaseJsBridge bridge = bridge();
        bridge.ydAppShareHB("{\"title\":\"邀请\",\"url\":\"https://www.shop.example/h5/a.html\",\"imageUrl\":\"https://www.shop.example/h5/a.html\"}");
        driver.settle(500);
        assertTrue(driver.describe(), driver.dialog() instanceof MySimpleSharePosterDialog);
        // Closing the popups means each later dialog() check sees only the next share's dialog.
        driver.closePopups();

        bridge.ydAppShare("{\"title\":\"真香集\",\"timeLineTitle\":\"真香集省钱\",\"url\":\"https://www.shop.example/\",\"msg\":\"m\"}");
        driver.settle(500);
        assertTrue(driver.dialog() instanceof AppShareDialog);
        assertTrue(driver.describe(), driver.find("微信好友") != null && driver.find("朋友圈") != null);
        driver.closePopups();

        bridge.ydAppShareWXOrPoster("{\"title\":\"t\",\"url\":\"https://www.shop.example/\",\"posterUrl\":\"https://www.shop.example/p.png\"}");
        driver.settle(500);
        assertTrue(driver.dialog() instanceof ShareDialog);
        // This entry in the share sheet replaces the sheet with the poster dialog.
        tap("生成海报");
        assertTrue(driver.describe(), driver.dialog() instanceof MySimpleSharePosterDialog);
        driver.closePopups();

        bridge.ydAppShareAddFansHB("{\"url\":\"https://www.shop.example/h5/html/promoterGetFans.html\"}");
        driver.settle(500);
        assertTrue(driver.dialog() instanceof GetFansSharePosterDialog);
    }

    @Test
    public void savePictureStoresItInTheAlbum() {
        toMain();
        openCouponPage();
        // A base64 string in the picture field, which the bridge decodes into the image it saves.
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
        bridge().ydAppSavePictureToAlbum("{\"picture\":\"" + png + "\"}");
        await(() -> "图片已成功保存至相册".equals(toast()));
        // Only names starting with share_image_ are listed; exactly one must exist, and it must be
        // non-empty.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "PrisaLin").listFiles((dir, name) -> name.startsWith("share_image_"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void navigationCallsOpenWhatThePageAsksFor() {
        toMain();
        openCouponPage();
        BaseJsBridge bridge = bridge();
        bridge.ydAppGetWebTitle("{\"title\":\"领券中心\"}");
        driver.settle(300);
        assertEquals("领券中心", text("tv_bar_title"));

        // The route's title query is percent-encoded UTF-8. The page opened shows it decoded as 帮助
        // and loads the url parameter.
        bridge.ydAppIconConfig("{\"forwardUrl\":\"/webPage?title=%E5%B8%AE%E5%8A%A9&url=https://www.shop.example/h5/html/help.html\"}");
        await(() -> current() instanceof CommonWebActivity);
        assertEquals("帮助", text("tv_bar_title"));
        assertEquals("https://www.shop.example/h5/html/help.html", loadedUrl());
        tap("iv_back");
        assertScreen(ExpressDiscountWebActivity.class);

        // The goods title is awaited because the detail activity appears before its data has
        // loaded.
        bridge.ydAppOpenChannelGoods("{\"channel\":1,\"goodsId\":\"PDD101\"}");
        await(() -> current() instanceof GoodsDetailActivity);
        await(() -> driver.find("家用抽纸 24包") != null);
        tap("iv_back");
        assertScreen(ExpressDiscountWebActivity.class);

        // Closing the page finishes the web activity, so the main screen is on top again.
        bridge.ydAppCloseCurPage("{}");
        driver.settle(500);
        assertScreen(MainActivity.class);
    }

    /** What the code checks: a call it can't read is dropped; sharing goods asks a guest to log in. */
    @Test
    public void unreadableCallsAreDroppedAndGoodsSharingAsksAGuestToLogIn() {
        toMain();
        openCouponPage();
        BaseJsBridge bridge = bridge();
        // Each of these cannot be parsed as a JSON object, so each call must be dropped: no new
        // screen and no dialog.
        bridge.ydAppOpenChannelGoods("not json");
        bridge.ydAppIconConfig("{");
        bridge.ydAppShareWXOrPoster("");
        driver.settle(500);
        assertScreen(ExpressDiscountWebActivity.class);
        assertNull(driver.dialog());

        // Unlike opening goods, sharing them needs a login, so a guest is sent to LoginActivity.
        bridge.ydAppShareChannelGoods("{\"channel\":1,\"goodsId\":\"PDD101\"}");
        await(() -> current() instanceof LoginActivity);
    }
}
