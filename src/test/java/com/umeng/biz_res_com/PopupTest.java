/*
 * Restarts the backend once for the class with a single activity popup named goods-day, whose link
 * leads to a goods detail page; all three tests share that backend. One test follows the popup to
 * its goods and buys twice, one checks the picture's size and the close icon, and one stores a
 * record that today's showing already happened and expects no popup.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_login.LoginSteps;
import com.umeng.biz_res_com.dialog.GeneralActivityDialog;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

/**
 * GOODS-10: the home activity popup, once a day by its rules; its link (GOODS-1) leads to a goods
 * that asks for the daily buying limit (GOODS-3).
 */
public class PopupTest extends GoodsAppTest {

    @BeforeClass
    public static void popupOfTheDay() {
        // The third test stores its showing record under this activityName; timeEveryDay 1 with
        // intervalDays 1 allows one showing a day.
        restartBackendWith(data -> data.add("popups", JsonParser.parseString("[{\"activityName\":\"goods-day\","
                + "\"title\":\"好物日\",\"imageUrl\":\"/img/popup-goods-day.png\",\"needLogin\":false,"
                + "\"forwardUrl\":\"/channel/goodsdetail?channel=1&goodsid=PDD101\",\"pageType\":0,\"flagType\":1,"
                + "\"channel\":1,\"extraInfo\":{\"timeEveryDay\":1,\"intervalDays\":1}}]").getAsJsonArray()));
    }

    @Test
    public void thePopupLeadsToItsGoodsWhichCanBeBoughtOnceADay() {
        startToMain();
        awaitPopup();
        tap("iv");
        awaitScreen(GoodsDetailActivity.class);
        await(() -> "家用抽纸 24包".equals(text("tv_goods_content")));

        tap("tv_buy");
        LoginSteps.loginHere(driver, backend, "13900001001");
        // The first buy of the day gets as far as the prompt to open the partner's app; cancelling
        // keeps the user on the page for the second buy.
        await(() -> driver.find("真香集想要打开拼多多") != null); // today's link
        tap("取消");
        driver.settle(1500);
        tap("tv_buy");
        await(() -> "您当天购买的数量已超出限制，请明天再来～".equals(toast()));
        assertScreen(GoodsDetailActivity.class);
    }

    @Test
    public void thePopupShowsItsPictureAtTheScreensWidthAndItsCloseIconClosesIt() {
        startToMain();
        awaitPopup();
        ImageView picture = (ImageView) driver.find("iv");
        await(() -> picture.getDrawable() != null);
        driver.settle(500);
        // The picture spans the screen width less 80dp in pixels; e.g. at 1080px wide and density
        // 3, 80dp is 240px and the width is 840.
        assertEquals(current().getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(80), picture.getWidth());
        assertTrue(picture.getHeight() > 0);
        tap("iv_close");
        driver.settle(1000);
        assertFalse(driver.describe(), driver.dialog() instanceof GeneralActivityDialog);
        assertTrue(current() instanceof MainActivity);
    }

    @Test
    public void thePopupShownAsOftenAsItsDayAllowsStaysAway() {
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("goods-day", "{\"lastShowDate\":\"" + today + "\",\"startDate\":\"" + today
                        + "\",\"showedCount\":1,\"timeEveryDay\":1,\"intervalDays\":1}").commit();
        startToMain();
        driver.settle(3000);
        // Up to three other popups may still come; each is checked not to be the activity popup,
        // then closed.
        for (int i = 0; i < 3 && driver.dialog() != null; i++) {
            assertFalse(driver.describe(), driver.dialog() instanceof GeneralActivityDialog);
            tap("iv_close");
        }
        assertTrue(current() instanceof MainActivity);
    }

    /** Closes the popups queued before the activity popup (e.g. the new-customer offer). */
    private void awaitPopup() {
        // At most five rounds of one second; any other dialog with a close icon is closed
        // meanwhile, and the assert below fails if the activity popup never came.
        for (int i = 0; i < 5 && !(driver.dialog() instanceof GeneralActivityDialog); i++) {
            driver.settle(1000);
            if (driver.dialog() != null && !(driver.dialog() instanceof GeneralActivityDialog) && driver.find("iv_close") != null) {
                tap("iv_close");
            }
        }
        assertTrue(driver.describe(), driver.dialog() instanceof GeneralActivityDialog);
    }
}
