/*
 * Checks the gas-station list opened from the Home tab's channel link, and the station detail that
 * leads on to payment. toStations logs in, grants both location permissions, sets a fixed position
 * as a system property and follows the link, then waits for three stations; forgetPosition clears
 * that property after each test. stations reads names from the list's laid-out child rows only,
 * and the 3000dp-tall screen lets all of them lay out at once.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.prisalin.biz_launcher.activity.FleetinDetailActivity;
import com.prisalin.biz_launcher.activity.FleetinListActivity;
import com.prisalin.biz_launcher.dialog.FleetinDisCheckDialog;
import com.prisalin.biz_login.LoginSteps;
import com.umeng.biz_res_com.CommonWebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MORE-1, MORE-2: gas stations near the position the location stand-in reports, then refuelling. */
@Config(qualifiers = "w400dp-h3000dp")
public class GasStationTest extends MoreSteps {

    @After
    public void forgetPosition() {
        System.clearProperty(AMapLocationClient.POSITION_PROPERTY);
    }

    private void toStations(String mobile) {
        toMainPastOffer();
        LoginSteps.login(driver, backend, mobile);
        // Granted before the link is followed; the last test shows that without the permissions
        // the list does not open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, "31.2304,121.4737");
        followLink("/channellist?channel=7"); // the link of the Home tab's 加油 icon
        assertScreen(FleetinListActivity.class);
        await(() -> stations().size() == 3);
    }

    @Test
    public void stationsSortAndFilterAndANearStationLeadsToPayment() {
        toStations("13700000071");
        assertEquals(Arrays.asList("中石化人民广场站", "中石油南京西路站", "壳牌徐家汇站"), stations());

        tap("tv_dis");
        tap("价格最低");
        // Sorting by lowest price reverses the default order of these three stations.
        await(() -> stations().get(0).equals("壳牌徐家汇站"));
        assertEquals(Arrays.asList("壳牌徐家汇站", "中石油南京西路站", "中石化人民广场站"), stations());

        tap("tv_fos");
        tap("95#");
        // The 95# filter drops the one station that does not sell it and keeps the other two in
        // the default order.
        await(() -> stations().size() == 2);
        assertEquals(Arrays.asList("中石油南京西路站", "中石化人民广场站"), stations());

        tap("tv_fos");
        tap("98#"); // no station sells it
        await(() -> driver.find("附近暂无加油站") != null);
        assertTrue(stations().isEmpty());
        // Switching back to 95# restores the two stations, so the detail page is reached from a
        // filtered list.
        tap("tv_fos");
        tap("95#");
        await(() -> stations().size() == 2);

        tap("中石化人民广场站");
        assertScreen(FleetinDetailActivity.class);
        await(() -> driver.find("3号") != null);
        // The pay button stays disabled until a gun number is chosen.
        assertFalse(driver.find("btn").isEnabled());
        tap("3号");
        assertTrue(driver.find("btn").isEnabled());
        tap("btn");
        await(() -> current() instanceof CommonWebActivity);
        String url = current().getIntent().getStringExtra("url");
        // The expected prefix is the backend base without its trailing slash, then the pay page
        // with gasId and the chosen gun 3; startsWith tolerates any further query parameters.
        assertTrue(url, url.startsWith(backend.baseUrl().replaceAll("/$", "") + "/h5/oil/pay.html?gasId=G1001&gunNo=3"));
    }

    @Test
    public void aFarStationAsksBeforeItOrders() {
        toStations("13700000072");
        tap("壳牌徐家汇站");
        assertScreen(FleetinDetailActivity.class);
        await(() -> driver.find("4号") != null);
        tap("4号");
        tap("btn");
        await(() -> driver.dialog() instanceof FleetinDisCheckDialog);
        // The dialog names the far station that was chosen; confirming it still goes on to the web
        // page.
        assertEquals("壳牌徐家汇站", ((TextView) driver.find("tv_dis_loc")).getText().toString());
        tap("btn_ok");
        await(() -> current() instanceof CommonWebActivity);
    }

    @Test
    public void withoutTheLocationPermissionTheStationsStayClosed() {
        toMainPastOffer();
        LoginSteps.login(driver, backend, "13700000073");
        followLink("/channellist?channel=7"); // the link of the Home tab's 加油 icon
        // Without the permissions the link leaves the current screen in place and a toast asks for
        // location access.
        assertFalse(current() instanceof FleetinListActivity);
        assertEquals("真香集需要获取定位权限", ShadowToast.getTextOfLatestToast());
    }

    /** The station names the list shows, top to bottom. */
    private List<String> stations() {
        List<String> names = new ArrayList<>();
        RecyclerView list = current().findViewById(com.prisalin.biz_order.R.id.recyclerView);
        // Null when the current screen has no such list, so callers polling through await get an
        // empty list instead of an exception.
        if (list == null) {
            return names;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a tv_name TextView are skipped.
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name instanceof TextView) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }
}
