/*
 * Fires links of the app's scheme at it as a view intent from outside any activity and checks
 * where each lands. A shared-goods link reaches the shared goods list whether the app is running
 * or starting cold, an opennative link is routed to goods detail, and any other path just starts
 * the app at its splash or guide screen. The cold-start and other-link tests skip toMain, so no
 * screen of the app is up when the link arrives.
 */
package com.umeng.biz_res_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.prisalin.biz_launcher.SplashActivity;
import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.ruyigou.host.AppDriver;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailActivity;
import com.umeng.biz_search.mvp.SearchGoodMiddleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** GOODS-12: links of the app's scheme, opened from outside the app (WakeActivity). */
public class DeepLinkTest extends GoodsAppTest {

    /**
     * goodsIdList is comma-separated; the first test expects it split in order into the orderIDs
     * extra, e.g. PDD101,PDD102 becomes [PDD101, PDD102], and the cold-start test expects
     * channel=1 to arrive as the string extra "1".
     */
    private static final String SHARED = "prisalin.bestbuy://sharedetail?goodsIdList=PDD101,PDD102&searchId=s1&channel=1";

    /** Opens link as the system does for a tap on it elsewhere. */
    static void openLink(AppDriver driver, String link) {
        Application app = RuntimeEnvironment.getApplication();
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not an activity; Android refuses such a start without it.
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.settle(500);
    }

    @Test
    public void aSharedGoodsLinkOpensTheSharedGoodsWhileTheAppRuns() {
        toMain();
        openLink(driver, SHARED);
        awaitScreen(SearchGoodMiddleActivity.class);
        assertEquals(Arrays.asList("PDD101", "PDD102"), current().getIntent().getStringArrayListExtra("orderIDs"));
        await(() -> driver.find("家用抽纸 24包") != null);
    }

    /** Mended: on a cold start the splash screen dropped the link's goods on the way to the main screen. */
    @Test
    public void aSharedGoodsLinkOnAColdStartGoesThroughTheStartToTheSharedGoods() throws Exception {
        File marker = new File(Environment.getExternalStorageDirectory() + "/PrisaLin/splashinfos.txt"); // started before
        // The folder is made first, since createNewFile does not create missing parent folders.
        marker.getParentFile().mkdirs();
        marker.createNewFile();
        openLink(driver, SHARED);
        // The first wait accepts any screen on the way so the cold start is given time; only then
        // is the shared goods list itself awaited.
        await(() -> current() instanceof SplashActivity || current() instanceof MainActivity || current() instanceof SearchGoodMiddleActivity);
        awaitScreen(SearchGoodMiddleActivity.class);
        assertEquals("1", current().getIntent().getStringExtra("channel"));
        await(() -> driver.find("不锈钢保温杯 500ml") != null);
    }

    @Test
    public void anOpenNativeLinkGoesWhereTheRouterSends() {
        toMain();
        openLink(driver, "prisalin.bestbuy://opennative/channel/goodsdetail?channel=1&goodsid=PDD101");
        awaitScreen(GoodsDetailActivity.class);
        await(() -> "家用抽纸 24包".equals(text("tv_goods_content")));
    }

    @Test
    public void anyOtherLinkStartsTheApp() {
        openLink(driver, "prisalin.bestbuy://somewhere");
        await(() -> current() instanceof SplashActivity || current() instanceof com.prisalin.biz_launcher.GuideActivity);
        assertTrue(driver.describe(), current() instanceof SplashActivity || current() instanceof com.prisalin.biz_launcher.GuideActivity);
    }
}
