package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GOODS-6 and the WeChat card of GOODS-5, with WeChat as if installed (FakeWeChat): what the app
 * hands to WeChat.
 */
public class WeChatShareTest extends GoodsAppTest {

    /** One goods whose image cannot be fetched. */
    @BeforeClass
    public static void goodsWithoutImage() {
        restartBackendWith(data -> {
            for (JsonElement g : data.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject();
                if (goods.get("goodsId").getAsString().equals("PDD102")) {
                    goods.addProperty("goodsImageUrl", "http://127.0.0.1:1/img/missing.png");
                }
            }
        });
    }

    /** The app's download page from the points tasks (MINE2-4): "share the app", to a WeChat chat. */
    @Test
    public void theAppsPageGoesToAWeChatChat() {
        toMainLoggedIn("13900000601");
        FakeWeChat weChat = FakeWeChat.install();
        tap("tv_user_shopping_card_balance"); // Mine tab: points → the tasks page
        await(() -> driver.find("tv_account") != null && "110".equals(((android.widget.TextView) driver.find("tv_account")).getText().toString()));
        ((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerview")).scrollToPosition(0); // the task list reloads
        driver.settle(1200);
        View row = driver.find("分享如意购给好友 +20");
        while (row.findViewById(R.id.bt_action) == null) {
            row = (View) row.getParent();
        }
        driver.tap(row.findViewById(R.id.bt_action));
        driver.settle(800);
        tap("ll_wei_xin");
        await(() -> !weChat.sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("【下载】百万人用的网购省钱利器！", req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("h5/shareQrCode/index.html"));
    }

    /** Mended: a goods image that could not be fetched threw, no card went out, the loading stayed. */
    @Test
    public void aGoodsCardGoesOutWithoutAThumbnailWhenTheImageCannotBeFetched() {
        toMainLoggedIn("13900000602");
        FakeWeChat weChat = FakeWeChat.install();
        openGoodsFromMine("不锈钢保温杯 500ml");
        tap("iv_share");
        tap("ll_wei_xin");
        await(() -> !weChat.sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.sent.get(0);
        assertEquals("不锈钢保温杯 500ml", req.message.title);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.startsWith("pages/goods/goods-details/goods-details?goodsid=PDD102&platForm=1&shareUserId="));
        assertNull(req.message.thumbData);
        driver.settle(300);
        assertFalse(driver.describe(), driver.dialog() instanceof com.prisalin.commonsdk.utils.CommonLoadingDialog);
    }
}
