/*
 * Shows a paged list of fuel stations near the device, filtered by a fuel grade and sorted by one
 * of two orders picked in a dropdown popup. Loading starts with a presenter permission check, then
 * a one-shot location fix whose listener stores latitude and longitude and posts the list request.
 * The response either replaces the list on page 1, appends to it, or swaps in an empty-state
 * adapter. Pull-to-refresh repeats the whole location path from page 1, while load-more and popup
 * choices only resend the request with the stored coordinates. The select flags in the two option
 * lists, pageNum and type are shared state read by the request builder and the tab handlers.
 */
package com.prisalin.biz_launcher.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.func_http.user.YDRestClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.dialog.BottomNavgDialog;
import com.umeng.biz_res_com.dialog.FleetinShowPosterDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.FleetinListAdapter;
import com.prisalin.biz_launcher.adapter.FleetinListDataEmptyAdapter;
import com.prisalin.biz_launcher.adapter.PopFleetinConditionAdapter;
import com.prisalin.biz_launcher.bean.FleetinDisBean;
import com.prisalin.biz_launcher.bean.FleetinFosBean;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.biz_launcher.model.FleetinListContract;
import com.prisalin.biz_launcher.presenter.FleetinListPresenter;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/launcher/launcher_fleetin_activity")
public class FleetinListActivity extends BaseActivityView<FleetinListPresenter, FleetinListContract.View> {

    /**
     * 0 为 离当前 最近
     * 1 为 fos
     */
    private int type = 0;
    /**
     * Arrow icons for the two condition tabs; they are loaded and given bounds in onResume,
     * because setCompoundDrawables shows nothing for a drawable whose bounds are empty.
     */
    private Drawable mDrawableUp;
    private Drawable mDrawableDown;
    private TextView mTvDis;
    private TextView mTvFos;
    private LinearLayout mLlCondition;
    private PopupWindow mPopupWindow;
    private PopFleetinConditionAdapter mPopConditionAdapter;
    private List<FleetinListResBean.DataBean.RecordsBean> mBeanList;
    private FleetinListAdapter mFleetinListAdapter;
    private FleetinListDataEmptyAdapter mDataEmptyAdapter;
    /**
     * Holds the station list adapter and, after the first successful response, the empty-state
     * adapter; addEmptyData then keeps only one of the two attached.
     */
    private DelegateAdapter delegateAdapter;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Coordinates of the last successful fix; both stay 0.0 until then and are sent with every
     * list request and navigation call.
     */
    private double lat;
    private double lng;
    /**
     * Page index starting at 1. It is reset to 1 on refresh or a new condition, raised by
     * load-more, and lowered again when a later page fails. For example, a failed page 3 leaves it
     * at 2, so the next load-more asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * Set in initListener and cleared by the first successful response, which is the point where
     * the empty-state adapter is first attached.
     */
    private boolean isFirst = false;

    @Override
    public FleetinListContract.View getContract() {
        return mViewContract;
    }

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_fleetin_list;
    }

    @Override
    protected void initListener() {
        isFirst = true;
        findViewById(R.id.cons_right).setVisibility(View.VISIBLE);
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        findViewById(R.id.cons_right).setOnClickListener(v -> {
            //分享海报
            sharePoster();
        });
        // Tapping the active tab while its popup is open closes the popup and resets both
        // headings. Otherwise the tapped tab becomes type, gets the highlight colour and up arrow,
        // the other tab is greyed with the down arrow, and the popup shows this tab's options.
        findViewById(R.id.ll_dis).setOnClickListener(v -> {
            if (type == 0) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    updateSearchTitle();
                    return;
                }
            }
            type = 0;
            mTvDis.setTextColor(getResources().getColor(R.color.color_FABE00));
            mTvDis.setCompoundDrawables(null, null, mDrawableUp, null);
            mTvFos.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvFos.setCompoundDrawables(null, null, mDrawableDown, null);
            showPopWindow();
        });
        // Same toggle as the distance tab, with type 1 selecting the fuel grade options.
        findViewById(R.id.ll_fos).setOnClickListener(v -> {
            if (type == 1) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    updateSearchTitle();
                    return;
                }
            }
            type = 1;
            mTvFos.setTextColor(getResources().getColor(R.color.color_FABE00));
            mTvFos.setCompoundDrawables(null, null, mDrawableUp, null);

            mTvDis.setTextColor(getResources().getColor(R.color.color_2E2A20));
            mTvDis.setCompoundDrawables(null, null, mDrawableDown, null);
            showPopWindow();
        });

        // Refresh restarts from the permission check, so a new location fix is taken before page 1
        // is requested again; refreshLayout must already have been assigned by initView here.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            FleetinListPresenter preseter = getPreseter();
            preseter.checkLocationPermissions(this);
        });
        // Load-more skips locating and reuses the stored coordinates for the next page.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageNum++;
            requestOilStationList();
        });
    }

    /**
     * Ends both the refresh and load-more indicators after 300 ms; it is called after every
     * response and on location failure so neither spinner stays on.
     */
    private void completeLoadHotGoods() {
        refreshLayout.finishRefresh(300);
        refreshLayout.finishLoadMore(300);
    }

    @Override
    public void initData() {
        FleetinListPresenter preseter = getPreseter();
        // Permission handling sits in the presenter; getContract exposes mViewContract, whose
        // method starts locating.
        preseter.checkLocationPermissions(this);
    }


    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_bar_title)).setText("全国加油优惠");
        // These IDs and colours come from the biz_order module's R class, so the inflated layout
        // must contain views with those IDs.
        refreshLayout = findViewById(com.prisalin.biz_order.R.id.refreshLayout);
        recyclerView = findViewById(com.prisalin.biz_order.R.id.recyclerView);
        SmartRefreshLayoutUtils.loadHeadColor(com.prisalin.biz_order.R.color.transparent,
                com.prisalin.biz_order.R.color.color_484848, this, refreshLayout);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        mBeanList = new ArrayList<>();
        mFleetinListAdapter = new FleetinListAdapter(mBeanList, this, layoutHelper);

        delegateAdapter.addAdapter(mFleetinListAdapter);

        // Created here but attached only after the first successful response; see isFirst.
        mDataEmptyAdapter = new FleetinListDataEmptyAdapter(this, new SingleLayoutHelper());

        //初始化定位信息
        initLocation();

        mTvDis = findViewById(R.id.tv_dis);
        mTvFos = findViewById(R.id.tv_fos);
        mLlCondition = findViewById(R.id.ll_condition);


        // Stored fuel grade, "92#" when nothing is saved; it is shown on the tab and used to
        // preselect the matching popup entry.
        String value = SPController.getInstance().getValue(SpContants.id.FOS, "92#");

        mTvFos.setText(value);

        initPopData(value);

        mFleetinListAdapter.setListener(new FleetinListAdapter.FleetinListListener() {
            @Override
            public void itemClick(FleetinListResBean.DataBean.RecordsBean bean) {
                // The detail screen receives the station together with the user's coordinates.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                RouterUtils.startActivity("/launcher/launcher_fleetin_detail_activity", bundle);
            }

            @Override
            public void navClick(FleetinListResBean.DataBean.RecordsBean bean) {
                showNavChoose(bean);
            }
        });
    }


    /**
     * 通讯实现类
     */
    private FleetinListContract.View mViewContract = () -> {
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
            showLoadingDialog();
        }
    };

    /**
     * 初始化定位相关信息
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // One-shot, latest-result fix in battery-saving mode, so each startLocation asks for a
        // single position.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        /**
         * 设置是否只定位一次,默认为false
         */
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        /**
         * 设置定位间隔,单位毫秒,默认为2000ms，
         */
        mLocationOption.setInterval(1000);

    }

    @SuppressLint("SimpleDateFormat")
    public AMapLocationListener mLocationListener = amapLocation -> {
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) { //定位成功回调信息，设置相关信息
                Log.e("AmapSuccess", "location :" + amapLocation.toString());
                lat = amapLocation.getLatitude();// 获取纬度
                lng = amapLocation.getLongitude();// 获取经度
                requestOilStationList();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                dismissLoadingDialog();
                completeLoadHotGoods();
            }
        } else {
            dismissLoadingDialog();
            completeLoadHotGoods();
        }
    };


    @SuppressLint("InflateParams")
    private void showPopWindow() {
        //初始化popwindow
        if (mPopupWindow == null) {
            // createPopWindow already shows the window, so the isShowing check keeps the first
            // open from calling showAsDropDown twice.
            createPopWindow();
        }
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mLlCondition);
        }
        // One adapter serves both tabs; each time the popup opens, it is given the option list for
        // the active type.
        if (type == 0) {
            mPopConditionAdapter.addList(disList);
        } else {
            mPopConditionAdapter.addList(fosList);
        }
    }

    private void disPopWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @SuppressLint("InflateParams")
    private void createPopWindow() {
        View contain = LayoutInflater.from(activity).inflate(R.layout.launcher_pop_fleetin_search_condition, null, false);
        // Focusable is passed as true here and switched off below.
        mPopupWindow = new PopupWindow(contain,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true
        );
        //点击popup外面区域不自动消失
        mPopupWindow.setOutsideTouchable(false);

        //不获取焦点，其他组件的点击事件仍可响应
        mPopupWindow.setFocusable(false);
        // Taps outside do not dismiss the window, so the R.id.view area inside the layout is the
        // dismiss target.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(mLlCondition);

        RecyclerView popRecycleView = contain.findViewById(R.id.pop_ry);

        View view = contain.findViewById(R.id.view);
        view.setOnClickListener(v -> {
            disPopWindow();
            updateSearchTitle();
        });
        // Options are laid out in four columns.
        GridLayoutManager mManager = new GridLayoutManager(this, 4);
        popRecycleView.setLayoutManager(mManager);
        mPopConditionAdapter = new PopFleetinConditionAdapter(this);
        popRecycleView.setAdapter(mPopConditionAdapter);

        // Choosing an option closes the popup, writes that option's name on the active tab, resets
        // both headings and reloads from page 1. The request reads the lists' select flags through
        // getOilNo and getOrderMethod, not the tab text.
        mPopConditionAdapter.setListener(pos -> {
            mPopupWindow.dismiss();
            if (type == 0) {
                mTvDis.setText(disList.get(pos).getName());
            } else {
                mTvFos.setText(fosList.get(pos).getName().trim());
            }
            updateSearchTitle();
            pageNum = 1;
            requestOilStationList();
        });
    }

    /**
     * Returns both tabs to the inactive colour and down arrow; called whenever the popup closes.
     */
    private void updateSearchTitle() {
        mTvFos.setTextColor(getResources().getColor(R.color.color_2E2A20));
        mTvFos.setCompoundDrawables(null, null, mDrawableDown, null);
        mTvDis.setTextColor(getResources().getColor(R.color.color_2E2A20));
        mTvDis.setCompoundDrawables(null, null, mDrawableDown, null);
    }

    /**
     * Option lists built once by initPopData; their select flags drive the request parameters.
     */
    private List<FleetinDisBean> disList = new ArrayList<>();
    private List<FleetinDisBean> fosList = new ArrayList<>();

    /**
     * Fills both lists and flags the fuel option whose name equals name. With "95#" the second
     * option is flagged; a name matching none leaves every fuel option unflagged. Calling this
     * again would append duplicates.
     */
    private void initPopData(String name) {
        disList.add(new FleetinDisBean("距离最近", true));
        disList.add(new FleetinDisBean("价格最低", false));

        fosList.add(new FleetinFosBean("92#", false));
        fosList.add(new FleetinFosBean("95#", false));
        fosList.add(new FleetinFosBean("0#", false));
        fosList.add(new FleetinFosBean("98#", false));
        fosList.add(new FleetinFosBean("-10#", false));
        fosList.add(new FleetinFosBean("-35#", false));
        fosList.add(new FleetinFosBean("-20#", false));
        fosList.add(new FleetinFosBean("16#", false));
        fosList.add(new FleetinFosBean("15#", false));
        fosList.add(new FleetinFosBean("-1#", false));
        fosList.add(new FleetinFosBean("-30#", false));
        fosList.add(new FleetinFosBean("99#", false));

        for (int i = 0; i < fosList.size(); i++) {
            if (fosList.get(i).getName().equals(name)) {
                fosList.get(i).setSelect(true);
            }
        }
    }

    /**
     * 显示导航选择
     */
    private void showNavChoose(FleetinListResBean.DataBean.RecordsBean bean) {
        // If any one of three map app packages is installed, the chooser dialog opens with the
        // user's and the station's coordinates.
        if (checkApkExist(this, "com.baidu.BaiduMap") || checkApkExist(this, "com.autonavi.minimap") || checkApkExist(this, "com.tencent.map")) {
            BottomNavgDialog bottomNavgDialog = new BottomNavgDialog(this, () -> {
            });
            bottomNavgDialog.setData(lat, lng, bean.getGasAddressLatitude(), bean.getGasAddressLongitude(), bean.getGasName());
            bottomNavgDialog.show();
        } else {
            // Without those apps, a web navigation URL opens in the common web route, with
            // coordinates ordered longitude then latitude, going from the user to the station.
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://uri.amap.com/navigation?from=" + lng + "," + lat + "&to=" + bean.getGasAddressLongitude() + "," + bean.getGasAddressLatitude() + "&mode=car&src=nyx_super");
            bundle.putString("title", "导航");
            RouterUtils.startActivity("/good/common_activity", bundle);
        }
    }

    private void requestOilStationList() {
        // The body carries lat and lng from the last fix, the fuel grade, the sort code, pageNum
        // and a fixed page size of 10. The login token is set as a header on the shared HTTP
        // client before each post.
        showLoadingDialog();
        BaseParams baseParams = new BaseParams(0);
        baseParams.put("latitude", lat);
        baseParams.put("longitude", lng);
        baseParams.put("oilNo", getOilNo());
        baseParams.put("orderMethod", getOrderMethod());
        baseParams.put("pageNum", pageNum);
        baseParams.put("pageSize", 10);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(baseParams, UrlConstant.OIL_STATION_LIST, new RuYiBaseResponseHandle<FleetinListResBean>(FleetinListResBean.class) {

            @Override
            public void onSuccess(FleetinListResBean result) {
                dismissLoadingDialog();
                // The first successful response attaches the empty-state adapter once;
                // addEmptyData then detaches one of the two adapters.
                if (isFirst) {
                    isFirst = false;
                    delegateAdapter.addAdapter(mDataEmptyAdapter);
                }

                // A response counts as success only with a non-empty code equal to successCode;
                // anything else shows the busy toast.
                if (result != null && !TextUtils.isEmpty(result.getCode()) && successCode.equals(result.getCode())) {
                    // Empty records on page 1 switch to the empty-state view; on later pages they
                    // leave the list as it is, so load-more simply ends.
                    if (result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().isEmpty()) {
                        if (pageNum == 1) {
                            addEmptyData(true);
                        }
                    } else if (mFleetinListAdapter != null) {
                        // Page 1 shows the list adapter and replaces its rows; later pages append.
                        if (pageNum == 1) {
                            addEmptyData(false);
                            mFleetinListAdapter.setRecords(result.getData().getRecords());
                        } else {
                            mFleetinListAdapter.addRecords(result.getData().getRecords());
                        }
                    }

                } else {
                    // Undoes the load-more increment so the same page is requested next time; page
                    // 1 is never lowered.
                    if (pageNum > 1) pageNum--;
                    ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
                }
                completeLoadHotGoods();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                completeLoadHotGoods();
                ToastUtils.showToastSafe("系统繁忙，请稍后再试～");
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * Detaches both adapters and reattaches one: the empty-state adapter when state is true, the
     * station list otherwise, so only one shows afterwards.
     */
    private void addEmptyData(boolean state) {
        delegateAdapter.removeAdapter(mFleetinListAdapter);
        delegateAdapter.removeAdapter(mDataEmptyAdapter);
        if (state) {
            delegateAdapter.addAdapter(mDataEmptyAdapter);
        } else {
            delegateAdapter.addAdapter(mFleetinListAdapter);
        }
    }


    /**
     * Fuel grade sent to the server: the name of the last flagged fuel option with "#" removed, so
     * "-10#" gives "-10". It is "92" when no option is flagged.
     */
    private String getOilNo() {
        String result = "92";
        for (int i = 0; i < fosList.size(); i++) {
            if (fosList.get(i).isSelect()) {
                result = fosList.get(i).getName().replace("#", "").trim();
            }
        }
        return result;
    }

    /**
     * Sort code is 2 when the second distance option is flagged, else 1; it relies on initPopData
     * having added at least two entries.
     */
    private int getOrderMethod() {
        int result = 1;
        if (disList.get(1).isSelect()) {
            result = 2;
        }
        return result;
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both drawables get bounds equal to their minimum size, which setCompoundDrawables needs;
        // they are reloaded on every resume.
        mDrawableDown = getResources().getDrawable(R.drawable.launcher_fleetin_list_down);
        mDrawableUp = getResources().getDrawable(R.drawable.launcher_fleetin_list_up);
        mDrawableDown.setBounds(0, 0, mDrawableDown.getMinimumWidth(), mDrawableDown.getMinimumHeight());
        mDrawableUp.setBounds(0, 0, mDrawableUp.getMinimumWidth(), mDrawableUp.getMinimumHeight());
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Releases the location client and nulls it, so later calls into mViewContract are
        // ignored.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    private void sharePoster() {
        FleetinShowPosterDialog posterDialog = new FleetinShowPosterDialog(this);
        posterDialog.show();
    }

    /**
     * 判断是否有某软件
     */
    public boolean checkApkExist(Context context, String packageName) {
        // An empty name returns false without a lookup. Otherwise getApplicationInfo succeeds for
        // an installed package and throws NameNotFoundException when the package is absent, which
        // maps to false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
