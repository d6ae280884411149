/*
 * Exposes native actions to the page in the web view. Each @JavascriptInterface method takes a
 * JSON string from script and parses it with Gson or JsonParser. It then shows a share or poster
 * dialog, opens a route, saves an image or calls back into script. Work on dialogs, the activity
 * or the web view is mostly posted to the main-thread handler, but several methods run directly on
 * the calling thread. Results go back through JsAccessEntraceImpl, bound to the same web view, by
 * calling named script functions such as nativeCallJSUserInfo. Both share dialogs are created
 * lazily and kept in fields, so repeated calls reuse one instance and only swap its listener.
 */
package com.prisalin.commonsdk.h5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.ChannelBean;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.dialog.AppShareDialog;
import com.umeng.biz_res_com.dialog.GetFansSharePosterDialog;
import com.umeng.biz_res_com.dialog.MySimpleSharePosterDialog;
import com.umeng.biz_res_com.dialog.ShareDialog;
import com.umeng.biz_res_com.utils.ShareController;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.h5.nativcalljs.JsAccessEntraceImpl;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one activity and one web view for its whole life, and every bridge method acts on these
 * two, so an instance belongs to a single page.
 */
public class BaseJsBridge {
    public static final String TAG = BaseJsBridge.class.getSimpleName();
    /**
     * Created on the first ydAppShare call and reused afterwards; each call replaces its listener,
     * so the dialog always shares the most recently received JSON.
     */
    AppShareDialog mShareDialog;
    /**
     * Bound to the main looper so that runnables posted from bridge calls build and show dialogs
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    /**
     * Target of every call back into script; JsAccessEntraceImpl.getInstance is handed this view
     * each time.
     */
    private final YdX5WebView ydX5WebView;
    /**
     * Shared by both ydAppShareWXOrPoster overloads, so whichever ran last decides what the
     * visible dialog shares.
     */
    ShareDialog shareDialog;

    public BaseJsBridge(Activity activity, YdX5WebView ydX5WebView) {
        this.activity = activity;
        this.ydX5WebView = ydX5WebView;
    }

    /**
     * Shows the app share dialog for a JSON object with title, timeLineTitle, msg, url and
     * imageUrl. The JSON is parsed only when the user picks a target, inside the listener: type 0
     * takes title, any other value takes timeLineTitle, and then everything passes to
     * WchatUtils.shareAppWxOrPyq.
     */
    @JavascriptInterface
    public void ydAppShare(final String appShareJson) {//分享
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, appShareJson);
                if (mShareDialog == null) {
                    mShareDialog = new AppShareDialog(activity, null);
                }
                mShareDialog.setListener(new AppShareDialog.Listener() {
                    @Override
                    public void showWeiXinImg(int type) {
                        Gson gson = new Gson();
                        // Parsed again on each tap from the string this listener captured, so the
                        // values always match the call that installed the listener.
                        AppShareBean appShareBean = gson.fromJson(appShareJson, AppShareBean.class);
                        String title = "";
                        if (type == 0)
                            title = appShareBean.getTitle();
                        else
                            title = appShareBean.getTimeLineTitle();
                        //控制分享到分享到微信，朋友圈 type，0 微信， 1 朋友圈
                        WchatUtils.shareAppWxOrPyq(activity, title, appShareBean.getUrl(), appShareBean.getMsg(), type, appShareBean.getImageUrl());
                    }
                });
                // The listener is swapped before this check, so a second call while the dialog is
                // open redirects the open dialog to the new JSON instead of showing it twice.
                if (mShareDialog.isShowing()) return;
                mShareDialog.show();
            }
        });
    }

    /**
     * Parses a JSON object with userName, path and miniProgramType and hands the three values to
     * WchatUtils.wakeWeiXinApplet on the main thread.
     */
    @JavascriptInterface
    public void ydAppShareOpenWxMiniProgram(String miniProgram) {//跳转小程序
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "miniProgram" + miniProgram);
                Gson gson = new Gson();
                MiniProgram miniProgram1 = gson.fromJson(miniProgram, MiniProgram.class);
                WchatUtils.wakeWeiXinApplet(activity, miniProgram1.getUserName(), miniProgram1.getPath(), miniProgram1.getMiniProgramType());
            }
        });
    }

    /**
     * Gson target for ydAppShareOpenWxMiniProgram; fields are matched by name, so renaming them
     * changes which JSON keys are read.
     */
    public static class MiniProgram {
        String userName;
        String path;
        int miniProgramType;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getMiniProgramType() {
            return miniProgramType;
        }

        public void setMiniProgramType(int miniProgramType) {
            this.miniProgramType = miniProgramType;
        }
    }

    @JavascriptInterface
    public void ydBestBuyApp() {
    }

    /**
     * The message argument is not read; the activity is finished on the main thread.
     */
    @JavascriptInterface
    public void ydAppCloseCurPage(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }


    /**
     * Asks the container to step back only when the hosting activity is a
     * CommonH5ContainerActivity; with any other activity the call does nothing.
     */
    @JavascriptInterface
    public void ydAppGoBack(String params) {//是否返回上一页
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && activity instanceof CommonH5ContainerActivity) {
                    CommonH5ContainerActivity h5ContainerActivity = (CommonH5ContainerActivity) activity;
                    h5ContainerActivity.goBack();
                }
            }
        });

    }


    /**
     * Chooses between two detail paths by the bean's newCustomFreeBuy flag. True makes DetailGood
     * request first; false opens the native goods page directly. Malformed JSON is printed and
     * dropped.
     */
    @JavascriptInterface
    public void ydAppOpenChannelGoods(String beanStr) {//跳转渠道商品
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    CommonGoodBean bean = new Gson().fromJson(beanStr, CommonGoodBean.class);
                    if (bean.newCustomFreeBuy()) {
                        new DetailGood(activity).request(bean);
                    } else {
                        new DetailGood(activity).toNativeGoodActivity(bean);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares straight to a chat friend (type 0) on the calling thread, without the handler.
     * Nothing happens unless url is present. A missing title or msg becomes an empty string, and a
     * missing imageUrl becomes the app logo drawable id, so the image argument is either a URL
     * string or a resource id.
     */
    @JavascriptInterface
    public void ydAppShareOnlyWX(final String appShareJson) {//只分享到微信

        try {
            Log.d(TAG, "ydAppShareOnlyWX: " + appShareJson);
            Gson gson = new Gson();
            ExpressDiscountWebActivity.ShareBean shareBean = gson.fromJson(appShareJson, ExpressDiscountWebActivity.ShareBean.class);
            if (shareBean != null) {
                if (shareBean.getUrl() != null) {


                    WchatUtils.shareAppWxOrPyq(activity, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getUrl(), shareBean.getMsg() != null ? shareBean.getMsg() : "", 0
                            , shareBean.getImageUrl() == null ? com.umeng.biz_res_com.R.drawable.biz_login_app_logo : shareBean.getImageUrl());
                }

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as ydAppShareOnlyWX with the same fallbacks, but passes type 1 to share to the
     * timeline.
     */
    @JavascriptInterface
    public void ydAppShareOnlyTimeLine(final String appShareJson) {//只分享到微信朋友圈

        try {
            Log.d(TAG, "ydAppShareHB: " + appShareJson);
            Gson gson = new Gson();
            ExpressDiscountWebActivity.ShareBean shareBean = gson.fromJson(appShareJson, ExpressDiscountWebActivity.ShareBean.class);
            if (shareBean != null) {
                if (shareBean.getUrl() != null) {

                    //控制分享到分享到微信，朋友圈 type，0 微信， 1 朋友圈
                    WchatUtils.shareAppWxOrPyq(activity, shareBean.getTitle() == null ? "" : shareBean.getTitle(), shareBean.getUrl(), shareBean.getMsg() != null ? shareBean.getMsg() : "", 1,
                            shareBean.getImageUrl() == null ? com.umeng.biz_res_com.R.drawable.biz_login_app_logo : shareBean.getImageUrl());
                }

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the imageUrl value itself as a QR code rather than downloading it, then shows the
     * code in a poster dialog. The code is square at two thirds of the screen width: a
     * 1080-pixel-wide screen gives 1080*2/3 = 720, so the bitmap is 720 by 720.
     */
    @JavascriptInterface
    public void ydAppShareHB(final String appShareJson) {//分享生成海报

        try {
            Log.d(TAG, "ydAppShareHB: " + appShareJson);
            Gson gson = new Gson();
            ExpressDiscountWebActivity.ShareBean shareBean = gson.fromJson(appShareJson, ExpressDiscountWebActivity.ShareBean.class);
            // Gson yields null for empty input, so this guard ends the call before any width is
            // computed.
            if (shareBean == null) return;
            String imageUrl = shareBean.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) return;
            int width = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
            // The bitmap is built on the calling thread; only showing the dialog is posted to the
            // main thread.
            Bitmap bitmap = generateBitmap(imageUrl, width, width);
            AppShareOrPosterBean appShareOrPosterBean = new AppShareOrPosterBean();
            // posterUrl is typed Object, so here it carries the Bitmap itself rather than a URL
            // string.
            appShareOrPosterBean.setPosterUrl(bitmap);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MySimpleSharePosterDialog mySimpleSharePosterDialog = new MySimpleSharePosterDialog(activity, appShareOrPosterBean.getPosterUrl());
                    mySimpleSharePosterDialog.show();
                }
            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only url from the JSON and passes it to GetFansSharePosterDialog, shown on the main
     * thread; without a url nothing is shown.
     */
    @JavascriptInterface
    public void ydAppShareAddFansHB(final String appShareJson) {//加粉引流分享二维码

        try {
            Log.d(TAG, "ydAppShareAddFansHB: " + appShareJson);
            Gson gson = new Gson();
            ExpressDiscountWebActivity.ShareBean shareBean = gson.fromJson(appShareJson, ExpressDiscountWebActivity.ShareBean.class);
            if (shareBean != null) {
                if (shareBean.getUrl() != null) {
                    final String url = shareBean.getUrl();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new GetFansSharePosterDialog(activity, url).show();
                        }
                    });
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a home config item and lets YdRouterUtils.doAction pick the destination from it, with
     * this activity as context; this runs on the calling thread.
     */
    @JavascriptInterface
    public void ydAppIconConfig(String appShareJson) {//进行跳转动作

        try {
            Log.d(TAG, "ydAppIconConfig: " + appShareJson);
            Gson gson = new Gson();
            HomeAdsBean.DataBean.ConfigListBean configListBean = gson.fromJson(appShareJson, HomeAdsBean.DataBean.ConfigListBean.class);
            if (configListBean != null) {
                YdRouterUtils.doAction(configListBean, activity);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the parameters; no other action is taken.
     */
    @JavascriptInterface
    public void ydAppNewUserFreeGoBack(String params) {

        try {
            Log.d("TAGLOG", "ydAppNewUserFreeGoBack: " + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void ydAppDidLoadFinish(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param appShareOrPosterBean 得到的分享或者生成海报的参数
     */
    public void ydAppShareWXOrPoster(AppShareOrPosterBean appShareOrPosterBean) {
        //分享给好友，微信好友
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null bean ends the call before the dialog is created. This overload carries no
                // @JavascriptInterface, so only native callers reach it, for instance with a bean
                // already built in code. It shares the shareDialog field with the string overload.
                if (appShareOrPosterBean == null) {
                    return;
                }
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(activity);
                }
                // The listener has three outcomes. showWeiXinImg shares to a chat friend, using
                // the logo drawable id when imageUrl is null. onSuccess shows the poster only when
                // posterUrl is not empty. onFailure does nothing.
                shareDialog.setData(new ShareDialog.Listener() {
                    @Override
                    public void showWeiXinImg() {//分享到微信


                        //控制分享到分享到微信，朋友圈 type，0 微信， 1 朋友圈
                        WchatUtils.shareAppWxOrPyq(activity, appShareOrPosterBean.getTitle(), appShareOrPosterBean.getUrl(), appShareOrPosterBean.getMsg(), 0,
                                appShareOrPosterBean.getImageUrl() == null ? com.umeng.biz_res_com.R.drawable.biz_login_app_logo : appShareOrPosterBean.getImageUrl());
                    }

                    @Override
                    public void onSuccess(String data) {
                        //生成海报
                        if (EmptyUtils.isEmpty(appShareOrPosterBean.getPosterUrl())) {
                            return;
                        }
                        MySimpleSharePosterDialog mySimpleSharePosterDialog = new MySimpleSharePosterDialog(activity, appShareOrPosterBean.getPosterUrl());
                        mySimpleSharePosterDialog.show();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
                // Setting data before this check means a dialog that is already open picks up the
                // new bean without being shown a second time.
                if (shareDialog.isShowing()) return;
                shareDialog.show();
            }


        });
    }

    /**
     * String overload for script. The JSON is parsed on the main thread, and an empty string,
     * malformed JSON or a null result ends the call silently. Because imageUrl and posterUrl are
     * Object fields, a JSON string value arrives in them as a String.
     */
    @JavascriptInterface
    public void ydAppShareWXOrPoster(String sharePara) {
        //分享给好友，微信好友
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (EmptyUtils.isEmpty(sharePara)) {
                    return;
                }
                Gson gson = new Gson();
                AppShareOrPosterBean appShareOrPosterBean;
                try {
                    appShareOrPosterBean = gson.fromJson(sharePara, AppShareOrPosterBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }


                if (appShareOrPosterBean == null) {
                    return;
                }
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(activity);
                }
                // Same three listener outcomes as the bean overload, bound to the bean parsed
                // here.
                shareDialog.setData(new ShareDialog.Listener() {
                    @Override
                    public void showWeiXinImg() {//分享到微信


                        //控制分享到分享到微信，朋友圈 type，0 微信， 1 朋友圈
                        WchatUtils.shareAppWxOrPyq(activity, appShareOrPosterBean.getTitle(), appShareOrPosterBean.getUrl(), appShareOrPosterBean.getMsg(), 0,
                                appShareOrPosterBean.getImageUrl() == null ? com.umeng.biz_res_com.R.drawable.biz_login_app_logo : appShareOrPosterBean.getImageUrl());
                    }

                    @Override
                    public void onSuccess(String data) {
                        //生成海报
                        if (EmptyUtils.isEmpty(appShareOrPosterBean.getPosterUrl())) {
                            return;
                        }
                        MySimpleSharePosterDialog mySimpleSharePosterDialog = new MySimpleSharePosterDialog(activity, appShareOrPosterBean.getPosterUrl());
                        mySimpleSharePosterDialog.show();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                    }
                });
                if (shareDialog.isShowing()) return;
                shareDialog.show();
            }


        });
    }

    /**
     * Expects a JSON object with a title. A non-empty title is passed to onChangeTitle only when
     * the activity implements BaseJsCallBack. This runs on the calling thread, not through the
     * handler, so the callback receives it on that thread.
     */
    @JavascriptInterface
    public void ydAppGetWebTitle(String titleJson) {

        try {
            Log.d("TAGLOG", "ydAppIconConfig: " + titleJson);
            ExpressDiscountWebActivity.TitelBean titelBean = new Gson().fromJson(titleJson, ExpressDiscountWebActivity.TitelBean.class);
            if (!TextUtils.isEmpty(titelBean.getTitle())) {
                if (activity instanceof BaseJsCallBack)
                    ((BaseJsCallBack) activity).onChangeTitle(titelBean.getTitle());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a goods bean on the main thread and hands it to ShareController.showShareDialog;
     * empty input, malformed JSON or a null bean return quietly.
     */
    @JavascriptInterface
    public void ydAppShareChannelGoods(String goodsDetail) {
        //分享给好友，微信好友
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (EmptyUtils.isEmpty(goodsDetail)) {
                    return;
                }
                Gson gson = new Gson();
                CommonGoodBean commonGoodBean = null;
                try {
                    commonGoodBean = gson.fromJson(goodsDetail, CommonGoodBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (commonGoodBean == null) {
                    return;
                }
                ShareController.showShareDialog(commonGoodBean);
            }
        });
    }

    /**
     * Expects a JSON object with a boolean isLogin, e.g. {"isLogin":true}. If the user is not
     * logged in and isLogin is true, login runs first and the info is sent afterwards; in every
     * other case it is sent at once, even to a logged-out user.
     */
    @JavascriptInterface
    public void ydAppGetUserInfo(String isLogin) {//获取当前用户信息, isLogin当前是否是登录状态
        // Parsed before posting, so a malformed string throws on the calling thread and nothing is
        // posted.
        boolean isLoginValue = new JsonParser().parse(isLogin).getAsJsonObject().get("isLogin").getAsBoolean();
        LogUtils.e(TAG, "ydAppGetUserInfoisLogin " + isLogin);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (UserUtils.notLogin() && isLoginValue) {
                    LoignSuccessUtils.loginAndDoAction(() -> {
                        giveH5UserInfo();
                    });
                } else {
                    giveH5UserInfo();
                }
            }

        });
    }

    /**
     * Same flow as ydAppGetUserInfo, but what goes back to the page is the token, through
     * giveH5UserToken.
     */
    @JavascriptInterface
    public void ydAppGetUserToken(String isLogin) {//获取当前用户token, isLogin当前是否是登录状态
        boolean isLoginValue = new JsonParser().parse(isLogin).getAsJsonObject().get("isLogin").getAsBoolean();
        LogUtils.e(TAG, "ydAppGetUserInfoisLogin " + isLogin);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (UserUtils.notLogin() && isLoginValue) {
                    LoignSuccessUtils.loginAndDoAction(() -> {
                        giveH5UserToken();
                    });
                } else {
                    giveH5UserToken();
                }
            }
        });
    }


    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void ydAppSavePictureToAlbum(String pictureString) {
        // Decodes a base64 image from {"picture": "..."} and saves it to the gallery on an RxJava
        // IO thread, so decoding does not block the caller. The save callback maps 0 to success, 1
        // to a permission request, 2 to a prompt to grant the permission in settings, and anything
        // else to a failure toast.
        Observable.just(pictureString)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> {
                    // The captured argument is checked rather than the emitted value; both hold
                    // the same string because just emits exactly that argument.
                    if (EmptyUtils.isEmpty(pictureString)) {
                        return;
                    }
                    try {
                        String picture = new JsonParser().parse(pictureString).getAsJsonObject().get("picture").getAsString();
                        if (EmptyUtils.isEmpty(picture)) {
                            return;
                        }
                        Bitmap bitmap = CommonUtil.stringBase64ToBitmap(picture);
                        if (bitmap == null) {
                            return;
                        }
                        // The file name carries the current time in milliseconds, so saves made in
                        // different milliseconds get different names.
                        CommonUtil.authorizeSaveImageToGallery(activity, bitmap, "share_image_" + System.currentTimeMillis() + ".jpg", new CommonUtil.SaveImageToGalleryCallBack() {
                            @Override
                            public void result(int resultCode) {
                                if (resultCode == 0) {
                                    ToastUtils.showShort("图片已成功保存至相册");
                                } else if (resultCode == 1) {
                                    ToastUtils.showShort("应用需要读写文件权限才能正常使用");
                                } else if (resultCode == 2) {
                                    ToastUtils.showShort("应用需要读写文件权限才能正常使用,请到设置页面授权");
                                } else {
                                    ToastUtils.showShort("图片保存失败");
                                }
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void ydAppSavePictureUrlToAlbum(String pictureString) {
        // Expects {"pictureUrl": "..."}, and the URL must start with http, which also admits
        // https. Glide downloads the image asynchronously and onResourceReady saves the bitmap
        // with the same result codes as ydAppSavePictureToAlbum. A failed download shows a toast,
        // and any exception, including a missing key, is printed and ignored.
        if (EmptyUtils.isEmpty(pictureString)) {
            return;
        }
        try {
            String pictureUrl = new JsonParser().parse(pictureString).getAsJsonObject().get("pictureUrl").getAsString();
            if (!EmptyUtils.isEmpty(pictureUrl) && pictureUrl.startsWith("http")) {
                Glide.with(activity)
                        .asBitmap()
                        .load(pictureUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // 将 resource 保存到本地
                                CommonUtil.authorizeSaveImageToGallery(activity, resource, "share_image_" + System.currentTimeMillis() + ".jpg", new CommonUtil.SaveImageToGalleryCallBack() {
                                    @Override
                                    public void result(int resultCode) {
                                        if (resultCode == 0) {
                                            ToastUtils.showShort("图片已成功保存至相册");
                                        } else if (resultCode == 1) {
                                            ToastUtils.showShort("应用需要读写文件权限才能正常使用");
                                        } else if (resultCode == 2) {
                                            ToastUtils.showShort("应用需要读写文件权限才能正常使用,请到设置页面授权");
                                        } else {
                                            ToastUtils.showShort("图片保存失败");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.showShort("下载图片失败");
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls the page's nativeCallJSUserToken function with the token from UserUtils.
     */
    public void giveH5UserToken() {
        JsAccessEntraceImpl.getInstance(ydX5WebView).quickCallJs("nativeCallJSUserToken", UserUtils.getUserToken());
    }

    /**
     * Sends the user info string as the single argument of nativeCallJSUserInfo; ydAppGetUserInfo
     * reaches this either directly or after login.
     */
    public void giveH5UserInfo() {
        String userInfoString = UserUtils.getUserInfoString();
        LogUtils.e(TAG, "调用js方法 nativeCallJSUserInfo参数 " + userInfoString);
        JsAccessEntraceImpl.getInstance(ydX5WebView).quickCallJs("nativeCallJSUserInfo", userInfoString);
    }

    /**
     * Calls nativeCallJSOpenShare with no arguments.
     */
    public void callH5ShareWexin() {
        JsAccessEntraceImpl.getInstance(ydX5WebView).quickCallJs("nativeCallJSOpenShare");

    }

    //登陆
    @JavascriptInterface
    public void ydApplogin(String loginParams) {

        // loginParams is not read. A stored token is sent to nativeCallJSSendToken at once.
        // Without one, the login route opens with needJump true, and a runnable registered on
        // LoignSuccessUtils sends the token after login.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
                if (EmptyUtils.isEmpty(token)) {


                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needJump", true);
                    RouterUtils.startActivity("/login/login_activity", bundle);
                    // The runnable reads the stored token again rather than using the captured
                    // empty one, because only after login does the stored value hold the new
                    // token.
                    LoignSuccessUtils.getInstance().setRunnable(new Runnable() {
                        @Override
                        public void run() {
                            String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
                            JsAccessEntraceImpl.getInstance(ydX5WebView).quickCallJs("nativeCallJSSendToken", token);
                        }
                    });

                } else {
                    JsAccessEntraceImpl.getInstance(ydX5WebView).quickCallJs("nativeCallJSSendToken", token);
                }
            }
        });


    }

    /**
     * Tells the home screen through PushUtils to switch position, passing 0 as the value, then
     * finishes this page; both run on the calling thread.
     */
    @JavascriptInterface
    public void bannerSaveMoneyToGoods(String params) {
        //通知首页切换位置，并关闭当前页
        PushUtils.pushMessage(new MessageModel(MessageModel.HOME_CHANGE_POSITION, 0));
        activity.finish();
    }

    /**
     * Login state is judged by whether a token is stored: an empty token opens the login route,
     * otherwise the promotion card page opens.
     */
    @JavascriptInterface
    public void bannerShoppingCardToAddAmount() {
        boolean notLogin = StringUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        if (notLogin) {
            ARouter.getInstance().build("/login/login_activity").navigation();
        } else
            ARouter.getInstance().build("/mine/mine_promot_card_activity").navigation();
    }


    /**
     * Encodes content as a UTF-8 QR code of the requested size and copies it row by row into a
     * pixel array; returns null if encoding fails.
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // BitMatrix.get takes x then y, so j is the column and i the row. The pixel
                    // sits at i*width+j: x 10, y 2 in a 720-wide image lands at 2*720+10 = 1450.
                    if (encode.get(j, i)) {
                        // Set modules become 0x00000000, which RGB_565 renders as black since that
                        // format keeps no alpha; clear modules become white.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Gson target for ydAppShare; title is used for chat friends and timeLineTitle for the
     * timeline, selected by the dialog's type.
     */
    public static class AppShareBean {
        String title;
        String timeLineTitle;

        public String getTimeLineTitle() {
            return timeLineTitle;
        }

        public void setTimeLineTitle(String timeLineTitle) {
            this.timeLineTitle = timeLineTitle;
        }

        String msg;
        String url;
        String imageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }


    /**
     * imageUrl and posterUrl are Object so one bean can carry either a URL string from JSON or a
     * Bitmap set in code, as ydAppShareHB does with posterUrl.
     */
    public static class AppShareOrPosterBean {
        String title;
        String msg;
        String url;
        Object imageUrl;
        Object posterUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(Object posterUrl) {
            this.posterUrl = posterUrl;
        }
    }

    /**
     * Parsed on the calling thread. When the bean needs login and no share user id is set, the
     * login route opens and nothing else happens. Otherwise channel must be a decimal integer
     * string, so "3" gives platform 3, and a non-numeric channel is printed and ignored. The
     * detail page opens with a fixed 2 argument, from the activity AppManager reports as current
     * rather than this bridge's activity.
     */
    @JavascriptInterface
    public void channelGoodsDetail(String goodsJson) {
        ChannelBean channelBean = new Gson().fromJson(goodsJson, ChannelBean.class);
        if (channelBean != null) {
            try {
                if (channelBean.isNeedLogin() && TextUtils.isEmpty(YdRouterUtils.getShareUserId())) {
                    RouterUtils.startActivity("/login/login_activity");
                    return;
                }
                int plat = Integer.parseInt(channelBean.getChannel());
                YdRouterUtils.toDetailChannel(plat, channelBean.getUrl(), channelBean.getCouponsUrl(), channelBean.getTitle(),
                        2, AppManager.getAppManager().currentActivity());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }
}
