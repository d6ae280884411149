/*
 * Shows the user's income page: three summary amounts at the top and, for a chosen month, two
 * lists of income records, one for the user's own purchases and one for fans. initView binds the
 * views and sets the current year and month. initData then wraps each list in a Gloading holder
 * before firing the summary request and the list request, so the holders exist before any list
 * response arrives. The month picker and retry taps rerun only the list request, whose handlers
 * refill both adapters and switch each holder between content and that list's own empty view.
 * Boolean flags keep each request from overlapping, and the user id is read once from stored
 * preferences and cached.
 */
package com.example.biz_earn.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.biz_earn.R;
import com.example.biz_earn.adapter.IncomeListAdapter;
import com.example.biz_earn.mvp.presenter.IncomePresenter;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.MakeMoneyBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyRequest;
import com.umeng.biz_res_com.bean.makemoney.response.UserAllIncomeQureyResponse;
import com.umeng.biz_res_com.bean.makemoney.response.UserIncomeQureyResponse;
import com.umeng.biz_res_com.dialog.IncomeDescriptionDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * @describe    收益明细
 */
@Route(path = "/earn/income_activity")
public class IncomeActivity extends BaseActivityView<IncomePresenter, IncomeContract.View> {

    /**
     * Type codes passed to GlobalLoadingStatusView to pick the layout it inflates: SELF picks the
     * save-money layout, and any other value picks the get-fans layout.
     */
    public static final int SELF = 1;
    public static final int FUNS = 2;

    private TimePickerView timePickerView;


    private IncomeListAdapter mListAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTvDjs;
    private TextView mTvkTx;
    private TextView mTvLjsy;
    private TextView mTvYearAndMonth;
    /**
     * The selected month (1 to 12) and year feed each list request and are compared with
     * mCurrentMonth and mCurrentYear to label the current month.
     */
    private int mMonth;
    private String mCurrentYear;
    private String mYear;
    private String timeFlag = "2";//默认为本月

    private boolean isLoading = false;
    private int mCurrentMonth;
    private String newDate = "";

    private IncomeListAdapter mFunsIncomeAdapter;
    private RecyclerView rvFunsIncome;

    /**
     * Created in initData; the handlers in queryUserIncome call these holders, so they must be set
     * before a list response arrives.
     */
    Gloading.Holder funsHolder;
    Gloading.Holder selfHolder;

    /**
     * Runs when a status view in the failed state is tapped; it reloads only the two lists, not
     * the summary.
     */
    private Runnable retryTask = new Runnable() {
        @Override public void run() {

            queryUserIncome();
        }
    };

    /**
     * Runs when the own-purchase empty view is tapped.
     */
    private Runnable knowSaveMoneyTask = new Runnable() {
        @Override public void run() {
            toSaveMoneyActivity();
        }
    };

    /**
     * Runs when the fans empty view is tapped; it opens the promoter web page in the common web
     * activity and ignores rapid repeat taps.
     */
    private Runnable toGetFunsTask = new Runnable() {
        @Override public void run() {
            if(YdUtils.isMulitClick()) {
                return;
            }
            String h5Url = IpController.getResourceIp() + "h5/html/promoter.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", h5Url);
            bundle.putString("title", "拉粉赚钱");
            RouterUtils.startActivity("/good/common_activity", bundle);
        }
    };

    @Override public IncomeContract.View getContract() {
        return mViewContract;
    }

    @NonNull @Override public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.earn_income_activity;
    }

    @Override public void initView() {
        //返回
        findViewById(R.id.img_sell_title_close).setOnClickListener(v ->finish());
        //标题
        TextView tvBarTitle = (TextView) findViewById(R.id.tv_bar_title);
        tvBarTitle.setText("收益数据");


        mTvDjs = (TextView) findViewById(R.id.tv_djs);
        mTvkTx = (TextView) findViewById(R.id.tv_ktx);
        mTvLjsy = (TextView) findViewById(R.id.tv_ljsy);
        mTvYearAndMonth = (TextView) findViewById(R.id.tv_yearAndMonth);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_selfbuy_income);
        mListAdapter = new IncomeListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mListAdapter);

        rvFunsIncome = (RecyclerView) findViewById(R.id.recyclerView);
        mFunsIncomeAdapter = new IncomeListAdapter(this);
        rvFunsIncome.setLayoutManager(new LinearLayoutManager(activity));
        rvFunsIncome.setAdapter(mFunsIncomeAdapter);

        findViewById(R.id.cons_date).setOnClickListener(v ->{//选择时间
            showDataPicker();
        });

        // Tapping the header retries the summary, but once one summary has loaded,
        // requestMakeMoneyData returns at once, so later taps do nothing.
        findViewById(R.id.ll_income_head).setOnClickListener(v ->{//刷新小计
            requestMakeMoneyData("2");
        });

        // Both the selected and the current year and month start as today. Calendar months count
        // from 0, so March yields 2 and is stored as 3.
        Calendar date = Calendar.getInstance();
        mYear = String.valueOf(date.get(Calendar.YEAR));
        mCurrentYear = mYear;
        mMonth = date.get(Calendar.MONTH) + 1;
        mCurrentMonth = mMonth;
    }


    private void showDataPicker() {
        // The picker is built once on first use and reused, so its wheel position carries over
        // between openings.
        if (timePickerView == null) {
            // The earliest selectable month is January 2020 and the range ends at the current
            // month; only the year and month wheels are shown.
            Date dateEnd = TimeUtils.string2Date("2020年01月", new SimpleDateFormat("yyyy年MM月"));
            Calendar startinstance = Calendar.getInstance();
            startinstance.setTime(dateEnd);

            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                // Choosing a month reloads both income lists but not the summary figures. If a
                // list request is still running, queryUserIncome replaces it.
                @Override public void onTimeSelect(Date date, View v) {
                    String date2String = TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月"));
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    mTvYearAndMonth.setText(date2String);
                    mMonth = instance.get(Calendar.MONTH) + 1;
                    mYear = instance.get(Calendar.YEAR)+"";
                    // For example, if today is in March and March of the same year is chosen, the
                    // label reads 本月 instead of the formatted date.
                    if (mMonth == mCurrentMonth && mCurrentYear.equals(mYear)) {
                        mTvYearAndMonth.setText("本月");
                    }
                    queryUserIncome();
                }
            }).setTitleColor(ContextCompat.getColor(activity, R.color.color_2E2A20))
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.color_FABE00))
                    .setCancelColor(ContextCompat.getColor(activity, R.color.color_FABE00))
                    .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_2E2A20))
                    .setTitleText("选择月份")
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(Calendar.getInstance())
                    .setRangDate(startinstance, Calendar.getInstance())
                    .build();
        }
        timePickerView.show();
    }

    /**
     * 点击跳转省钱攻略
     */
    private void toSaveMoneyActivity() {
        // Builds an ad config entry carrying the title and the save-money URL, and hands it to the
        // shared router to open.
        HomeAdsBean.DataBean.ConfigListBean configListBean = new HomeAdsBean.DataBean.ConfigListBean();
        configListBean.setPageType(2);
        configListBean.setTitle("省钱攻略");
        configListBean.setForwardUrl(UrlConstant.SAVE_MONEY);
        YdRouterUtils.doAction(configListBean, activity);
    }

    @Override public void initData() {

        // Each holder gets its own status view. Both retry with retryTask, but an empty-state tap
        // runs the get-fans task for the fans list and the save-money task for the own list.
        funsHolder = Gloading.from(new MyGlobalAdapter(new MyGlobalAdapter.GlobalLoadingStatusView(activity,retryTask,FUNS,toGetFunsTask)))
                .wrap(rvFunsIncome).withRetry(
                retryTask);

        selfHolder = Gloading.from(new MyGlobalAdapter(new MyGlobalAdapter.GlobalLoadingStatusView(activity,retryTask,SELF,knowSaveMoneyTask)))
                .wrap(mRecyclerView).withRetry(
                retryTask);

        // The summary and list requests are independent and may finish in either order.
        requestMakeMoneyData("2");
        queryUserIncome();
    }


    /**
     * Guards against overlapping list requests. A call made while one is in flight disposes it
     * and starts again. doFinally clears the flag on success, error or dispose.
     */
    boolean queryUserIncome = false;
    private Disposable mIncomeDisposable;
    public void queryUserIncome() {
        if (queryUserIncome && mIncomeDisposable != null) {
            mIncomeDisposable.dispose();
        }
        queryUserIncome = true;

        UserIncomeQureyRequest userIncomeQureyRequest = new UserIncomeQureyRequest();
        // The month is sent without padding (3, not 03). Only the first page of up to 50 records
        // is requested, so records beyond that are not shown.
        userIncomeQureyRequest.setMonth(mMonth + "");
        userIncomeQureyRequest.setUserId(getId());
        userIncomeQureyRequest.setYear(mYear);
        userIncomeQureyRequest.setPageNum(1);
        userIncomeQureyRequest.setPageSize(50);

        Observable<BaseObjectResponse<UserAllIncomeQureyResponse>> baseObjectResponseObservable =
                LaShouGouApi.getMakeMoneyService()
                        .queryUserAllIncome(userIncomeQureyRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        mIncomeDisposable = baseObjectResponseObservable.doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
            }
        }).doFinally(new Action() {
            @Override public void run() throws Exception {
                queryUserIncome = false;
            }
        }).doOnNext(new Consumer<BaseObjectResponse<UserAllIncomeQureyResponse>>() {
            @Override public void accept(
                    BaseObjectResponse<UserAllIncomeQureyResponse> baseObjectResponse) throws Exception {
                // If validate throws, RxJava routes the error to the error consumer below, so the
                // success handler runs only for responses that pass.
                baseObjectResponse.validate(baseObjectResponse);
            }
        }).subscribe((Consumer<BaseObjectResponse<UserAllIncomeQureyResponse>>) userAllIncomeQureyResponseBaseObjectResponse -> {

            // do next
            UserAllIncomeQureyResponse data = userAllIncomeQureyResponseBaseObjectResponse.getData();
            List<UserIncomeQureyResponse.IncomeListBean> incomeList = data.getSelfIncomes();
            List<UserIncomeQureyResponse.IncomeListBean> funsIncomeList = data.getFansIncomes();

            // Both adapters are cleared before they are refilled, so a newly chosen month never
            // shows records from the previous one.
            mListAdapter.get_recordList().clear();
            mFunsIncomeAdapter.get_recordList().clear();

            if (EmptyUtils.isEmpty(incomeList)) {
                selfHolder.showEmpty();

            } else {
                mListAdapter.get_recordList().addAll(incomeList);
                selfHolder.showLoadSuccess();
            }
            mListAdapter.notifyDataSetChanged();

            // With no fan records, the empty view appears only when stored user info reports zero
            // fans. A user with fans, or with no stored info, gets a blank list without the
            // get-fans prompt.
            if (EmptyUtils.isEmpty(funsIncomeList)) {

                //判断是否有粉丝
                UserInfoExRes.UserInfoExResBean userInfo = UserUtils.getUserInfo();
                if (userInfo != null) {
                    int funsCount = userInfo.getFunsCount();
                    if(funsCount == 0){
                        funsHolder.showEmpty();
                    }else{
                        funsHolder.showLoadSuccess();
                    }
                } else {
                    funsHolder.showLoadSuccess();
                }

            } else {
                mFunsIncomeAdapter.get_recordList().addAll(funsIncomeList);
                funsHolder.showLoadSuccess();
            }
            mFunsIncomeAdapter.notifyDataSetChanged();

        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                // On error, both lists are cleared and the own list shows its empty view. The fans
                // list shows its empty view unless stored user info reports fans; here, missing
                // user info also shows it, unlike the success path.
                String errormsg = ErrorParser.parse(throwable);
                showToast(errormsg);

                mListAdapter.get_recordList().clear();
                mFunsIncomeAdapter.get_recordList().clear();

                selfHolder.showEmpty();
                mListAdapter.notifyDataSetChanged();

                //判断是否有粉丝
                UserInfoExRes.UserInfoExResBean userInfo = UserUtils.getUserInfo();
                if (userInfo != null) {
                    int funsCount = userInfo.getFunsCount();
                    if(funsCount == 0){
                        funsHolder.showEmpty();
                    }else{
                        funsHolder.showLoadSuccess();
                    }
                } else {
                    funsHolder.showEmpty();
                }
                mFunsIncomeAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * The question icon opens the income description dialog and ignores rapid repeat taps.
     */
    @Override protected void initListener() {
        super.initListener();

        findViewById(R.id.iv_income_question).setOnClickListener(v ->{
            if(YdUtils.isMulitClick()){
                return;
            }
            showIncomeDescriptionDialog();
        });

    }

    /**
     * 收益说明弹框
     */
    private void showIncomeDescriptionDialog() {
        IncomeDescriptionDialog incomeDescriptionDialog = new IncomeDescriptionDialog(activity);
        incomeDescriptionDialog.show();
    }

    /**
     * requestIncome blocks a second summary call while one runs. requestIncomeSuccess stays true
     * after the first accepted response, so the summary loads at most once per activity.
     */
    boolean requestIncome = false;
    boolean requestIncomeSuccess = false;

    /**
     * @describe 收益汇总
     */
    public void requestMakeMoneyData(String timeFlag) {
        if (requestIncome || requestIncomeSuccess) {
            return;
        }
        requestIncome = true;


        final BaseParams params = new BaseParams(0);
        params.put("timeFlag",timeFlag);// 1 * 最近三个月 2 * 本月
        params.put("userId",getId());
        params.put("rebateLevel", "-1");

        // The stored login token is set as a header on the shared client before each post.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));

        YDRestClient.post(params,UrlConstant.MAKEMONEY_COLLECT, new RuYiBaseResponseHandle<MakeMoneyBean>(MakeMoneyBean.class) {

            @Override
            public void onSuccess(MakeMoneyBean result) {

                String code = result.getCode();
                LogUtils.i("code: " + code);

                // Only code 2000 with non-null data fills the three amounts and marks success.
                // Other codes toast the server message and leave the flag false, so a header tap
                // can try again.
                if (code.equals("2000")) {
                    MakeMoneyBean.DataBean bean = result.getData();
                    if(bean ==null){
                        return;
                    }
                    int settlementAmount = bean.getSettlementAmount();//待结算金额
                    int withdrawableAmount = bean.getWithdrawableAmount();//可提现
                    int totalAmount = bean.getTotalAmount();//累计收益

                    mTvDjs.setText(YdUtils.m2YuanByInt(settlementAmount, true));
                    mTvLjsy.setText(YdUtils.m2YuanByInt(totalAmount, true));
                    mTvkTx.setText(YdUtils.m2YuanByInt(withdrawableAmount, true));

                    requestIncomeSuccess = true;
                } else {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

            }

            // This resets only the in-flight flag; after a success, requestIncomeSuccess is what
            // stops later calls.
            @Override public void onFinish() {
                super.onFinish();

                requestIncome = false;
            }

        });
    }


    private String mid = "";
    private boolean getid =false;
    /**
     * The first call parses the stored user JSON and caches the id. Later calls return the cached
     * value, even when nothing was stored and the cache is empty.
     */
    private String getId() {
        if(getid){
            return mid;
        }
        getid = true;
        String value = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if(!TextUtils.isEmpty(value)){
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(value, UserInfoExRes.UserInfoExResBean.class);
            // The parsed id is a long and is converted to its decimal string.
            long userId = userInfoExResBean.getId();
            mid = userId+"";
            return  mid;
        }
        mid = "";
        return "";
    }


    /**
     * Disposing the list request stops its handlers from touching views and holders after the
     * activity is gone.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if(timePickerView!=null){
            timePickerView.dismiss();
        }
        if (mIncomeDisposable != null) {
            mIncomeDisposable.dispose();
        }
    }

    /**
     * The view contract has no methods; the activity updates its own views directly.
     */
    IncomeContract.View mViewContract = new IncomeContract.View() {

    };


    /**
     * A Gloading adapter that always supplies one prebuilt status view, so each holder needs its
     * own adapter instance.
     */
    public static class MyGlobalAdapter implements Gloading.Adapter {

        private GlobalLoadingStatusView globalLoadingStatusView;

        public MyGlobalAdapter(GlobalLoadingStatusView globalLoadingStatusView) {
            this.globalLoadingStatusView = globalLoadingStatusView;
        }

        @Override
        public View getView(Gloading.Holder holder, View convertView, int status) {
            GlobalLoadingStatusView response = null;
            // A convertView of the right type is reused; otherwise the view given to the
            // constructor is used. Either way, its status is updated before it is returned.
            if (convertView != null) {
                if (convertView instanceof GlobalLoadingStatusView) {
                    response = (GlobalLoadingStatusView) convertView;
                }
            }
            if (response == null) {
                response = globalLoadingStatusView;
            }
            response.setStatus(status);
            return response;
        }

        /**
         * Status overlay for one list: it inflates the save-money or get-fans layout and maps tap
         * actions by Gloading status.
         */
        public static class GlobalLoadingStatusView extends FrameLayout implements View.OnClickListener{
            private int status;
            private final Map<Integer, Runnable> runnableMap = new HashMap<>();

            public GlobalLoadingStatusView(Context context,Runnable retryTask,int type,Runnable dataEmptyTask) {
                super(context);
                if(type == SELF){
                    LayoutInflater.from(context).inflate(R.layout.earn_item_know_save_money, this, true);
                }else {
                    LayoutInflater.from(context).inflate(R.layout.earn_item_get_funs_make_money, this, true);
                }

                // Keys 3 and 4 match the fail and empty statuses, so onClick runs retryTask after
                // a failure and dataEmptyTask when the list is empty.
                runnableMap.put(3,retryTask);
                runnableMap.put(4,dataEmptyTask);

                setBackgroundColor(Color.WHITE);
            }

            public void setMsgViewVisibility(boolean visible){
            }
            /**
             * Loading and success hide the overlay and clear its click listener; fail and empty
             * show it and make it clickable. Any other status leaves it visible but not clickable.
             */
            public void setStatus(int status) {
                this.status = status;
                boolean visible = true;
                OnClickListener listener = null;
                switch (status) {
                    case 1://loading
                    case 2://success
                        visible = false;
                        break;
                    case 3://fail
                        Boolean connected = NetworkUtils.isConnected();
                        if (connected != null && connected) {
                        } else {
                        }
                        listener = this;
                        visible = true;
                        break;
                    case 4://empty
                        listener = this;
                        visible = true;
                        break;
                }

                setOnClickListener(listener);
                setVisibility(visible ? VISIBLE : GONE);
            }


            /**
             * Looks up the action for the current status. A listener is set only for statuses 3
             * and 4, so only those reach here through a tap.
             */
            @Override public void onClick(View v) {
                Runnable runnable = runnableMap.get(status);
                if(runnable != null){
                    runnable.run();
                }
            }
        }
    }

}
