/*
 * Shows the detail page for one gas station passed in through the launching Intent, then lets the
 * user pick a fuel grade and a pump gun and pay for it. initView fills the header from the Intent
 * extras and calls getOilStationInfo, which fills fosList and fosChildList; the two grid adapters
 * show these lists. Picking a grade rebuilds the gun list and disables the pay button, and picking
 * a gun enables it. Pressing the button starts a single AMap location fix. The listener stores lat
 * and lng, then checkLoc either asks for confirmation beyond 500 m or calls createOrder, which
 * posts the gas id and gun number and opens the returned URL.
 */
package com.prisalin.biz_launcher.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.dialog.BottomNavgDialog;
import com.umeng.biz_res_com.dialog.FleetinShowPosterDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.PopFleetinConditionAdapter;
import com.prisalin.biz_launcher.bean.FleetinCreatOrderBean;
import com.prisalin.biz_launcher.bean.FleetinDisBean;
import com.prisalin.biz_launcher.bean.FleetinFosBean;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.biz_launcher.bean.OilInfoResBean;
import com.prisalin.biz_launcher.dialog.FleetinDisCheckDialog;
import com.prisalin.biz_launcher.model.FleetinDetailContract;
import com.prisalin.biz_launcher.presenter.FleetinDetailPresenter;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.commonservice.route.RouterUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity reached through the router path below; the station record arrives as the Serializable
 * extra "bean", with the user's coordinates in "lat" and "lng".
 */
@Route(path = "/launcher/launcher_fleetin_detail_activity")
public class FleetinDetailActivity extends BaseActivityView<FleetinDetailPresenter, FleetinDetailContract.View> {


    /**
     * Pay button; btnUi toggles its look and enabled state, and a tap starts location rather than
     * ordering directly.
     */
    private TextView mTvBtn;
    private ConstraintLayout mConsBtn;
    /**
     * Both adapters share one class: mFosAdapter shows fuel grades such as "92#", and mGunAdapter
     * shows gun numbers such as "3号".
     */
    private PopFleetinConditionAdapter mFosAdapter, mGunAdapter;
    /**
     * Station record from the Intent; its gas id keys both network requests and its coordinates
     * feed getDistance and navigation.
     */
    private FleetinListResBean.DataBean.RecordsBean mBean;
    /**
     * Grade chips built in the same order as mOilPriceList, so an index into one is an index into
     * the other; getChildList depends on this.
     */
    private List<FleetinDisBean> fosList = new ArrayList<>();
    /**
     * Gun chips for the currently selected grade; getGunNo reads the selected entry back from
     * here.
     */
    private List<FleetinDisBean> fosChildList = new ArrayList<>();
    private List<OilInfoResBean.DataBean.OilPriceListBean> mOilPriceList;
    /**
     * Grade number of the station record, used to preselect the matching grade once the price list
     * loads.
     */
    private String mOilNo;
    /**
     * Created on the first far-away check and reused afterwards, so its station name is set only
     * once.
     */
    FleetinDisCheckDialog checkDialog;


    @Override
    public FleetinDetailContract.View getContract() {
        return mViewContract;
    }

    /**
     * Empty view contract; this page calls the network helpers directly instead of going through
     * the presenter.
     */
    private FleetinDetailContract.View mViewContract = new FleetinDetailContract.View() {
    };

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.launcher_activity_fleetin_detail;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());

        // The right title area is hidden by default in the layout flow and is shown here as the
        // poster share entry.
        findViewById(R.id.cons_right).setVisibility(View.VISIBLE);
        findViewById(R.id.cons_right).setOnClickListener(v -> {
            sharePoster();
        });

        // Ordering happens only after the location callback fires, so a fresh fix is taken for
        // every tap.
        mTvBtn.setOnClickListener(v -> {
            startLoc();
        });
        // A new grade clears the gun selection, so the button is disabled before the gun list is
        // rebuilt.
        mFosAdapter.setListener(currentPo -> {
            btnUi(false);
            getChildList(currentPo);
        });

        // Any gun pick makes the order complete enough to submit.
        mGunAdapter.setListener(currentPo -> {
            btnUi(true);
        });
        mConsBtn.setOnClickListener(v -> {
            if (mBean != null) {
                showNavChoose(mBean);
            }
        });
    }

    private void showNavChoose(FleetinListResBean.DataBean.RecordsBean bean) {
        // If any of the three map apps is installed, the bottom dialog offers app navigation from
        // the current lat/lng to the station. Otherwise a web navigation URL opens in the common
        // web page.
        if (checkApkExist(this, "com.baidu.BaiduMap") || checkApkExist(this, "com.autonavi.minimap") || checkApkExist(this, "com.tencent.map")) {
            BottomNavgDialog bottomNavgDialog = new BottomNavgDialog(FleetinDetailActivity.this, () -> {
            });
            bottomNavgDialog.setData(lat, lng, bean.getGasAddressLatitude(), bean.getGasAddressLongitude(), bean.getGasName());
            bottomNavgDialog.show();
        } else {
            Bundle b = new Bundle();
            // The URL puts longitude before latitude, e.g. from=116.40,39.90, while the dialog
            // above takes latitude first.
            b.putString("url", "http://uri.amap.com/navigation?from=" + lng + "," + lat
                    + "&to=" + bean.getGasAddressLongitude() + "," + bean.getGasAddressLatitude()
                    + "&mode=car&src=nyx_super");
            b.putString("title", "导航");
            RouterUtils.startActivity("/good/common_activity", b);
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void initData() {

    }


    /**
     * Start as the Intent coordinates, defaulting to 0.0, and are overwritten by each successful
     * location fix.
     */
    private double lat, lng;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mTvBtn = findViewById(R.id.btn);
        TextView mTvTitle = findViewById(R.id.tv_bar_title);
        mTvTitle.setText("全国加油优惠");

        ImageView mIvIcon = findViewById(R.id.iv_icon);
        TextView mTvName = findViewById(R.id.tv_name);
        TextView mTvDis = findViewById(R.id.tv_dis);
        TextView mTvLoc = findViewById(R.id.tv_loc);
        TextView mTvOriginPrice = findViewById(R.id.tv_origin_price);
        TextView mTvPrice = findViewById(R.id.tv_real_price);
        mConsBtn = findViewById(R.id.cons_btn);
        ConstraintLayout mConsDiscount = findViewById(R.id.cl_discounts_container);
        TextView mTvDiscount = findViewById(R.id.tv_home_discounts_content);

        RecyclerView ryoil = findViewById(R.id.ryoil);
        // Four chips per row in both grids.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        ryoil.setLayoutManager(manager);
        mFosAdapter = new PopFleetinConditionAdapter(this);
        ryoil.setAdapter(mFosAdapter);

        RecyclerView rygun = findViewById(R.id.rygun);
        GridLayoutManager gmanager = new GridLayoutManager(this, 4);
        rygun.setLayoutManager(gmanager);
        mGunAdapter = new PopFleetinConditionAdapter(this);
        rygun.setAdapter(mGunAdapter);

        // Only configures the client; locating begins in startLoc.
        initLocation();

        Intent intent = getIntent();
        if (intent != null) {
            lng = intent.getDoubleExtra("lng", 0.0);
            lat = intent.getDoubleExtra("lat", 0.0);
            mBean = (FleetinListResBean.DataBean.RecordsBean) intent.getSerializableExtra("bean");
            if (mBean != null) {
                String name = mBean.getGasName();
                if (!TextUtils.isEmpty(name)) {
                    mTvName.setText(name);
                }
                // Falls back to the big logo when the small one is empty.
                String imageUrl = mBean.getGasLogoSmall();
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = mBean.getGasLogoBig();
                }
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(this, BannerUtils.dp2px(5));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions().transform(roundedCornersTransform);

                Glide.with(this).load(imageUrl).apply(options).into(mIvIcon);
                mTvLoc.setText(mBean.getGasAddress() == null ? "" : mBean.getGasAddress());

                // Distances under 0.005 show as "0" rather than "0.00"; e.g. 0.004 gives "0",
                // 1.236 gives "1.24", followed by the unit from getDistMetrics.
                double dis = mBean.getDist();
                DecimalFormat df = new DecimalFormat("0.00");
                String disStr = "0";
                if (dis >= 0.005) {
                    disStr = df.format(dis);
                }
                String disMetrics = mBean.getDistMetrics();
                String price = mBean.getOilPrice();
                mOilNo = mBean.getOilNo();
                String priceStr = YdUtils.m2YuanStr(price, false);
                String standOilPrice = mBean.getStandardOilPrice();

                String PRICE_SYMOLE = "\u00a5";
                // With priceStr "6.50" and mOilNo "92" this is "¥6.50/L/92#". The yen sign (index
                // 0) is drawn at 8sp, indices 1 to 5 ("6.50") at 18sp, and "/L/92#" keeps the
                // view's size.
                String realContent = PRICE_SYMOLE + priceStr + "/L" + "/" + mOilNo + "#";
                SpannableString spannablePrice = new SpannableString(realContent);
                spannablePrice.setSpan(new AbsoluteSizeSpan(AndroidUtil.sp2px(this, 8)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannablePrice.setSpan(new AbsoluteSizeSpan(AndroidUtil.sp2px(this, 18)), 1, (PRICE_SYMOLE + priceStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                mTvOriginPrice.setText("国标价" + PRICE_SYMOLE + YdUtils.m2YuanStr(standOilPrice, false));
                // ORs in the strike-through flag so the paint's existing flags are kept.
                mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvDis.setText("距您" + disStr + disMetrics);
                mTvPrice.setText(spannablePrice);


                // 惠民优惠：价格无法解析为整数时显示优惠区域
                try {
                    // Decimal strings such as "7.50" or a null price throw NumberFormatException
                    // and reach the catch; if both parse, the container keeps its layout
                    // visibility.
                    int i = Integer.parseInt(mBean.getStandardOilPrice()) - Integer.parseInt(mBean.getOilPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                    mConsDiscount.setVisibility(View.VISIBLE);
                }
            }
        }

        // The button stays disabled until a gun is chosen.
        btnUi(false);
        getOilStationInfo();
    }

    // 查油品属性信息
    private void getOilStationInfo() {
        showLoadingDialog();
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("gasId", mBean.getGasId());
        YDRestClient.post(baseParams, UrlConstant.OIL_SELECT_OILPRICE, new RuYiBaseResponseHandle<OilInfoResBean>(OilInfoResBean.class) {
            @Override
            public void onSuccess(OilInfoResBean result) {
                dismissLoadingDialog();

                // A response counts only when its code equals the handler's successCode; anything
                // else shows the busy toast.
                if (result != null && !TextUtils.isEmpty(result.getCode()) && successCode.equals(result.getCode())) {
                    OilInfoResBean.DataBean data = result.getData();
                    mOilPriceList = data.getOilPriceList();


                    // One grade chip per price entry, in server order. The entry whose number
                    // matches mOilNo as a string is preselected and its guns fill the gun grid,
                    // all unselected. E.g. mOilNo "92" with entries 92 and 95 gives "92#"
                    // selected, "95#", and 92's guns. With no match, no grade is selected and the
                    // gun grid stays empty.
                    for (int i = 0; i < mOilPriceList.size(); i++) {
                        if (("" + mOilPriceList.get(i).getOilNo()).equals(mOilNo)) {
                            fosList.add(new FleetinFosBean(mOilPriceList.get(i).getOilNo() + "#", true));
                            List<OilInfoResBean.DataBean.OilPriceListBean.GunNosBean> gunNos = mOilPriceList.get(i).getGunNos();
                            for (int k = 0; k < gunNos.size(); k++) {
                                fosChildList.add(new FleetinFosBean(gunNos.get(k).getGunNo() + "号", false));
                            }
                        } else {
                            fosList.add(new FleetinFosBean(mOilPriceList.get(i).getOilNo() + "#", false));
                        }
                    }


                    mFosAdapter.addList(fosList);
                    mGunAdapter.addList(fosChildList);
                    mFosAdapter.notifyDataSetChanged();
                    mGunAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
                }
            }

            @Override
            public void onFailure(String error_code, String message) {
                dismissLoadingDialog();
                ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
            }
        });
    }

    private void createOrder() {
        // Saves the selected grade name, e.g. "95#", under the FOS key before the request is sent.
        SPController.getInstance().setValue(SpContants.id.FOS, getOilNo());
        showLoadingDialog();
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("gasId", mBean.getGasId());
        // 0 when no gun is selected or its name does not parse.
        baseParams.put("gunNo", getGunNo());
        YDRestClient.post(baseParams, UrlConstant.OIL_PAYURL, new RuYiBaseResponseHandle<FleetinCreatOrderBean>(FleetinCreatOrderBean.class) {
            @Override
            public void onSuccess(FleetinCreatOrderBean result) {
                dismissLoadingDialog();

                // Success also needs non-empty data, which is the payment URL opened in the common
                // web page with an empty title.
                if (result != null && !TextUtils.isEmpty(result.getCode()) && successCode.equals(result.getCode())
                        && !TextUtils.isEmpty(result.getData())) {
                    Bundle b = new Bundle();
                    b.putString("url", result.getData());
                    b.putString("title", "");
                    RouterUtils.startActivity("/good/common_activity", b);
                } else {
                    ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
                }
            }

            @Override
            public void onFailure(String error_code, String message) {
                dismissLoadingDialog();
                ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
            }
        });
    }

    /**
     * Despite the name, true enables the button with the active style and false disables it with
     * the greyed style.
     */
    private void btnUi(boolean isUnClick) {
        if (isUnClick) {
            mTvBtn.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvBtn.setBackgroundResource(R.drawable.launcher_fleetin_detail_bg);
            mTvBtn.setClickable(true);
            mTvBtn.setEnabled(true);
        } else {
            mTvBtn.setTextColor(getResources().getColor(R.color.white));
            mTvBtn.setBackgroundResource(R.drawable.launcher_fleetin_detail_unbg);
            mTvBtn.setClickable(false);
            mTvBtn.setEnabled(false);
        }
    }


    /**
     * p is the tapped grade's index, which also indexes mOilPriceList because fosList was built in
     * that order. Only that chip ends up selected, and the gun list is rebuilt with nothing
     * selected.
     */
    private void getChildList(int p) {
        for (int i = 0; i < fosList.size(); i++) {
            fosList.get(i).setSelect(i == p);
        }

        List<OilInfoResBean.DataBean.OilPriceListBean.GunNosBean> gunNos = mOilPriceList.get(p).getGunNos();
        fosChildList.clear();
        for (int k = 0; k < gunNos.size(); k++) {
            fosChildList.add(new FleetinFosBean(gunNos.get(k).getGunNo() + "号", false));
        }


        mFosAdapter.addList(fosList);
        mGunAdapter.addList(fosChildList);
        mFosAdapter.notifyDataSetChanged();
        mGunAdapter.notifyDataSetChanged();
    }

    /**
     * Strips the "号" suffix added when the chips were built, so "3号" becomes 3. The last selected
     * chip wins, and the result is 0 if none is selected or parsing fails.
     */
    private int getGunNo() {
        int num = 0;
        try {
            for (int i = 0; i < fosChildList.size(); i++) {
                if (fosChildList.get(i).isSelect()) {
                    num = Integer.parseInt(fosChildList.get(i).getName().replace("号", "").trim());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * Farther than 500 m shows the confirmation dialog, whose confirm callback places the order.
     * The isShowing check stops a second tap from showing it twice. Within 500 m the order is
     * placed at once.
     */
    private void checkLoc() {
        if (getDistance() > 500) {
            if (checkDialog == null) {
                checkDialog = new FleetinDisCheckDialog(activity, () -> {
                    createOrder();
                });
                checkDialog.showLoc(mBean == null ? "" : mBean.getGasName());
            }
            if (!checkDialog.isShowing()) {
                checkDialog.show();
            }
        } else {
            createOrder();
        }
    }

    // 球面余弦公式计算当前位置到加油站的距离（米）
    public double getDistance() {
        // Uses the spherical law of cosines: coordinates are converted from degrees to radians,
        // the central angle is multiplied by 6371 km, then by 1000 for metres. Identical points
        // give acos(1) = 0. A 0.01° latitude gap gives 0.01 × 0.0174533 × 6371 ≈ 1.112 km, i.e.
        // about 1112 m, which triggers the dialog.
        double lat1 = mBean.getGasAddressLatitude();
        double lng1 = mBean.getGasAddressLongitude();

        double radLat1 = lat1 * 0.017453292519943295D;
        double radLat2 = lat * 0.017453292519943295D;
        double R = 6371;  //地球半径
        double distance = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng1 * 0.017453292519943295D
                - lng * 0.017453292519943295D)) * R;
        return  1000*distance;
    }

    private String getOilNo() {
        // "92#" is the fallback when no grade is selected; otherwise the last selected chip's name
        // is returned.
        String oilNo = "92#";
        for (int i = 0; i < fosList.size(); i++) {
            if (fosList.get(i).isSelect()) {
                oilNo = fosList.get(i).getName();
            }
        }
        return oilNo;
    }


    private void sharePoster() {
        FleetinShowPosterDialog dialog = new FleetinShowPosterDialog(this);
        dialog.show();
    }


    /**
     * Only apps that are currently installed match.
     */
    public boolean checkApkExist(Context context, String packageName) {
        // Flags 0 ask only whether the package is known; NameNotFoundException maps to false.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    @SuppressLint("SimpleDateFormat")
    public AMapLocationListener mLocationListener = (AMapLocation amapLocation) -> {
        // Both success and error continue to checkLoc. On error, lat and lng keep their earlier
        // values (the Intent's or a previous fix), so the distance uses those. A null result only
        // hides the loading dialog and places no order.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                Log.e("AmapSuccess", "location :" + amapLocation.toString());
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                dismissLoadingDialog();
                checkLoc();
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                dismissLoadingDialog();
                checkLoc();
            }
        } else {
            dismissLoadingDialog();
        }
    };

    /**
     * Battery-saving, single-shot mode: each startLoc yields at most one callback on
     * mLocationListener.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否返回最新定位请求时间
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);
    }


    /**
     * stopLocation before startLoc restarts the one-shot request on every tap. The loading dialog
     * shown here is dismissed by the listener.
     */
    private void startLoc() {
        if (mLocationClient != null) {
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            // 启动定位
            mLocationClient.startLocation();
            showLoadingDialog();
        }
    }

    private void destroyLocation() {
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
            // Cleared so that a late startLoc call skips the destroyed client.
            mLocationClient = null;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base teardown.
        destroyLocation();
    }
}
