/*
 * Bottom sheet that offers a route to a destination in up to three map apps and shows only the
 * apps whose packages are installed. The destination fields are filled by setData, which has to
 * run before an option is tapped; otherwise the routes carry zero coordinates. Each option
 * dismisses the sheet first and then starts an ACTION_VIEW intent for that app's URI scheme. A
 * failure while building or starting the intent is caught and only printed.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.GPSConverterUtils;

public class BottomNavgDialog extends BottomSheetDialog {
    LinearLayout cl_dlg_parent;
    LinearLayout llCancel;
    Listener listener;
    /**
     * Coordinates and name read by the three route methods. Only the qqmap route uses the start
     * point.
     */
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;
    private String endName;

    public BottomNavgDialog(@NonNull Context context, Listener listeners) {
        super(context);
        setContentView(R.layout.biz_dlg_app_nav);
        // design_bottom_sheet is the sheet's container from the material library. Making it
        // transparent lets the rounded background set in initData show.
        View view = findViewById(R.id.design_bottom_sheet);
        if ( view!= null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        cl_dlg_parent = findViewById(R.id.cl_dlg_parent);
        llCancel = findViewById(R.id.ll_cancel);
        TextView tvBaidu = findViewById(R.id.tv_baidu);
        TextView tvGaode = findViewById(R.id.tv_gaode);
        TextView tvTenXun = findViewById(R.id.tv_tenxu);
        listener = listeners;
        initData();
        initListener();

        // Each option's visibility is decided once, when the dialog is constructed, and is not
        // rechecked later.
        if (checkApkExist(context, "com.baidu.BaiduMap")) {
            tvBaidu.setVisibility(View.VISIBLE);
        } else {
            tvBaidu.setVisibility(View.GONE);
        }
        if (checkApkExist(context, "com.autonavi.minimap")) {
            tvGaode.setVisibility(View.VISIBLE);
        } else {
            tvGaode.setVisibility(View.GONE);
        }
        if (checkApkExist(context, "com.tencent.map")) {
            tvTenXun.setVisibility(View.VISIBLE);
        } else {
            tvTenXun.setVisibility(View.GONE);
        }

        tvBaidu.setOnClickListener(v -> {
            dismiss();
            toBaidu();
        });
        tvGaode.setOnClickListener(v -> {
            dismiss();
            toGaodeNavi();
        });

        tvTenXun.setOnClickListener(v -> {
            dismiss();
            toTencent();
        });
    }


    /*百度地图*/
    public void toBaidu() {
        try {
            // 高德坐标先转成百度坐标再导航
            double gaodeLat = endLat;
            double gaodeLon = endLng;
            // The end point is converted twice, once for each component. The baidumap URI gets the
            // converted values, whereas the amapuri and qqmap URIs use endLat/endLng unchanged.
            double baiduLat = GPSConverterUtils.gcj02_To_Bd09(gaodeLat, gaodeLon).getLat();
            double baiduLon = GPSConverterUtils.gcj02_To_Bd09(gaodeLat, gaodeLon).getLon();
            // endName is percent-encoded so characters such as spaces, '|' or '&' cannot break the
            // query string.
            Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    + baiduLat
                    + ","
                    + baiduLon
                    + "|name:"
                    + Uri.encode(endName)
                    + "&mode=driving");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            ActivityUtils.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德直接导航
     */
    public void toGaodeNavi() {
        try {
            // dev=0 and t=0 are passed with the values as given here.
            Uri mUri = Uri
                    .parse("amapuri://route/plan/?dlat="
                            + endLat
                            + "&dlon="
                            + endLng
                            + "&dname="
                            + Uri.encode(endName)
                            + "&dev=0&t=0");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            ActivityUtils.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* *
     * 腾讯地图路径规划
     */
    public void toTencent() {
        try {
            // The start coordinate goes in as raw doubles after fromcoord, and the end name is
            // encoded for the to parameter.
            Uri mUri = Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord="
                    + startLat + "," + startLng + "&to="
                    + Uri.encode(endName) + "&tocoord=" + endLat + "," + endLng
                    + "&referer=YOUR_TENCENT_MAP_KEY");
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Check if the APP is installed（检查APP是否安装)
     *
     */
    public boolean checkApkExist(Context context, String packageName) {
        // An empty or null name is rejected before the package manager is queried.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // Only packages that are currently installed match. Absence is reported
            // by the exception, not a return value.
            context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public interface Listener {
        void save();
    }


    /**
     * The cancel row only dismisses the sheet and starts no intent.
     */
    private void initListener() {
        llCancel.setOnClickListener(v -> dismiss());
    }

    void initData() {
        // Only the first four of the eight radius values are 30, so only the first two corners in
        // the array's order are rounded. The same color resource is passed twice.
        float[] radius = {30f, 30f, 30f, 30f, 0, 0, 0, 0};
        cl_dlg_parent.setBackground(BackGroundUtils.setBackgroupForDynamicForResource(radius, R.color.color_F4F4F4, R.color.color_F4F4F4, 1));
    }


    /**
     * Only stores the values. Call this before show() so that a tap uses the intended destination.
     */
    public void setData(double startLat, double startLng, double endLat, double endLng, String endName) {
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.endName = endName;
    }
}
