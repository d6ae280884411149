/*
 * Checks the coarse-location permission for the Fleetin list screen, asks for it when needed, and
 * then tells the attached view to start locating. checkLocationPermissions is the entry point. It
 * reads the current grant through hasLocationPermission, then either calls startLoc at once or
 * goes through requestLocation. requestLocation asks the user through RxPermissions and calls
 * startLoc only on a grant, showing a short toast otherwise. The presenter contract and initData
 * are empty.
 */
package com.prisalin.biz_launcher.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.biz_launcher.activity.FleetinListActivity;
import com.prisalin.biz_launcher.model.FleetinListContract;
import com.prisalin.biz_launcher.model.FleetinListModel;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class FleetinListPresenter extends BaseActivityPreseter<FleetinListActivity, FleetinListModel, FleetinListContract.Preseter> {

    /**
     * Only ACCESS_COARSE_LOCATION is requested, and hasLocationPermission checks that same
     * permission, so the two must be changed together.
     */
    private String[] needPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    private FleetinListContract.Preseter mPreseterContract = new FleetinListContract.Preseter() {

    };

    @Override
    public FleetinListContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public FleetinListModel getModel() {
        return new FleetinListModel(this);
    }

    private void initData() {

    }

    private void startLoc() {
        // Both the view and its contract are null-checked, so a missing one skips the call instead
        // of throwing.
        if (getView() != null && getView().getContract() != null) {
            getView().getContract().startLoc();
        }
    }

    /**
     * @param baseActivity 开启定位
     */
    public void checkLocationPermissions(BaseActivity baseActivity) {
        if (hasLocationPermission(baseActivity)) {
            startLoc();
        } else {
            requestLocation(baseActivity);
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocation(BaseActivity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // The callback gets true only when every permission in needPermissions is granted; with
        // this single entry, that is the coarse-location grant.
        rxPermissions.request(needPermissions).subscribe(aBoolean -> {
            if (aBoolean) {
                startLoc();
            } else {
                Toast.makeText(context, "没有权限无法定位", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @return 判断定位权限
     */
    private boolean hasLocationPermission(BaseActivity context) {
        // Before API 23, permissions are granted at install time, so true is returned without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0需要动态获取权限
            return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            return true;
        }
    }

}
