package com.prisalin.biz_order;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.biz_order.activity.OrderContainerActivity;
import com.prisalin.ruyigou.host.AppTest;

import org.robolectric.shadows.ShadowToast;

/** ORDER tests: a logged-in user on the main screen, the order centre from the Mine tab. */
public abstract class OrderAppTest extends AppTest {

    /** Mine tab → "我的订单" (cl_mini_order, below the profile card). */
    protected void tapMyOrders() {
        tap("tv_main_bottom_mine");
        for (int i = 0; i < 10 && driver.find("cl_mini_order") == null; i++) {
            ((RecyclerView) driver.find("recyclerView")).scrollBy(0, 300);
            driver.settle(300);
        }
        tap("cl_mini_order");
    }

    /** Mine tab → "我的订单" → the order centre, its first list loaded. */
    protected void openOrderCentre() {
        tapMyOrders();
        await(() -> current() instanceof OrderContainerActivity);
        driver.settle(1500);
        awaitText("tv_delivery_order_number_value");
    }

    /** Taps a tab (channel or status) by its title and waits for its list to load. */
    protected void tab(String title) {
        tap(title);
        driver.settle(2500);
    }

    /** The rows of the list on screen (scrolling down to its end loads the next pages). */
    protected int rows() {
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        return list.getAdapter().getItemCount();
    }

    /** The text of the view id on the whole page (below the fold too). */
    protected String pageText(String id) {
        View v = current().findViewById(current().getResources().getIdentifier(id, "id", current().getPackageName()));
        return ((TextView) v).getText().toString();
    }

    /** Waits until the view key shows (with some text, when it is a text view). */
    protected void awaitText(String key) {
        await(() -> driver.find(key) != null
                && (!(driver.find(key) instanceof TextView) || ((TextView) driver.find(key)).length() > 0));
    }

}
