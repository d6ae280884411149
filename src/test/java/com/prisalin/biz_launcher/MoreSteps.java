package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_res_com.YdRouterUtils;



/** Steps shared by area MORE's tests. */
public abstract class MoreSteps extends AppTest {

    /** To the main screen, closing the new-customer offer a guest is shown after the version check. */
    protected void toMainPastOffer() {
        startToMain();
        driver.settle(1000);
        if (driver.dialog() instanceof NewCustomerDialog) {
            tap("rl");
        }
    }

    /** Scrolls the home feed until the entry showing text is on screen, then taps it. */
    protected void tapHomeEntry(String text) {
        RecyclerView feed = current().findViewById(R.id.recyclerView);
        for (int i = 0; i < feed.getAdapter().getItemCount() && driver.find(text) == null; i++) {
            feed.scrollToPosition(i);
            driver.settle(300);
        }
        tap(text);
        driver.settle(1000);
    }

    /** Follows a configured link (a home slot, message or popup link) the way the app does. */
    protected void followLink(String url) {
        YdRouterUtils.startActByUrl(url);
        driver.settle(1500);
    }

}
