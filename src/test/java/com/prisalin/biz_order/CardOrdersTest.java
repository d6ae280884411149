package com.prisalin.biz_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.prisalin.biz_order.activity.ShoppingCardOrderDtailActivity;

import org.junit.Test;

/**
 * ORDER-3: the order centre's shopping-card tab lists the card orders by state; ORDER-4 from the
 * list: a shipped order's detail shows its carrier and waybill.
 */
public class CardOrdersTest extends OrderAppTest {

    @Test
    public void cardOrdersByStateAndAShippedOrdersDetail() {
        toMainLoggedIn("13900130031");
        openOrderCentre();
        tab("购物卡");
        assertEquals(2, rows());                              // newest first
        assertEquals("待发货", text("tv_order_state"));
        assertEquals("x200", text("tv_shopping_card_number"));

        tab("待付款");
        assertNotNull(driver.find("您还没有订单哦"));
        tab("已发货");
        assertEquals(1, rows());
        assertEquals("x100", text("tv_shopping_card_number"));
        assertEquals("¥99", text("tv_total_price"));
        tap("tv_copy");
        awaitToast("复制成功");

        tap("tv_shopping_card_number");                       // the order row
        awaitScreen(ShoppingCardOrderDtailActivity.class);
        assertEquals("已发货", text("tv_state"));
        assertEquals("韵达快递", pageText("tv_company_name"));
        assertEquals("4312889917005", pageText("tv_delivery_order_number_value"));
        assertEquals("张三", text("tv_name"));
        assertEquals(View.GONE, current().findViewById(com.prisalin.biz_order.R.id.tv_time).getVisibility());
    }
}
