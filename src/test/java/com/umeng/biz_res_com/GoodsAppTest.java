package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.ruyigou.host.AppTest;


/** GOODS tests: the main screen with its start popups closed, goods from the Mine tab's list. */
public abstract class GoodsAppTest extends AppTest {

    /** To the main screen, popups closed. */
    protected void toMain() {
        startToMain();
        LoginSteps.closePopups(driver);
    }

    /** To the main screen as a logged-in user (through the login screens). */
    protected void toMainLoggedIn(String mobile) {
        toMain();
        LoginSteps.login(driver, backend, mobile);
        LoginSteps.closePopups(driver);
    }

    /** Mine tab → the goods of its "为你推荐" list whose title holds name → its detail page. */
    protected void openGoodsFromMine(String name) {
        tap("tv_main_bottom_mine");
        for (int i = 0; i < 20 && driver.find(name) == null; i++) {
            driver.settle(300);
            ((androidx.recyclerview.widget.RecyclerView) driver.find("recyclerView")).scrollBy(0, 300); // scrolls down to the list
        }
        tap(name);
        driver.settle(2000);
    }

    protected String text(String id) {
        // by id on the whole page (a view below the fold counts too)
        int res = current().getResources().getIdentifier(id, "id", current().getPackageName());
        return ((TextView) current().findViewById(res)).getText().toString();
    }

    protected void assertScreen(Class<?> screen) {
        assertEquals(driver.describe(), screen, current().getClass());
    }
}
