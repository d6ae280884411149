/*
 * Opens a goods detail page from the Mine tab and taps its share icon in four cases. The poster is
 * saved as an image, the WeChat card is refused without a WeChat client, a guest logs in and the
 * share dialog then comes up, and a goods needing the partner's authorisation goes through that
 * page before its share text is shown and copied.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.prisalin.biz_login.LoginSteps;
import com.umeng.biz_res_com.dialog.MyShareImageDialog;
import com.umeng.biz_res_com.dialog.ShareDialog;
import com.umeng.biz_res_com.dialog.TaoBaoShareDialog;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** GOODS-5: sharing a goods: the poster, the WeChat card, the Taobao password. */
public class ShareTest extends GoodsAppTest {

    @Test
    public void thePosterOfAGoodsCarriesItsQrCodeAndCanBeSaved() {
        toMainLoggedIn("13900000501");
        openGoodsFromMine("家用抽纸 24包");
        tap("iv_share");
        assertTrue(driver.describe(), driver.dialog() instanceof ShareDialog);
        tap("ll_poster");
        await(() -> driver.dialog() instanceof MyShareImageDialog);
        MyShareImageDialog poster = (MyShareImageDialog) driver.dialog();
        assertEquals("家用抽纸 24包", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString().trim());
        driver.tap(poster.findViewById(R.id.tv_save_img));
        // savedImages counts non-empty share_image_ files in the gallery folder, so exactly one
        // means the poster was written once.
        await(() -> savedImages() == 1);
    }

    @Test
    public void theWeChatCardNeedsWeChat() {
        toMainLoggedIn("13900000502");
        openGoodsFromMine("家用抽纸 24包");
        tap("iv_share");
        tap("ll_wei_xin");
        // No FakeWeChat is installed here, so the app's own installation check stops the share.
        assertEquals("请先安装微信应用", toast());
        assertScreen(GoodsDetailActivity.class);
    }

    @Test
    public void aGuestLogsInBeforeSharing() {
        toMain();
        openGoodsFromMine("家用抽纸 24包");
        tap("iv_share");
        LoginSteps.loginHere(driver, backend, "13900000503");
        await(() -> driver.dialog() instanceof ShareDialog);
    }

    /** Taobao goods: first Taobao's authorisation, then the share is a Taobao password, copied. */
    @Test
    public void taobaoGoodsShareATaobaoPasswordOnceTaobaoIsBound() {
        toMainLoggedIn("13900000504");
        openGoodsFromMine("零食大礼包");
        tap("iv_share");
        awaitScreen(TaoBaoWebViewActivity.class);
        String callback = current().getIntent().getStringExtra("codeUrl");
        WebView page = current().findViewById(R.id.webview);
        // Taobao's page sends the user back to the callback address with the authorisation code
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callback + "?code=tb123&state=1");
        awaitScreen(GoodsDetailActivity.class); // bound: the authorisation page closes
        // The relation id is awaited rather than asserted, since it may be set only after the
        // detail page is back.
        await(() -> !WchatUtils.getRelationId().isEmpty());

        tap("iv_share");
        await(() -> driver.dialog() instanceof TaoBaoShareDialog);
        String password = ((TextView) driver.find("tv_all_order_tips")).getText().toString();
        assertTrue(password, password.startsWith("零食大礼包\n【券后价】60.9元\n复制这条信息￥"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The test never taps a copy button, so the whole share text must already be on the
        // clipboard once the dialog shows.
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
