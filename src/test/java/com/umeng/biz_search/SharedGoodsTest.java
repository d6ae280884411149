/*
 * Opens lists of shared goods from outside the app, either through MainActivity launch extras or
 * through a wake link to WakeActivity. Both lead to SearchGoodMiddleActivity, whose rv_goods rows
 * are read by name. A launch with no channel must keep the main screen and send no shareList
 * request. main builds the launch intent, and startFromOutside adds FLAG_ACTIVITY_NEW_TASK and
 * lets the app settle.
 */
package com.umeng.biz_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.umeng.biz_res_com.WakeActivity;
import com.umeng.biz_search.mvp.SearchGoodMiddleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * SEARCH-3: the goods shared by ids, opened from MainActivity's launch data (a cold start: a running
 * MainActivity is singleTask and takes new launch data through onNewIntent) or a wake link.
 */
public class SharedGoodsTest extends SearchTestBase {

    @Test
    public void launchDataWithOrderIdsOpensTheSharedGoods() {
        String requests = requestsDuring(() -> {
            // Three ids on channel "5": JD201 is not expected among the rows, and TB702 and TB501
            // keep the order they were sent in.
            startFromOutside(main(new ArrayList<>(Arrays.asList("TB702", "TB501", "JD201")), "5"));
            awaitActivity(SearchGoodMiddleActivity.class);
            driver.settle(1000);
        });
        assertTrue(requests, requests.contains("POST /front/bestbuy/client/shareList -> 2000"));
        assertEquals("the channel's goods, in the order shared", Arrays.asList("零食 薯片", "零食大礼包"), names(list("rv_goods")));

        assertOpensGoodsDetail(() -> tap("零食 薯片"), "TB702");
    }

    @Test
    public void aShareDetailLinkWhileTheAppRunsOpensTheSharedGoods() {
        // The app is already running on Home, so the link arrives while MainActivity is alive.
        toHome();
        startFromOutside(new Intent(RuntimeEnvironment.getApplication(), WakeActivity.class)
                .setData(Uri.parse("prisalin.bestbuy://sharedetail?goodsIdList=JD201,JD203&channel=2&searchId=s-9")));
        awaitActivity(SearchGoodMiddleActivity.class);
        driver.settle(1000);
        assertEquals(Arrays.asList("无线蓝牙耳机", "电动牙刷"), names(list("rv_goods")));
        // ivleft returns from the shared list to MainActivity.
        tap("ivleft");
        awaitActivity(MainActivity.class);
    }

    @Test
    public void launchDataWithoutAChannelStaysOnTheMainScreen() {
        String requests = requestsDuring(() -> {
            // Only the channel is missing; an id and a searchId are still sent.
            startFromOutside(main(new ArrayList<>(Arrays.asList("TB702")), null));
            driver.settle(2000);
        });
        assertEquals(MainActivity.class, current().getClass());
        assertFalse(requests, requests.contains("shareList"));
    }

    /**
     * The ids are an ArrayList because putStringArrayListExtra takes only that type.
     */
    private static Intent main(ArrayList<String> ids, String channel) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putStringArrayListExtra("orderIDs", ids)
                .putExtra("channel", channel)
                .putExtra("searchId", "s-1");
    }
}
