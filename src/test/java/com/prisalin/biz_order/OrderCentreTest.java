/*
 * Checks the order centre through the UI in three ways. Channel tabs and status sub-tabs filter
 * the list, and the list pages as it scrolls. A router link's channel parameter selects the tab
 * the page opens on. A logged-out user tapping My orders is sent to login and then continues to
 * the order centre. Each test waits for the first list through awaitText, because the activity
 * appearing does not mean its data has loaded.
 */
package com.prisalin.biz_order;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_order.activity.OrderContainerActivity;
import com.prisalin.biz_login.activity.LoginActivity;
import com.umeng.biz_res_com.YdRouterUtils;

import org.junit.Test;

/** ORDER-1: the order centre's channel tabs and status sub-tabs list the user's orders. */
public class OrderCentreTest extends OrderAppTest {

    @Test
    public void orderCentreListsEachChannelAndStatusPageByPage() {
        toMainLoggedIn("13900130001");
        openOrderCentre();
        // 全部 / 全部: the newest order first, 20 of the 27 orders, the rest on scrolling down
        assertTrue(text("tv_order_description").endsWith("纯棉短袖T恤男夏季"));
        assertEquals("待返现", text("tv_order_state"));
        // The first page holds 20 rows. Scrolling to the end loads the next page, so 20 + 7 gives
        // the 27 expected.
        assertEquals(20, rows());
        scrollToEnd((RecyclerView) driver.find("recyclerView"));
        assertEquals(27, rows());

        tab("拼多多");
        // A status sub-tab filters within the channel already chosen, here giving one order.
        tab("已返现");
        assertEquals(1, rows());
        assertTrue(text("tv_order_description").endsWith("抽纸家用整箱30包"));
        assertEquals("x2", text("tv_count"));
        tab("无效订单");
        // An empty list shows this placeholder text, which is checked instead of a row count.
        assertNotNull(driver.find("您还没有订单哦"));
    }

    @Test
    public void anOrderLinkOpensItsChannel() {
        toMainLoggedIn("13900130002");
        // The query's channel value picks the channel tab that the page opens on.
        YdRouterUtils.startActByUrl("/tabbar/order?channel=2"); // as a push or banner link opens it
        awaitScreen(OrderContainerActivity.class);
        driver.settle(1500);
        awaitText("tv_delivery_order_number_value");
        // The two leading spaces are part of the expected text.
        assertEquals("  蓝牙耳机无线降噪", text("tv_order_description"));
        assertEquals(1, rows());
    }

    @Test
    public void myOrdersWhileLoggedOutAsksForLoginThenOpens() {
        // Starts without a login; the launch popups are closed so the Mine tab taps reach their
        // views.
        startToMain();
        LoginSteps.closePopups(driver);
        tapMyOrders();
        awaitScreen(LoginActivity.class);
        // After logging in on this screen, the app goes on to the order centre instead of back to
        // Mine.
        LoginSteps.loginHere(driver, backend, "13900130003");
        await(() -> current() instanceof OrderContainerActivity);
        awaitText("tv_delivery_order_number_value");
        assertTrue(text("tv_order_description").endsWith("纯棉短袖T恤男夏季"));
    }
}
