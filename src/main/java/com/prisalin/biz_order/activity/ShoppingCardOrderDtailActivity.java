/*
 * Shows one shopping-card order and lets the user pay for it while it awaits payment. The order
 * comes either from a serialized bean passed through the router or, when that is absent, from a
 * detail request keyed by the orderNo intent extra. Both paths end in refreshUi, which copies the
 * bean into the views. setStateAndImage then switches the visible sections on the status text and
 * starts a once-per-second countdown for unpaid orders. Paying posts the order number, hands the
 * returned pay info to WeChat Pay, and on success reloads the detail and updates the cached user
 * info. recordsBean and the countdown's disposable are shared across these callbacks.
 */
package com.prisalin.biz_order.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.ShoppingCarPayRespone;
import com.prisalin.biz_order.constant.DateFormatConstant;
import com.prisalin.biz_order.para.ShoppingCarCommitOrderPay;
import com.prisalin.biz_order.utils.MoneyUtils;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.pay.weixinpay.WXPay;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.dialog.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/order/shoppingcardorderdtail")
public class ShoppingCardOrderDtailActivity extends BaseActivity {

    /**
     * Order number sent by refreshDate. It is taken from the orderNo extra, then replaced by the
     * bean's own number when a bean was passed in.
     */
    private String orderNo;
    /**
     * Loading dialog last created, if any. showYDLoading keeps it to avoid stacking dialogs, and
     * hideYDLoading uses it to dismiss.
     */
    private MaterialDialog materialDialog;
    /**
     * Filled from the "shoppingcardorderdtail" extra by the generated Autowired injector and
     * replaced by each successful detail response. Null means there is nothing to display yet.
     */
    @Autowired(name = "shoppingcardorderdtail")
    ShoppingCardItemsBean.RecordsBean recordsBean;

    public TextView tv_order_state;
    public TextView tv_time;
    public ImageView iv_state;
    public TextView tv_name;
    public TextView tv_phone;
    public TextView tv_address;
    public TextView tv_shopping_card;
    public TextView tv_shopping_card_number;
    public TextView tv_total_price;
    public TextView tv_order_date_value;
    public TextView tv_order_number_value;
    public View view_divider;

    public ConstraintLayout cl_order_number_container;
    public TextView tv_company_name;
    public TextView tv_delivery_order_number_value;

    public Button bt_commit;
    public TextView tv_money_value;
    public ConstraintLayout cl_commit_order_container;


    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.order_activity_shopping_card_order_dtail;
    }

    @Override
    public void initView() {

        orderNo = getIntent().getStringExtra("orderNo");

        tv_order_state = (TextView) findViewById(R.id.tv_state);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_state = (ImageView) findViewById(R.id.iv_state);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_shopping_card = (TextView) findViewById(R.id.tv_shopping_card);
        tv_shopping_card_number = (TextView) findViewById(R.id.tv_shopping_card_number);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_order_date_value = (TextView) findViewById(R.id.tv_order_date_value);
        tv_order_number_value = (TextView) findViewById(R.id.tv_order_number_value);

        view_divider = findViewById(R.id.view_divider);
        cl_order_number_container = (ConstraintLayout) findViewById(R.id.cl_order_number_container);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);

        tv_delivery_order_number_value = (TextView) findViewById(R.id.tv_delivery_order_number_value);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        tv_money_value = (TextView) findViewById(R.id.tv_money_value);
        cl_commit_order_container = (ConstraintLayout) findViewById(R.id.cl_commit_order_container);

        // A passed-in bean is shown at once and its order number wins over the extra. Otherwise
        // the detail request supplies the bean later, and refreshUi below returns early until
        // then.
        if(recordsBean != null) {
            orderNo = recordsBean.getOrderNo();
        }else{
            refreshDate();
        }
        refreshUi();
    }

    private void refreshUi(){

        // There is nothing to bind until either the router injection or a detail response has
        // supplied the bean.
        if(recordsBean == null){
            return;
        }

        tv_name.setText(recordsBean.getConsignee());
        tv_address.setText(recordsBean.getConsigneeAddress());
        tv_phone.setText(recordsBean.getConsigneeNum());
        // The count is prefixed with "x ", so 3 shows as "x 3".
        tv_shopping_card_number.setText("x " + recordsBean.getProductCount());
        String money = MoneyUtils.formatPrice(recordsBean.getPayAmount());

        tv_total_price.setText(money);
        tv_order_date_value.setText(recordsBean.getCreateOrderTime());
        tv_order_number_value.setText(recordsBean.getOrderNo());
        // Any exception from the status section is printed and swallowed, so the fields above stay
        // filled. Views that setStateAndImage would set after the failing step keep their previous
        // state.
        try {
            setStateAndImage();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setStateAndImage(){
        String orderState = recordsBean.getOrderStatus();

        tv_order_state.setText(orderState);

        // Any status not matched below keeps the car drawable as its icon.
        int recourseId = R.drawable.order_car;
        if("已发货".equals(orderState)){
            recourseId = R.drawable.order_car;
        }else if("已取消".equals(orderState)){
            recourseId = R.drawable.order_cancel;
        }else if("待支付".equals(orderState)) {
            recourseId = R.drawable.order_waiting_for_pay;
        }else if("待发货".equals(orderState)){
            recourseId = R.drawable.order_waiting_for_deliver;
        }

        // Only unpaid orders show the countdown and the pay bar, and the pay bar repeats the
        // formatted pay amount.
        if("待支付".equals(orderState)){
            tv_time.setVisibility(View.VISIBLE);
            countDownTime();
            String money = MoneyUtils.formatPrice(recordsBean.getPayAmount());
            tv_money_value.setText(money);
            cl_commit_order_container.setVisibility(View.VISIBLE);
        }else{
            tv_time.setVisibility(View.GONE);
            cl_commit_order_container.setVisibility(View.GONE);
        }


        // The courier company, waybill number and the divider above them appear only for shipped
        // orders. This waybill text is what the copy action reads.
        if("已发货".equals(orderState)){
            cl_order_number_container.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.VISIBLE);
            tv_company_name.setText(recordsBean.getExpressCompany());
            tv_delivery_order_number_value.setText(recordsBean.getWaybillNo());
        }else{
            cl_order_number_container.setVisibility(View.GONE);
            view_divider.setVisibility(View.GONE);
        }

        iv_state.setBackgroundResource(recourseId);
    }

    /**
     * Subscription of the running countdown. It stays null until the first ticker subscribes.
     */
    Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer writes to this activity's views once the activity is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // Unpaid orders close automatically 15 minutes after creation; shows the remaining time.
    private void countDownTime(){
        // refreshUi can run more than once, for example on the detail reload after payment. Any
        // earlier ticker is therefore disposed first, so only one runs.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Elapsed time since creation, parsed from the order's creation-time string. If it is
        // already 15 minutes or more, the zero text is shown once and no ticker starts.
        long between = TimeUtils.getNowMills() - TimeUtils.string2Millis(recordsBean.getCreateOrderTime(), DateFormatConstant.Y_M_D_H_M_S_SIMPLE_FORMAT);
        if(between >= 15 * 60 * 1000) {
            tv_time.setText("剩余0分0秒自动关闭");
            return;
        }

        // Emits on the main thread every second, with the first tick after one second, so onNext
        // can set views directly.
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // The value is negative while time remains. An order created 10 minutes
                        // ago gives 600000 - 900000 = -300000, so 300000 ms (5 minutes) is
                        // formatted with the minute-second pattern.
                        long between = TimeUtils.getNowMills() - TimeUtils.string2Millis(recordsBean.getCreateOrderTime(), DateFormatConstant.Y_M_D_H_M_S_SIMPLE_FORMAT)
                                - 15 * 60 * 1000;
                        // At or past the limit, the ticker cancels itself and leaves the zero text
                        // in place.
                        if(between >= 0){
                            disposable.dispose();
                            tv_time.setText("剩余0分0秒自动关闭");
                            return;
                        }

                        String s = TimeUtils.millis2String(-between, DateFormatConstant.M_S_SIMPLE_FORMAT);
                        tv_time.setText("剩余" + s + "自动关闭");
                    }

                    // Errors and completion are ignored; interval does not complete on its own.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
            }
        });

        // The pay button sits inside the pay bar, which is visible only for unpaid orders.
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitPay();
            }
        });
    }

    private void copy(){
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever waybill number is currently displayed, under the clip label "Label".
        ClipData mClipData = ClipData.newPlainText("Label", tv_delivery_order_number_value.getText());
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToastSafe("复制成功");
    }

    private void commitPay() {
        // The request carries channel "4", an empty openId and the current bean's order number.
        ShoppingCarCommitOrderPay shoppingCarOrderDetailPara = new ShoppingCarCommitOrderPay(0);
        shoppingCarOrderDetailPara.put("channel", "4");
        shoppingCarOrderDetailPara.put("openId", "");
        shoppingCarOrderDetailPara.put("orderNo", recordsBean.getOrderNo());
        // The loading dialog is requested here and again in onStart; showYDLoading keeps it to
        // one.
        showYDLoading();

        YDRestClient.post(shoppingCarOrderDetailPara, UrlConstant.ORDER_SHOPPINGCAR_ORDER_PAY, new RuYiBaseResponseHandle<ShoppingCarPayRespone>(ShoppingCarPayRespone.class) {
            @Override
            public void onStart() {
                super.onStart();
                showYDLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideYDLoading();
            }

            @Override
            public void onSuccess(ShoppingCarPayRespone rtnServerResult) {
                LogUtils.i("onSuccess");
                String code = rtnServerResult.getCode();
                LogUtils.i("code: " + code);
                // Any code other than "2000" is treated as a refusal, and the server message is
                // toasted.
                if (!code.equals("2000")) {
                    String msg = rtnServerResult.getMsg();
                    ToastUtils.showToastSafe(msg);
                    return;
                }

                ShoppingCarPayRespone.ShoppingCarPayBean data = rtnServerResult.getData();
                ShoppingCarPayRespone.ShoppingCarPayBean.PayInfoBean payInfoBean = data.getPayInfo();
                // Payment parameters from the response go straight to WeChat Pay.
                weixinPay(payInfoBean);
            }

            @Override
            public void onFailure(String error_code, String errorMsg) {
                String errorInfo = errorMsg;
                // A missing message falls back to a generic server-error text. Code "-100" is only
                // logged, and every other code is toasted.
                if (errorInfo == null) {
                    errorInfo = "服务器异常";
                }
                if ("-100".equals(error_code)) {
                    UtilsLog.e(errorMsg);
                } else {
                    ToastUtils.showToastSafe(errorInfo);
                }
            }
        });
    }


    private void weixinPay(ShoppingCarPayRespone.ShoppingCarPayBean.PayInfoBean payinfoBean) {
        // Payment starts only if WXPay returns an instance; the result arrives through the
        // callback below.
        if (WXPay.getInstance(this, "YOUR_WECHAT_APP_ID") != null) {
            WXPay.getInstance(this, "YOUR_WECHAT_APP_ID").doPay(payinfoBean.createWXPayBean(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    // Success reloads the order so its status moves off pending, then updates the
                    // cached user profile.
                    doPaySuccess();
                    ToastUtils.showToastSafe("支付成功");
                }

                @Override
                public void onError(int error_code) {
                    ToastUtils.showToastSafe("支付错误");
                }

                @Override
                public void onCancel() {
                    ToastUtils.showToastSafe("用户取消支付");
                }
            });
        }
    }

    private void doPaySuccess() {
        refreshDate();
        changeUserInfo();
    }

    private void changeUserInfo() {

        // Cached user info is stored as JSON. When present, it is parsed, given role type 1 and
        // written back.
        String jsonStr = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean userRespone = gson.fromJson(jsonStr, UserInfoExRes.UserInfoExResBean.class);
            userRespone.setRoleType(1);
            jsonStr = gson.toJson(userRespone);
            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, jsonStr);
        }

        // The MINE_INFO message is pushed even when no cached user info exists.
        PushUtils.pushMessage(new MessageModel(MessageModel.MINE_INFO, null));
    }

    private void refreshDate() {
        BaseParams baseParams = new BaseParams(0);
        // Uses the field rather than the bean, so this works before any bean exists, as on the
        // first load without a routed bean.
        baseParams.put("orderNo", orderNo);
        showYDLoading();

        YDRestClient.post(baseParams, UrlConstant.ORDER_SHOPPINGCAR_ORDER_DETIAL, new RuYiBaseResponseHandle<ShoppingCardItemsBean.ShoppingCarOrderDetail>(ShoppingCardItemsBean.ShoppingCarOrderDetail.class) {
            @Override
            public void onStart() {
                super.onStart();
                showYDLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideYDLoading();
            }

            @Override
            public void onSuccess(ShoppingCardItemsBean.ShoppingCarOrderDetail rtnServerResult) {
                LogUtils.i("onSuccess");
                String code = rtnServerResult.getCode();
                LogUtils.i("code: " + code);
                // Missing data is treated like an error code: the server message is toasted and
                // the current bean stays as it was.
                if (!code.equals("2000") || rtnServerResult.getData() == null) {
                    String msg = rtnServerResult.getMsg();
                    ToastUtils.showToastSafe(msg);
                    return;
                }

                // Replacing the bean and rebinding every view also re-runs the status logic and
                // restarts the countdown for unpaid orders.
                recordsBean = rtnServerResult.getData();
                refreshUi();
            }

            @Override
            public void onFailure(String error_code, String errorMsg) {
                String errorInfo = errorMsg;
                if (errorInfo == null) {
                    errorInfo = "服务器异常";
                }
                if ("-100".equals(error_code)) {
                    UtilsLog.e(errorMsg);
                } else {
                    ToastUtils.showToastSafe(errorInfo);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showYDLoading() {
        super.showYDLoading();
        // One dialog at a time: refreshDate asks twice (before posting and in onStart).
        if (materialDialog != null && materialDialog.isShowing()) {
            return;
        }
        // The dialog is not cancellable, so it stays until hideYDLoading dismisses it when the
        // request finishes.
        materialDialog = DialogUtils.loaddingDialog(this.activity, "获取订单ing");
        materialDialog.setCancelable(false);
        materialDialog.show();
    }

    @Override
    public void hideYDLoading() {
        super.hideYDLoading();
        // The reference is kept after dismissing. The next show sees that it is not showing and
        // builds a new dialog.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
