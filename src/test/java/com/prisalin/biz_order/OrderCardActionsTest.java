/*
 * Copies the first order card's number and checks that it reaches the system clipboard. Then it
 * taps the card's goods area on two channel tabs and checks each tips dialog.
 */
package com.prisalin.biz_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.umeng.biz_res_com.dialog.AppAllOrderDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** ORDER-2: an order card's number is copied, a tap on its goods shows the channel's tips. */
public class OrderCardActionsTest extends OrderAppTest {

    @Test
    public void copyTheNumberAndTapForTheChannelsTips() {
        toMainLoggedIn("13900130011");
        openOrderCentre();
        // The number is read before copying so it can be compared with the clipboard afterwards.
        String orderSn = text("tv_delivery_order_number_value");
        tap("tv_copy");
        awaitToast("复制成功");
        // This is Robolectric's clipboard service, which holds whatever the app put into its
        // primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderSn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap("ll_goods_container");                                  // a Taobao order
        assertTrue(driver.dialog() instanceof AppAllOrderDialog);
        assertEquals("请至淘宝APP查看订单详情、物流等信息", text("tv_all_order_tips"));
        // The dialog's button closes it, so driver.dialog() becomes null.
        tap("我知道了");
        assertNull(driver.dialog());

        // After the tab switch, the same view key finds that channel's first card, and its dialog
        // text must differ.
        tab("京东");
        tap("ll_goods_container");
        assertEquals("请至京东APP或小程序查看订单详情、物流等信息", text("tv_all_order_tips"));
    }
}
