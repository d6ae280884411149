package com.prisalin.biz_order;

import static org.junit.Assert.assertEquals;
import com.prisalin.ruyigou.host.ServiceEvents;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prisalin.biz_order.activity.ShoppingCardOrderDtailActivity;
import com.umeng.biz_mine.activity.AddAddressActivity;
import com.umeng.biz_mine.activity.PromotCardActivity;
import com.umeng.biz_mine.mvp.BuyCarResultActivity;
import com.umeng.biz_mine.mvp.BuyCardActivity;
import com.umeng.biz_res_com.YdRouterUtils;

import org.junit.Test;

import java.util.List;

/**
 * MINE2-8 and ORDER-4: buying shopping cards (quantity, a new address, order, WeChat pay, which
 * answers unpaid here), the result page, and the unpaid order's detail with its countdown; paying
 * again there; after WeChat's paid result the detail reloads as paid (to ship).
 */
public class BuyCardTest extends OrderAppTest {

    private static final String MOBILE = "13900130041";

    @Test
    public void buyCardsPayFailsThenTheOrdersDetailIsPaid() {
        toMainLoggedIn(MOBILE);
        YdRouterUtils.startActByUrl("/increaselimit");      // the raise-quota link (banner, push, web)
        awaitScreen(PromotCardActivity.class);
        driver.settle(1500);
        tap("tv_tg_btn");
        awaitScreen(BuyCardActivity.class);
        await(() -> "¥0.99".equals(text("tv_per_price")));
        assertEquals("¥99", text("tv_total"));
        tap("iv_add");
        assertEquals("101", text("tv_number"));
        assertEquals("¥99.99", text("tv_total"));

        tap("tv_tg_btn");                                    // no address yet: the code's tip
        awaitToast("请先添加收货地址");
        addAddress();
        assertEquals("李四", text("tv_name"));

        tap("tv_tg_btn");                                    // order, then WeChat pay (not installed)
        awaitScreen(BuyCarResultActivity.class);
        assertEquals("支付失败", text("tv_state"));
        List<String> orders = backend.cardOrderNos(MOBILE);
        String orderNo = orders.get(orders.size() - 1);

        tap("tv_button");                                    // "重新支付": the order's detail
        awaitScreen(ShoppingCardOrderDtailActivity.class);
        await(() -> "待支付".equals(text("tv_state")));
        assertEquals(orderNo, pageText("tv_order_number_value"));
        assertEquals("x 101", text("tv_shopping_card_number"));
        await(() -> text("tv_time").matches("剩余1[45]:\\d\\d自动关闭"));   // the countdown
        tap("bt_commit");
        awaitToast("支付错误");
        assertEquals("待支付", text("tv_state"));

        assertTrue(backend.markCardOrderPaid(orderNo));      // WeChat's notice to the backend ...
        ServiceEvents.weChatReturnsPayResult(0);                     // ... and its result to the app
        await(() -> current() instanceof ShoppingCardOrderDtailActivity && "待发货".equals(text("tv_state")));
        assertEquals(View.GONE, current().findViewById(com.prisalin.biz_order.R.id.cl_commit_order_container).getVisibility());
        assertFalse(backend.markCardOrderPaid(orderNo));     // paid once only
    }

    /** The address row opens the add-address page; its filled form comes back to the buy page. */
    private void addAddress() {
        tap("cons_address");
        awaitScreen(AddAddressActivity.class);
        type("edt_name", "李四");
        type("edt_mobile", "13900130042");
        tap("cl_address");
        tap("tv_sure");
        type("edt_address_detail", "望京街道10号");
        tap("tv_save");
        awaitScreen(BuyCardActivity.class);
        awaitText("tv_name");
    }
}
