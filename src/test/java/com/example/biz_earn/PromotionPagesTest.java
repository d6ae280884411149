/*
 * Taps three entries on the make-money card and checks that each opens the web container with a
 * url ending in the expected page and, when one is given, the expected title. assertPage goes back
 * after each page and waits until the web container is gone, so the next entry is tapped on the
 * card.
 */
package com.example.biz_earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.biz_res_com.CommonWebActivity;

import org.junit.Test;

/** EARN-3: the card's entries open the promoter, share-rule and save-money pages in the web container. */
public class PromotionPagesTest extends EarnSteps {

    @Test
    public void cardEntriesOpenTheirPages() {
        openMakeMoney("13800009501");
        assertPage("tv_get_fans", "h5/html/promoter.html", "拉粉赚钱");
        assertPage("tv_share_rule", "h5/html/shareGoods.html", "分享攻略");
        assertPage("tv_save_money", "h5/html/saveMoney.html", null);
    }

    private void assertPage(String entry, String page, String title) {
        tap(entry);
        await(() -> current() instanceof CommonWebActivity);
        assertTrue(current().getIntent().getStringExtra("url").endsWith(page));
        // A null title skips the title check, as for the save-money page.
        if (title != null) {
            assertEquals(title, current().getIntent().getStringExtra("title"));
        }
        driver.back();
        driver.settle(800);
        await(() -> !(current() instanceof CommonWebActivity));
    }
}
