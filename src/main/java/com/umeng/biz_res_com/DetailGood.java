/*
 * Turns a goods bean into a promotion link and opens it. The bean overloads unpack the bean's
 * fields into the long request method, which drops repeated taps, defers its work to a login
 * helper, builds request parameters by channel, and then either checks the day's purchase count
 * with the server or goes straight to a reminder dialog. After the user confirms, channel 5 is
 * handed to a separate controller, and any other channel posts the parameters to the promotion-URL
 * endpoint. That response is routed by channel to a goods service, an app URL scheme or an in-app
 * web detail screen. A single static loading dialog is shown around each network call and
 * dismissed in every completion path.
 */
package com.umeng.biz_res_com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.ShowDetailGoodRep;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.order.request.CheckGoodReputationCount;
import com.umeng.biz_res_com.dialog.RemindDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.CommonLoadingDialog;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ThirdAppJumpUtil;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.service.JdDetailGoodService;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.goldze.mvvmhabit.http.BaseBooleanResponse;
import me.goldze.mvvmhabit.http.ErrorParser;

public class DetailGood {


    /**
     * Static, so one loading dialog is shared by all instances; dismiss sets it to null, so the
     * next showDialog builds a fresh one with the context passed at that time.
     */
    private static CommonLoadingDialog loadingDialog;
    /**
     * Context used to build dialogs and to start the goods-service and controller flows.
     */
    Context mContext;

    public DetailGood(Context context) {
        mContext = context;
    }




    /**
     * Records the goods event, then delegates with an empty relation id; a null bean does nothing.
     */
    public void request(CommonGoodBean bean ){
        if(bean!=null) {
            YdMobclickAgent.onGoodEventObject(bean);
            request(bean.getChannel(), bean.getGoodsId(), bean.getSearchId(),
                    bean.getSharePeopleUserId(),
                    bean.getCouponDiscount(),
                    bean.getMaterialUrl(),
                    bean.getLink(),
                    bean.getCouponShareUrl(),
                    bean.getPromotionUrl(),
                    bean.getUserType(),
                    bean.getCouponStartTime(),
                    bean.getCouponEndTime(),
                    bean.getCouponId(),
                    bean.isHasCoupon(), "",bean);
        }
    }


    /**
     * Records the goods event and opens the native detail route with the whole bean serialized
     * under "commonGoodBean".
     */
    public void toNativeGoodActivity(CommonGoodBean bean){
        if(bean!=null){
            YdMobclickAgent.onGoodEventObject(bean);
            ARouter.getInstance().build("/goods/goodsdetail")
                    .withSerializable("commonGoodBean", bean)
                    .navigation();
        }
    }

    public void toNativeGoodActivity(CommonGoodBean commonGoodBean , View view){
        // The view must be non-null because its tag is read; when the helper reports a repeated
        // click on that tag, the call is ignored.
        if(!YdUtils.isUpMulitClick(view.getTag())){
           toNativeGoodActivity(commonGoodBean);
        }
    }


    /**
     * Same as the single-argument overload, except that the caller's relation id is passed through
     * to the channel-5 path.
     */
    public void request(CommonGoodBean bean , String relatioId){
        if(bean!=null) {
            YdMobclickAgent.onGoodEventObject(bean);
            request(bean.getChannel(), bean.getGoodsId(), bean.getSearchId(),
                    bean.getSharePeopleUserId(),
                    bean.getCouponDiscount(),
                    bean.getMaterialUrl(),
                    bean.getLink(),
                    bean.getCouponShareUrl(),
                    bean.getPromotionUrl(),
                    bean.getUserType(),
                    bean.getCouponStartTime(),
                    bean.getCouponEndTime(),
                    bean.getCouponId(),
                    bean.isHasCoupon(), relatioId,bean);
        }
    }



    @SuppressLint("CheckResult")
    public void request(int channel, String id, String searchId, String sharePeopleUserId,
                        int couponDiscount, String materialUrl,
                        String link,
                        String couponShareUrl ,String promotionUrl,
                        int userType,
                        long couponStartTime , long couponEnd ,
                        String couponId ,boolean hasCoupon ,  String relatioId ,CommonGoodBean bean) {
        // A repeated tap returns silently, before any login check or dialog.
        if (YdUtils.isMulitClickDetail()) {
            return;
        }

        // Everything below runs inside the lambda given to LoignSuccessUtils.tryLoginAndDoAction,
        // so nothing is built or sent unless that helper calls it.
        LoignSuccessUtils.tryLoginAndDoAction(() -> {
            // The stored user info is a JSON string, parsed below only for channel 1.
            String user = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
            BaseParams baseParams = new BaseParams(0);
            baseParams.put("channel", channel);
            baseParams.put("couponDiscount", couponDiscount);  //优惠券信息
            baseParams.put("generateShortUrl", true);
            baseParams.put("sharePeopleUserId", sharePeopleUserId == null ? "" : sharePeopleUserId);
            // Channel 2 identifies the goods by material id and link; every other channel sends a
            // one-element goods id list plus the search id. Null material id, link or sharer id
            // are sent as empty strings.
            if (channel == 2) {  //联盟商品
                baseParams.put("materialId", materialUrl == null ? "" : materialUrl);//物料ID
                baseParams.put("link", link == null ? "" : link);//渠道推广地址
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(id);     //物品id
                baseParams.put("goodsIdList", list);
                baseParams.put("searchID", searchId); //searchid
            }

            if (channel == 1) {
                Gson gson = new Gson();
                // If parsing yields null, pddAuth falls back to Boolean.FALSE instead of failing.
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(user, UserInfoExRes.UserInfoExResBean.class);
                baseParams.put("pddAuth", userInfoExResBean != null ? userInfoExResBean.getPddBind() : Boolean.FALSE);
            }


            // Goods that need a return-cash check first ask the server for the day's purchase
            // count; all others go straight to the reminder dialog.
            if(bean.checkH5GoodReturnCash()){
                // The request runs on the IO scheduler and reports on the main thread; the loading
                // dialog appears on subscribe and doFinally hides it after either success or
                // error.
                LaShouGouApi.getOrderService().checkGoodReputationCount(new CheckGoodReputationCount(bean.getGoodsId()) )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            showDialog(mContext);
                        })
                        .doFinally(() -> {
                            dismiss();
                        })
                        .subscribe(baseBooleanResponse -> {
                            onReputationChecked(channel, baseParams, couponShareUrl, promotionUrl, couponDiscount,
                                    userType, couponStartTime, couponEnd, couponId, hasCoupon, id, relatioId,
                                    baseBooleanResponse);
                        }, throwable -> {
                            // A failed count check only shows a parsed error toast, so no reminder
                            // dialog and no link request follow.
                            String errorMessage = ErrorParser.parse(throwable);
                            ToastUtils.showShort(errorMessage);
                        });
            }else{
                // Without the count check, confirming the reminder dialog leads straight to the
                // same channel dispatch used after a passed check.
                showRemindDialog(channel,() -> onRemindConfirmed(channel, baseParams, couponShareUrl, promotionUrl, couponDiscount,
                        userType, couponStartTime, couponEnd, couponId, hasCoupon, id, relatioId));
            }


        });
    }

    /**
     * An unsuccessful response toasts its message. A successful one with data false shows the
     * reminder dialog, then dispatches by channel exactly as onRemindConfirmed does. Data true
     * shows a long toast saying today's purchase limit is reached, so nothing is requested.
     */
    public void onReputationChecked(int channel, BaseParams baseParams, String couponShareUrl, String promotionUrl,
                                    int couponDiscount,int userType,long couponStartTime , long couponEnd ,
                                    String couponId ,boolean hasCoupon , String id, String relatioId ,
                                    BaseBooleanResponse baseBooleanResponse) throws Exception {
        if(baseBooleanResponse.success()) {
            // 检查当天购买数量是否已超限
            Boolean checkResult = baseBooleanResponse.getData();
            if (!checkResult) {

                showRemindDialog(channel, new Runnable() {
                    @Override
                    public void run() {

                        if (channel != 5) {
                            goodDetailRequest(channel, baseParams);
                        } else {
                            TaoBaoController taoBaoController = new TaoBaoController();
                            taoBaoController.taobao(mContext, couponShareUrl, promotionUrl, couponDiscount,
                                    userType, couponStartTime,
                                    couponEnd, couponId, hasCoupon, id, relatioId);
                        }

                    }
                });
            } else {
                ToastUtils.showLong("您当天购买的数量已超出限制，请明天再来～");
            }
        }else{
            ToastUtils.showShort(baseBooleanResponse.getMessage());
        }
    }

    public void onRemindConfirmed(int channel, BaseParams baseParams, String couponShareUrl, String promotionUrl,
                                  int couponDiscount,int userType,long couponStartTime , long couponEnd ,
                                  String couponId ,boolean hasCoupon , String id, String relatioId) {
        // Channel 5 never reaches the promotion-URL endpoint; its coupon fields, goods id and
        // relation id go to a new controller instead.
        if (channel != 5) {
            goodDetailRequest(channel, baseParams);
        } else {
            TaoBaoController taoBaoController = new TaoBaoController();
            taoBaoController.taobao(mContext, couponShareUrl, promotionUrl, couponDiscount,
                    userType, couponStartTime,
                    couponEnd, couponId, hasCoupon, id, relatioId);
        }
    }

    private void showRemindDialog(int channel, Runnable confirmCallback) {
        // A new dialog is created on each call; the confirm callback is the only path forward to
        // the link request.
        RemindDialog remindDialog = new RemindDialog(mContext, channel, confirmCallback);
        remindDialog.show();
    }



    /**
     * Shows the shared loading dialog before posting; both callbacks dismiss it first, so it never
     * outlives the request.
     */
    final void goodDetailRequest(int channel, BaseParams baseParams) {
        showDialog(mContext);
        YDRestClient.post(baseParams, UrlConstant.GENGOODS_PROMOTIONURL, new RuYiBaseResponseHandle<ShowDetailGoodRep>(ShowDetailGoodRep.class) {


            @Override
            public void onSuccess(ShowDetailGoodRep result) {
                LogUtils.i("onSuccess");
                DetailGood.dismiss();
                // Only a non-null result with code "2000" is treated as success; its data then
                // drives navigation by channel.
                if (result != null && result.getCode().equals("2000")) {
                    ShowDetailGoodRep.DataBean data = result.getData();
                    if (channel == 2) {
                        // For channel 2, the goods service is fetched by route path and given the
                        // returned URL and the channel as a string, for example "2".
                        JdDetailGoodService mGoodService = (JdDetailGoodService) ARouter.getInstance().build("/detailgood/jd").navigation();
                        mGoodService.intJdSdk(mContext, data.getUrl(), "" + channel, 0, "");
                    } else {
                        handlePromotionUrlResult(data, channel);
                    }
                } else {
                    // Any other code shows the server message, except "8001", which stays silent;
                    // a null result shows nothing.
                    if(result!=null&&!result.getCode().equals("8001")) {
                         com.prisalin.commonsdk.utils.ToastUtils.showToastSafe(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                DetailGood.dismiss();
                errorToast(errorCode,errorMsg);
            }
        });
    }

    private void handlePromotionUrlResult(ShowDetailGoodRep.DataBean data, int channel) {
        if (data != null) {
            String schemaUrl = data.getSchemaUrl();

            if (!TextUtils.isEmpty(schemaUrl) && !schemaUrl.startsWith("http") &&
                    !schemaUrl.startsWith("https") && !schemaUrl.startsWith("ftp")) {

                ThirdAppJumpUtil.handlerUrlScheme(schemaUrl, () -> toDetailActivity(data, channel));

            } else {
               toDetailActivity(data, channel);
            }

        }
    }

    private void toDetailActivity(ShowDetailGoodRep.DataBean data, int channel) {
        Bundle bundle = new Bundle();
        // Keys "data" and "channel" must match those read by DetailGoodActivity.initData; the
        // channel is stored as a string, so channel 1 becomes "1".
        bundle.putSerializable("data", data);
        bundle.putString("channel", "" + channel);
        RouterUtils.startActivity("/good/good_detail_activity", bundle);
    }



    private void errorToast(String errorCode, String errorMsg) {

        // A null message becomes the default text "服务器异常" ("server error") so the toast never
        // shows null.
        if (errorMsg == null) {
            errorMsg = "服务器异常";
        }
        // Codes "-100" and "8001" suppress the toast entirely; all other codes show it.
        if(!"-100".equals(errorCode)&&!errorCode.equals("8001")) {
            com.prisalin.commonsdk.utils.ToastUtils.showToastSafe(errorMsg);
        }
    }




    /**
     * Reuses the shared dialog if one exists; any exception while building or showing it is
     * printed and swallowed, so the request still proceeds.
     */
    private  static void showDialog(Context context) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new CommonLoadingDialog(context);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the reference after dismissing means a later showDialog cannot reuse a dialog tied
     * to an earlier context.
     */
    private static void dismiss() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
