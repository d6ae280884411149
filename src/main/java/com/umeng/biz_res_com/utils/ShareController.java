/*
 * Starts sharing a goods item from whatever activity is currently on top, and requires the user to
 * be logged in first. The item takes one of three routes: items that need Taobao authorization go
 * to WchatUtils, channel 5 items fetch a Taobao share token and show TaoBaoShareDialog, and all
 * others get a ShareDialog. That dialog offers either a WeChat mini-program share or a poster, and
 * the poster needs a QR code fetched from the server. Both network requests run on the io
 * scheduler and deliver on the main thread. They show a loading dialog before the request and
 * dismiss it in the success and in the error callback.
 */
package com.umeng.biz_res_com.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.TaoBaoShareBean;
import com.umeng.biz_res_com.dialog.MyShareImageDialog;
import com.umeng.biz_res_com.dialog.ShareDialog;
import com.umeng.biz_res_com.dialog.TaoBaoShareDialog;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.ErrorParser;

/**
 * desc   :
 * 分享工具类  二维码分享  淘宝分享   微信小程序
 */

public class ShareController {

    /**
     * 分享弹框
     *
     * @param commonGoodBean
     */
    public static void showShareDialog(CommonGoodBean commonGoodBean) {
        // When the user is logged out, the share is passed as a deferred action to the login flow,
        // so it runs after login instead of being dropped.
        if (UserUtils.notLogin()) {
            LoignSuccessUtils.loginAndDoAction(() -> {
                showShare(commonGoodBean);
            });
        } else {
            showShare(commonGoodBean);
        }
    }

    /**
     * 弹出选择框   如果是淘宝则直接弹框不需要选择
     *
     * @param commonGoodBean
     */
    private static void showShare(CommonGoodBean commonGoodBean) {
        // The authorization check comes first, so a channel 5 item that still needs authorization
        // never reaches the share-token request.
        if (WchatUtils.needTaoBaoAuthor(commonGoodBean)) {
            WchatUtils.taobao(AppManager.getAppManager().currentActivity(), commonGoodBean);
        } else if (commonGoodBean.getChannel() == 5) {
            getTaoBaoInfo(commonGoodBean);
        } else {
            //出选择微信分享或者海报分享弹框
            ShareDialog dialog = new ShareDialog(AppManager.getAppManager().currentActivity());
            // The map is handed to the dialog empty. It is only filled when the poster option
            // succeeds.
            Map<String, Object> map = new HashMap<>(6);
            dialog.setData(map, new ShareDialog.Listener() {
                @Override
                public void onSuccess(String from) {
                    // Clearing before the put leaves exactly one goodsId-to-bean entry, even if
                    // onSuccess fires more than once.
                    map.clear();
                    map.put(commonGoodBean.getGoodsId(), commonGoodBean);
                    getPosterMinQrCode(commonGoodBean);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                }

                @Override
                public void showWeiXinImg() {
                    WchatUtils.showMinPro(AppManager.getAppManager().currentActivity(), commonGoodBean);
                }
            });
            dialog.show();
        }
    }


    /**
     * 获取分享海报图片二维码
     */
    @SuppressLint("CheckResult")
    private static void getPosterMinQrCode(CommonGoodBean commonGoodBean) {
        // The cast assumes the top activity extends BaseActivity, because the loading dialog
        // methods below come from that class.
        BaseActivity activity = (BaseActivity) AppManager.getAppManager().currentActivity();
        if (activity == null || commonGoodBean == null) {
            return;
        }
        activity.showLoadingDialog();
        LaShouGouApi.getFreeOrderActivityService().getPosterMiniQrCode(initMinQrCodeParam(commonGoodBean, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    activity.dismissLoadingDialog();
                    // Only the exact code "2000" counts as success. A null bean, an empty code or
                    // any other code shows the generic server error toast.
                    if (bean == null || TextUtils.isEmpty(bean.getCode()) || !"2000".equals(bean.getCode())) {
                        ToastUtils.showToastSafe("服务器异常");
                        return;
                    }
                    // If the data is null, nothing is shown and no toast appears. The loading
                    // dialog has already been dismissed.
                    if (bean.getData() != null) {
                        byte[] bytes = Base64.decode(bean.getData(), Base64.DEFAULT);
                        // decodeByteArray returns null when the bytes are not a supported image,
                        // and the check below handles that case.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap == null) {
                            ToastUtils.showToastSafe("二维码转码失败");
                            return;
                        }
                        // The dialog receives the original Base64 string, not the Bitmap. The
                        // Bitmap only serves to check that the string decodes.
                        MyShareImageDialog showShareImageDialog = new MyShareImageDialog(AppManager.getAppManager().currentActivity(), commonGoodBean, bean.getData());
                        showShareImageDialog.show();
                    }
                }, throwable -> {
                    activity.dismissLoadingDialog();
                    String errormsg = ErrorParser.parse(throwable);
                    ToastUtils.showToastSafe(errormsg);
                });
    }

    /**
     * 获取产品详情页面小程序参数
     *
     * @param commonGoodBean
     * @return
     */
    private static HashMap<String, Object> initMinQrCodeParam(CommonGoodBean commonGoodBean, BaseActivity activity) {
        // The QR code width is sent in pixels, so 40dp is converted with the current activity's
        // screen density.
        int qrCodeSize = AndroidUtil.dip2px(activity, 40.0F);
        HashMap<String, Object> param = new HashMap<>(6);
        param.put("page", "pages/goods/goods-details/goods-details");
        // For example, goodsId 123, channel 5 and share user 9 give
        // "goodsid=123&platForm=5&shareUserId=9".
        param.put("scene", "goodsid=" + commonGoodBean.getGoodsId() + "&platForm=" + commonGoodBean.getChannel() + "&shareUserId=" + WchatUtils.getShareUserId());
        param.put("width", qrCodeSize);
        return param;
    }

    /**
     * 请求淘宝接口拿参数去调用接口
     *
     * @param commonGoodBean
     */
    @SuppressLint("CheckResult")
    private static void getTaoBaoInfo(CommonGoodBean commonGoodBean) {
        BaseActivity activity = (BaseActivity) AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        activity.showLoadingDialog();
        LaShouGouApi.getCommonService().getTaoBaoShareToken(initTaoBaoRequestParam(commonGoodBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taoBaoShareBean -> {
                    activity.dismissLoadingDialog();
                    if (checkTaoBaoShareBeanValid(taoBaoShareBean)) {
                        //调用淘宝分享弹框
                        TaoBaoShareDialog taobaoShareDialog = new TaoBaoShareDialog(activity);
                        // The dialog cannot be dismissed with the back key or by tapping outside
                        // it, so the user has to act on its own controls.
                        taobaoShareDialog.setCancelable(false);
                        taobaoShareDialog.initContent(taoBaoShareBean.getData().getModel());
                        taobaoShareDialog.show();
                    } else {
                        ToastUtils.showToastSafe("服务器异常");
                    }
                }, throwable -> {
                    activity.dismissLoadingDialog();
                    String errormsg = ErrorParser.parse(throwable);
                    ToastUtils.showToastSafe(errormsg);
                });
    }

    /**
     * 获取淘宝分享接口参数
     *
     * @param commonGoodBean
     * @return
     */
    private static HashMap<String, Object> initTaoBaoRequestParam(CommonGoodBean commonGoodBean) {
        HashMap<String, Object> param = new HashMap<>();
        String shareUrl = "";
        // The coupon share URL is preferred. The promotion URL is used only when the coupon URL is
        // null or empty.
        if (TextUtils.isEmpty(commonGoodBean.getCouponShareUrl())) {
            shareUrl = commonGoodBean.getPromotionUrl();
        } else {
            shareUrl = commonGoodBean.getCouponShareUrl();
        }
        //不带http 需要给添加http
        if (!shareUrl.startsWith("http") && !shareUrl.startsWith("https//")) {
            shareUrl = "https:" + shareUrl;
        }
        String relationId = WchatUtils.getRelationId();
        if (!TextUtils.isEmpty(relationId)) {
            // The relation id is appended with "&", on the assumption that the URL already has a
            // query string. For example, "…?id=1" with relation id 77 becomes
            // "…?id=1&relationId=77".
            shareUrl = shareUrl + "&relationId" + "=" + relationId;
        }
        param.put("url", shareUrl);
        return param;
    }

    /**
     * 校验返回的参数是否有效
     *
     * @param taoBaoShareBean
     * @return
     */
    private static boolean checkTaoBaoShareBeanValid(TaoBaoShareBean taoBaoShareBean) {
        // The response is valid only with the code "2000" and a non-empty model. The model is the
        // string that the Taobao dialog displays.
        if (taoBaoShareBean == null || TextUtils.isEmpty(taoBaoShareBean.getCode()) || !"2000".equals(taoBaoShareBean.getCode()) || taoBaoShareBean.getData() == null || TextUtils.isEmpty(taoBaoShareBean.getData().getModel())) {
            return false;
        } else {
            return true;
        }

    }
}
