/*
 * Screen for ordering physical cards: it loads a per-card price and the user's saved addresses,
 * lets the user set a quantity and a delivery address, then creates an order and pays for it.
 * initData starts two independent async posts. Their callbacks fill mPerPrice and
 * mUserAddressExResBean, and updateTotal and showDataUi redraw from those fields, so either
 * response may arrive first. The submit button runs createOrder; its order number feeds commitPay,
 * whose pay info goes to weixinPay. The loading dialog opened in createOrder stays up until
 * createOrder fails or commitPay answers. The address row opens another routed screen, which
 * returns its choice through onActivityResult under request code 100.
 */
package com.umeng.biz_mine.mvp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.CardPriceBean;
import com.umeng.biz_mine.bean.ShoppingCarPayRespone;
import com.umeng.biz_mine.mvp.presenter.BuyCardPresenter;
import com.umeng.biz_mine.params.AddAddressParams;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.pay.weixinpay.WXPay;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 购买代金卡
 */
@Route(path = "/mine/mine_buy_card_activity")
public class BuyCardActivity extends BaseActivityView<BuyCardPresenter, BuyCardContract.View> {

    /**
     * Has no methods of its own; it only gives the base class the IView instance it asks for
     * through getContract.
     */
    BuyCardContract.View mView = new BuyCardContract.View() {
    };
    private TextView mTvNumber;
    private TextView mTvTotal;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    /**
     * Card quantity. It starts at 100, and the reduce button never takes it below that. The add
     * button has no upper limit.
     */
    private int number = 100;
    /**
     * Per-card price string from YdUtils.m2YuanStr. It stays null until the price request
     * succeeds, and both updateTotal and createOrder parse it with Double.parseDouble.
     */
    private String mPerPrice;
    private TextView mTextView;
    /**
     * Address list from the last successful address request, forwarded to the picker when
     * hasAddress is true.
     */
    private List<UserAddressExRes.UserAddressExResBean> mData;
    /**
     * Address shown and sent with the order: the flagged default, else the first list entry, or
     * whatever the picker returned later.
     */
    private UserAddressExRes.UserAddressExResBean mUserAddressExResBean;
    /**
     * Decides what the address row opens: the list picker when true, the add-address form when
     * false. showDataUi sets it, and the address-request failure paths clear it.
     */
    private boolean hasAddress = false;
    private ConstraintLayout mNoAddress;
    private ConstraintLayout mHasAddress;
    /**
     * Order number returned by createOrder. Every payment outcome passes it to the result screen.
     */
    private String mOrderNumber="";

    @Override
    public BuyCardContract.View getContract() {
        return mView;
    }

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_buy_card;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());

        TextView bar_title = findViewById(R.id.tv_bar_title);

        bar_title.setText("购买实物卡");
        mTextView = findViewById(R.id.tv_per_price);
        mTvNumber = findViewById(R.id.tv_number);
        mTvTotal = findViewById(R.id.tv_total);

        // The submit button only starts the order chain; all validation happens inside
        // createOrder.
        findViewById(R.id.tv_tg_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        // Each tap adds one and redraws the count and the total; nothing caps the count.
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                number++;
                mTvNumber.setText(number+"");
                updateTotal();
            }
        });
        findViewById(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count drops only while it is above 100, so 100 is the floor. Example: 101
                // becomes 100, and a further tap leaves 100.
                if (number==0){
                    number=0;
                }else {
                    if (number>100){
                        number--;
                    }
                }
                mTvNumber.setText(number+"");
                updateTotal();

            }
        });
        // The target depends on whether an address has been shown yet. Both targets use request
        // code 100, which onActivityResult checks.
        findViewById(R.id.cons_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到收货地址，添加收货地址
                if (hasAddress){
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("chooseAddress",true);
                    // The picker gets the already-loaded list under "list", with chooseAddress set
                    // so it returns a selection.
                    bundle.putSerializable("list", (ArrayList<UserAddressExRes.UserAddressExResBean>) mData);
                    RouterUtils.startActivityForResult( "/mine/mine_address_activity",BuyCardActivity.this,bundle,100);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("AddAddressActivity_type","add_address");
                    bundle.putBoolean("chooseAddress",true);
                    // firstAddress is sent only when no address has been shown at all.
                    if (mUserAddressExResBean==null){
                        bundle.putBoolean("firstAddress",true);
                    }
                    RouterUtils.startActivityForResult( "/mine/mine_add_address_activity",BuyCardActivity.this,bundle,100);
                }

            }
        });

        mNoAddress = findViewById(R.id.cons_noaddress);
        mHasAddress = findViewById(R.id.cons_has_address);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvAddress = findViewById(R.id.tv_address);

        // No address has been loaded yet at this point, so this normally draws the no-address
        // block.
        showDataUi();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a non-null intent is handled, and the result code is not
        // checked. An intent without an "address" extra leaves the current address in place.
        if (requestCode==100&&data!=null){
            UserAddressExRes.UserAddressExResBean serializableResBean= (UserAddressExRes.UserAddressExResBean)data.getSerializableExtra("address");
            if (serializableResBean!=null){
                mUserAddressExResBean=serializableResBean;
                showDataUi();
            }
        }
    }

    @Override
    public void initData() {

        // Both posts are asynchronous and independent of each other.
        requestCardPrice();
        getAddress();
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }


    @SuppressLint("SetTextI18n")
    private void requestCardPrice() {
        BaseParams params = new BaseParams(0);
        YDRestClient.post(params, UrlConstant.MINE_BUY_CARD_PRICE, new RuYiBaseResponseHandle<CardPriceBean>(CardPriceBean.class) {
            @Override
            public void onSuccess(CardPriceBean result) {
                try {
                    // The price applies only when the response code equals the handler's
                    // successCode and data is present. Otherwise mPerPrice stays unset.
                    if (result != null && result.getData()!= null && successCode.equals(result.getCode())) {
                        mPerPrice = YdUtils.m2YuanStr(result.getData(), false);
                        mTextView.setText("¥"+mPerPrice);
                        // Redraws the total in case the quantity was already set before the price
                        // arrived.
                        updateTotal();
                    }
                } catch (Exception e) {
                    // A conversion or formatting exception is only printed; the price stays unset.
                    e.printStackTrace();
                }
            }

            // Failure is silent, so mPerPrice stays empty. updateTotal then does nothing, and
            // createOrder sends empty amounts.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }

        });
    }

    @SuppressLint("DefaultLocale")
    private void updateTotal() {
        // Without a price nothing is drawn, so quantity taps before the price arrives only change
        // the count label.
        if (TextUtils.isEmpty(mPerPrice)){
            return;
        }
        // Example: price "12.50" and number 100 give 1250.0, formatted to "1250.00" and then
        // passed through YdUtils.formatMoney for display.
        double v = Double.parseDouble(mPerPrice);
        double total = number*v;
        String formatDoubel= String.format("%.2f", total);
        String formatMoney = YdUtils.formatMoney(formatDoubel, false);
        mTvTotal.setText("¥"+formatMoney);
    }


    private void getAddress() {
        AddAddressParams params = new AddAddressParams(0);
        // The address list belongs to the logged-in user, so the stored login token goes into a
        // header on the shared client before posting.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(params, UrlConstant.MINE_ADDRESS_LIST,
                new RuYiBaseResponseHandle<UserAddressExRes>(UserAddressExRes.class) {
                    @Override
                    public void onSuccess(UserAddressExRes result) {
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // "2000" is treated as success; any other code toasts the server message.
                        if (code.equals("2000")) {
                            mData = result.getData();
                            if (mData != null && mData.size() > 0) {
                                // Starts from the first entry, then lets any entry flagged default
                                // override it; if several are flagged, the last one wins. Example:
                                // flags [false, true, false] pick index 1, and all false keeps
                                // index 0.
                                mUserAddressExResBean = mData.get(0);
                                for (int i = 0; i < mData.size(); i++) {
                                    if (mData.get(i).isDefaultFlag()) {
                                        mUserAddressExResBean = mData.get(i);
                                    }
                                }
                                //将默认收货地址直接展示到提货地址中
                                showDataUi();

                            } else {
                                // An empty list only clears the flag and leaves whatever block is
                                // already visible.
                                hasAddress = false;
                            }
                        } else {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            hasAddress = false;
                        }

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // A network failure also switches the view to the no-address block.
                        hasAddress = false;
                        mNoAddress.setVisibility(View.VISIBLE);
                        mHasAddress.setVisibility(View.GONE);
                    }
                });
    }


    private void showDataUi() {
        // hasAddress always follows whether an address bean exists, so the address row's target
        // stays in step with what is drawn.
        if (mUserAddressExResBean != null) {
            hasAddress = true;
            mNoAddress.setVisibility(View.GONE);
            mHasAddress.setVisibility(View.VISIBLE);
            // Null name or mobile is shown as empty text.
            mTvName.setText(mUserAddressExResBean.getName()==null?"":mUserAddressExResBean.getName());
            mTvPhone.setText(mUserAddressExResBean.getMobile()==null?"":mUserAddressExResBean.getMobile());
            if (mUserAddressExResBean.getAddress() != null) {
                // Province, city, country and street are joined with no separator, and only when
                // the street part is non-null.
                mTvAddress.setText(
                        mUserAddressExResBean.getProvince()
                                + mUserAddressExResBean.getCity()
                                + mUserAddressExResBean.getCountry()
                                + mUserAddressExResBean.getAddress());
            } else {
                // An empty address label is what createOrder treats as having no address.
                mTvAddress.setText("");

            }

        } else {
            hasAddress = false;
            mNoAddress.setVisibility(View.VISIBLE);
            mHasAddress.setVisibility(View.GONE);
            mTvName.setText("");
            mTvPhone.setText("");
            mTvAddress.setText("");
        }

    }



    private void createOrder() {
        // Repeated taps are dropped so that one tap creates one order.
        if (YdUtils.isMulitClickDetail()) {
            return;
        }

        // Presence is judged from the label text, so the order always carries what showDataUi last
        // drew.
        String address = mTvAddress.getText().toString();
        if (TextUtils.isEmpty(address)){
            ToastUtils.showToastSafe("请先添加收货地址");
            return;
        }

        //提交订单
        BaseParams params = new BaseParams(0);
        // The consignee fields are read back from the labels rather than from the address bean.
        params.put("consignee", mTvName.getText().toString());
        params.put("consigneeAddress", mTvAddress.getText().toString());
        params.put("consigneeNum", mTvPhone.getText().toString());
        // Example: number 100 and mPerPrice "12.50" give "1250.00". Locale.US keeps a dot as the
        // decimal separator on every device locale. payAmount and totalPrice carry the same
        // string.
        String totalPrice = TextUtils.isEmpty(mPerPrice) ? "" : String.format(Locale.US, "%.2f", number * Double.parseDouble(mPerPrice));
        params.put("payAmount", totalPrice);
        params.put("productCount", number);
        params.put("productPrice", mPerPrice);
        params.put("totalPrice", totalPrice);

        // The dialog spans both requests and is dismissed in the callbacks.
        showLoadingDialog();
        YDRestClient.post(params, UrlConstant.MINE_CREATE_BUY_CARD, new RuYiBaseResponseHandle<CardPriceBean>(CardPriceBean.class) {
            @Override
            public void onSuccess(CardPriceBean result) {
                System.out.println("result");
                // Success needs code "2000" and a non-empty data string, which is the order
                // number. Anything else just closes the dialog, with no message.
                if (result != null && result.getCode().equals("2000") &&!TextUtils.isEmpty(result.getData())) {
                    // Stored before paying so each payment outcome can pass it on.
                    mOrderNumber=result.getData();
                    commitPay(result.getData());
                }else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoadingDialog();
            }

        });
    }
    private void commitPay(String data) {
        BaseParams shoppingCarCommitOrderPay = new BaseParams(0);
        shoppingCarCommitOrderPay.put("channel", "4");
        // orderNo links the payment request to the order that createOrder just made.
        shoppingCarCommitOrderPay.put("orderNo", data);
        YDRestClient.post(shoppingCarCommitOrderPay, UrlConstant.ORDER_SHOPPINGCAR_ORDER_PAY, new RuYiBaseResponseHandle<ShoppingCarPayRespone>(ShoppingCarPayRespone.class) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(ShoppingCarPayRespone result) {
                // Closed as soon as the pay request answers, before the pay sheet appears.
                dismissLoadingDialog();
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if (code.equals("2000")) {
                    ShoppingCarPayRespone.ShoppingCarPayBean data = result.getData();
                    // On code "2000", the pay info inside data goes straight to weixinPay.
                    ShoppingCarPayRespone.ShoppingCarPayBean.PayInfoBean payInfo = data.getPayInfo();
                    weixinPay(payInfo);
                } else {
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String errorInfo = errorMsg;
                dismissLoadingDialog();
                // A null message is replaced with a fallback text so the toast has something to
                // show.
                if (errorInfo == null) {
                    //防止返回为空，否则异常
                    errorInfo = "服务器异常";
                }
                // Errors with code "-100" are only logged; all others are shown as a toast.
                if(!"-100".equals(errorCode)){
                    ToastUtils.showToastSafe(errorInfo);
                }else {
                    UtilsLog.e(errorMsg);
                }
            }
        });
    }



    private void weixinPay(ShoppingCarPayRespone.ShoppingCarPayBean.PayInfoBean payInfo) {
        // Payment starts only when the helper returns an instance; otherwise nothing happens and
        // the screen stays open.
        if (WXPay.getInstance(this, "YOUR_WECHAT_APP_ID") != null){
            WXPay.getInstance(this, "YOUR_WECHAT_APP_ID")
                    .doPay(payInfo.createWXPayBean(), new WXPay.WXPayResultCallBack() {
                        @Override
                        public void onSuccess() {
                            // Success opens the result screen with paystate "1" and the order
                            // number, closes this screen, then updates the cached user role.
                            ToastUtils.showToastSafe("支付成功");
                            Bundle bundle=new Bundle();
                            bundle.putString("paystate","1");
                            bundle.putString("order",mOrderNumber);
                            RouterUtils.startActivity("/mine/mine_buy_card_result_activity",bundle);
                            finish();
                            //修改考试会员 -》会员身份
                            changeUserInfo();
                        }

                        @Override
                        public void onError(int error_code) {
                            // Error and cancel both open the result screen with paystate "0" and
                            // the same order number.
                            ToastUtils.showToastSafe("支付错误");
                            Bundle bundle=new Bundle();
                            bundle.putString("paystate","0");
                            bundle.putString("order",mOrderNumber);
                            RouterUtils.startActivity("/mine/mine_buy_card_result_activity",bundle);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToastSafe("用户取消支付");
                            Bundle bundle=new Bundle();
                            bundle.putString("paystate","0");
                            bundle.putString("order",mOrderNumber);
                            RouterUtils.startActivity("/mine/mine_buy_card_result_activity",bundle);
                            finish();
                        }
                    });
        }
    }
    /**
     * Rewrites the cached user JSON with roleType 1, so readers of APP_USER_INFO see the new role
     * without a fetch. It then pushes a MINE_INFO message so listeners can refresh. With no cached
     * user, only the message is sent.
     */
    private void changeUserInfo() {
        String appUserInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(appUserInfo)){
            Gson gson=new Gson();
            UserInfoExRes.UserInfoExResBean admUser = gson.fromJson(appUserInfo, UserInfoExRes.UserInfoExResBean.class);
            admUser.setRoleType(1);
            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO,gson.toJson(admUser));
        }
        PushUtils.pushMessage(new MessageModel(MessageModel.MINE_INFO,null));
    }

}
