/*
 * Bottom-sheet dialog for claiming a free-order goods item. It loads the user's address list as
 * soon as it is constructed and shows either the chosen address or an empty state, plus the goods
 * passed to showGoodInfoUi. The hasAddress flag and mUserAddressExResBean are set by the address
 * request and by showDataUi, and they decide what the address area and the claim button do.
 * Tapping the address area hands a Bundle to the Listener, so the host can open an address screen
 * and later feed the picked address back through showDataUi. Claiming sends the address, the goods
 * and the stored user info to the server, and the reply leads to navigation or to an error dialog.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.example.func_http.user.YDRestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.SaveUserPullBean;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

public class FreeOrderSelectAddressDialog extends BottomSheetDialog
{
    /**
     * Full address list from the last successful request; it stays null until a reply with code
     * "2000" arrives.
     */
    List<UserAddressExRes.UserAddressExResBean>mData;
    /**
     * True only while a non-null address is shown; the claim button refuses to submit while it is
     * false.
     */
    private boolean hasAddress=false;
    /**
     * The address submitted by saveUserPull; showDataUi(null) does not clear it, so it can still
     * hold an earlier address while hasAddress is false.
     */
    private UserAddressExRes.UserAddressExResBean mUserAddressExResBean;
    private Context mContext;
    ConstraintLayout cl_dlg_parent;
    ConstraintLayout img_close;
    private ConstraintLayout mConsAdSelect;
    private ConstraintLayout mConsAddEmpty;
    private ConstraintLayout mConsAdd;
    private TextView mTvAddressName;
    private TextView mTvAddressPhone;
    private TextView mTvAddressDetail;
    private ImageView mMIvAdIcon;
    private TextView mTvAdGoodName;
    private TextView mTvAdGoodPrice;
    private TextView mTvAdGet;
    /**
     * Goods to claim; it stays null until showGoodInfoUi gets a non-null bean, and saveUserPull
     * reads it.
     */
    private FreeGoodsListResponse.RecordsBean mCommonGoodBean;
    /**
     * May be null, in which case tapping the address area builds the Bundle and does nothing with
     * it.
     */
    Listener listener;
    public FreeOrderSelectAddressDialog(@NonNull Context context,Listener listeners)
    {
        super(context);
        setContentView(R.layout.biz_dlg_free_order_address);
        //此处解决底部白边的问题
        View view = findViewById(R.id.design_bottom_sheet);
        if (view != null)
        {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        mContext=context;
        cl_dlg_parent=findViewById(R.id.cl_dlg_parent);
        img_close=findViewById(R.id.cons_close);
        mConsAdSelect=findViewById(R.id.cons_ad);
        mConsAddEmpty=findViewById(R.id.cons_address_empty);
        mConsAdd=findViewById(R.id.cons_address);
        mTvAddressName=findViewById(R.id.tv_address_name);
        mTvAddressPhone=findViewById(R.id.tv_address_phone);
        mTvAddressDetail=findViewById(R.id.tv_address_detail);
        mMIvAdIcon=findViewById(R.id.iv_ad_icon);
        mTvAdGoodName=findViewById(R.id.tv_ad_good_name);
        mTvAdGoodPrice=findViewById(R.id.tv_ad_origin_price);
        mTvAdGet=findViewById(R.id.tv_ad_get);
        listener=listeners;
        // Starts the address request, so the views bound above must already be found before the
        // reply reaches showDataUi.
        initData();
        initListener();
    }
    public void setListener(Listener listener)
    {
        this.listener=listener;
    }
    /**
     * Fills the goods row and keeps the bean for the claim; a null bean leaves both the row and
     * mCommonGoodBean unchanged.
     */
    public  void showGoodInfoUi(FreeGoodsListResponse.RecordsBean commonGoodBean)
    {
        if(commonGoodBean!=null)
        {
            mTvAdGoodName=findViewById(R.id.tv_ad_good_name);
            mTvAdGoodPrice=findViewById(R.id.tv_ad_origin_price);
            // The image is loaded only when a URL is present, so an empty URL keeps whatever the
            // icon already shows.
            if (!TextUtils.isEmpty(commonGoodBean.getGoodsPromotionImageUrl())) {
                Glide.with(mContext).load(commonGoodBean.getGoodsPromotionImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(mMIvAdIcon);
            }
            mTvAdGoodName.setText(TextUtils.isEmpty(commonGoodBean.getGoodsTitle()) ? "" : commonGoodBean.getGoodsTitle());
            // The market price is converted by YdUtils.m2YuanBylong and prefixed with the
            // original-price label and the yuan sign.
            String price="原价¥"+ YdUtils.m2YuanBylong(commonGoodBean.getMarketPrice(),false);
            mTvAdGoodPrice.setText(price);
            mCommonGoodBean=commonGoodBean;
        }
    }
    private void initListener()
    {
        img_close.setOnClickListener(v ->
        {
            dismiss();
        });
        // With an address, the Bundle asks to choose from a list (passed empty here). Without one,
        // it asks to add an address, and marks it as the first address only when no address bean
        // was ever set.
        mConsAdSelect.setOnClickListener(v ->{
            // Taps for which YdUtils.isUpMulitClick on the view tag returns true are ignored.
            if (YdUtils.isUpMulitClick(v.getTag())) return;
            Bundle b_address = new Bundle();
            if(hasAddress)
            {
                b_address.putBoolean("chooseAddress", true);
                ArrayList<UserAddressExRes.UserAddressExResBean> list = new ArrayList<>();
                b_address.putSerializable("list", list);
            }
            else
            {
                b_address.putString("AddAddressActivity_type", "add_address");
                b_address.putBoolean("chooseAddress", true);
                if (mUserAddressExResBean == null) {
                    b_address.putBoolean("firstAddress", true);
                }
            }
            if(listener!=null)
            {
                // hasAddress is passed along so the host knows which of the two Bundle shapes it
                // received.
                listener.selectAddress(b_address,hasAddress);
            }
        });
        mTvAdGet.setOnClickListener(v ->{
            if (YdUtils.isUpMulitClick(v.getTag())) return;
            // Without a shown address the claim is blocked with a prompt to add one, so
            // saveUserPull is reached only after showDataUi received a bean.
            if(!hasAddress)
            {
                ToastUtils.showToastSafe("请先添加收货地址");
                return;
            }
            saveUserPull();
        });

    }

    void initData()
    {
        getAddress();
    }

    private void getAddress()
    {
        BaseParams params = new BaseParams(0);
        // The login token saved in preferences is added as a header on the shared client before
        // the post, so the request carries it.
        YDRestClient.getAsyncHttpClient().addHeader("token",SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(params, UrlConstant.MINE_ADDRESS_LIST, new RuYiBaseResponseHandle<UserAddressExRes>(UserAddressExRes.class) {
            @Override
            public void onSuccess(UserAddressExRes result)
            {
                // Only code "2000" counts as success; any other code toasts the server message and
                // clears hasAddress without changing the views.
                if (result.getCode().equals("2000")) {
                    mData = result.getData();
                    if(mData!=null &&mData.size()>0)
                    {
                        // the default address wins, otherwise the first one is used
                        mUserAddressExResBean= mData.get(0);
                        // If several entries are flagged as default, each one overwrites the last,
                        // so the last flagged entry is shown; for example, flags [false, true,
                        // true] pick index 2.
                        for (int i=0;i<mData.size();i++)
                        {
                            if(mData.get(i).isDefaultFlag())
                            {
                                mUserAddressExResBean= mData.get(i);
                            }
                        }
                        showDataUi(mUserAddressExResBean);
                    }
                    else
                    {
                        hasAddress=false;
                        showDataUi(null);
                    }
                } else {
                    String msg=result.getMsg();
                    ToastUtils.showToastSafe(msg);
                    hasAddress=false;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hasAddress=false;
                showDataUi(null);
            }
        });
    }
    /**
     * Public so the host can show an address picked elsewhere; a non-null bean also becomes the
     * one saveUserPull submits.
     */
    public  void showDataUi(UserAddressExRes.UserAddressExResBean bean)
    {
        if(bean!=null)
        {
            mUserAddressExResBean=bean;
            hasAddress=true;
            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            mConsAddEmpty.setVisibility(View.INVISIBLE);
            mConsAdd.setVisibility(View.VISIBLE);
            //显示地址赋值
            mTvAddressName.setText(bean.getName()==null?"":bean.getName());
            mTvAddressPhone.setText(bean.getMobile()==null?"":bean.getMobile());
            // The detail line joins province, city, country and address with no separator, so
            // parts A, B, C and D give "ABCD"; it is blank only when the street address is null.
            mTvAddressDetail.setText(bean.getAddress()==null?"":bean.getProvince()+bean.getCity()+bean.getCountry()+bean.getAddress());
        }
        else
        {
            hasAddress=false;
            mConsAddEmpty.setVisibility(View.VISIBLE);
            mConsAdd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Submits the claim. Any exception while the map is filled is printed, a generic toast is
     * shown, and no request is sent.
     */
    @SuppressLint({" CheckResult", "CheckResult"})
    public void saveUserPull() {

        HashMap<String, Object> maps = new HashMap<>();
        try {
            maps.put("activityId", "pull_user_activity");
            // The same joined string as the detail line is sent as the full consignee address, and
            // the parts are also sent separately below.
            maps.put("consigneeAddress",mUserAddressExResBean.getProvince()+mUserAddressExResBean.getCity()+mUserAddressExResBean.getCountry()+mUserAddressExResBean.getAddress());
            maps.put("consigneeMobile", mUserAddressExResBean.getMobile());
            maps.put("consigneeName", mUserAddressExResBean.getName());
            maps.put("goodsId", mCommonGoodBean.getGoodsId());
            maps.put("mobile", WchatUtils.getMobile());
            maps.put("address", mUserAddressExResBean.getAddress());
            maps.put("city", mUserAddressExResBean.getCity());
            maps.put("country", mUserAddressExResBean.getCountry());
            maps.put("province", mUserAddressExResBean.getProvince());
            maps.put("terminal", 2);
            long userId = 0;
            String nickname = "";
            String picUrl="";
            Gson gson = new Gson();
            // User info comes from JSON saved in preferences; when nothing is saved, userId 0 and
            // an empty nickname and picUrl are sent.
            String appUserInfoJson = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
            if (!TextUtils.isEmpty(appUserInfoJson)) {
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(appUserInfoJson, UserInfoExRes.UserInfoExResBean.class);
                userId = userInfoExResBean.getId();
                nickname = userInfoExResBean.getNickname();
                picUrl = userInfoExResBean.getPicUrl();

            }
            maps.put("userId", userId);
            maps.put("nickname", nickname);
            maps.put("picUrl", picUrl);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastSafe("系统异常");
            return;
        }
        // The request runs on the IO scheduler and its reply is handled on the main thread,
        // because both branches touch views and dialogs.
        Observable<SaveUserPullBean> baseStringResponseObservable = LaShouGouApi.getFreeOrderActivityService().saveUserPull(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        baseStringResponseObservable.subscribe(bean -> {
            // Success needs a non-null reply with code "2000" and non-null data; anything else
            // goes to handleErrorCodeResponse.
            if ((bean != null && !TextUtils.isEmpty(bean.getCode()) &&"2000".equals(bean.getCode())&&bean.getData()!=null))
            {
                // In order: open the invite screen with the returned pull code, broadcast a
                // message, close this sheet, show the points toast, then finish the activity
                // looked up by name.
                ARouter.getInstance().build("/mine/mine_invite_free_order_activity").withSerializable("pullCode",bean.getData().getPullCode()).navigation();
                PushUtils.pushMessage(new MessageModel(MessageModel.MINE_ADD_ACTIVITY, null));
                dismiss();
                showToast(mContext,bean.getData().getDeductionPoint());
                AppManager.getAppManager().getActivityByName("FreeOrderGoodDetailActivity").finish();
            } else {
                handleErrorCodeResponse(bean);
            }
        }, throwable -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
        });
    }
    /**
     * Shows the generic toast when the reply lacks a code or a message. Code 30090 gets its own
     * error dialog, and codes 30089 and 30091 to 30095 get a recolored general dialog. Any other
     * code shows nothing.
     */
    private void handleErrorCodeResponse(SaveUserPullBean bean) {

        if (!(bean != null && !TextUtils.isEmpty(bean.getCode()) && !TextUtils.isEmpty(bean.getMsg()))) {
            ToastUtils.showToastSafe("系统异常");
            return;
        }
        if("30090".equals(bean.getCode()))
        {
            AppFreeOrdderErrorDialog appAllOrderDialog=new AppFreeOrdderErrorDialog(mContext);
            appAllOrderDialog.initContent(bean.getMsg());
            appAllOrderDialog.show();
        }
        else if("30089".equals(bean.getCode())||"30091".equals(bean.getCode())||"30092".equals(bean.getCode())||"30093".equals(bean.getCode())||"30094".equals(bean.getCode())||"30095".equals(bean.getCode()))
        {
            AppAllOrderDialog appAllOrderDialog=new AppAllOrderDialog(mContext);
            appAllOrderDialog.initColor();
            appAllOrderDialog.initContent(bean.getMsg());
            appAllOrderDialog.show();
        }

    }
    public static final int SHARE_WEI_XIN=0,SHARE_PENG_YOU_QUAN=1;

    /**
     * Builds a centered custom toast from the biz_toa layout that tints only the point count. The
     * span starts at index 2, after the two leading characters, and ends at the length of those
     * characters plus the number; for 50 points it covers indices 2 to 4, which is "50".
     */
    public void showToast(Context context,int deductionPoint)
    {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.biz_toa,null);
        TextView toa = view.findViewById(R.id.tv_toa);
        String content="消耗"+deductionPoint+"积分";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan_S = new ForegroundColorSpan(Color.parseColor("#FABE00"));
        String content1="消耗"+deductionPoint;
        spannableString.setSpan(colorSpan_S,2, content1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        toa.setText(spannableString);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }
    /**
     * Implemented by the host to open an address screen with the Bundle built when the address
     * area is tapped.
     */
    public interface Listener
    {
        void selectAddress(Bundle b_address,boolean hasAddress);
    }
}
