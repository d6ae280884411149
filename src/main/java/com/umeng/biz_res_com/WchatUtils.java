/*
 * Wraps WeChat sharing and mini program launching, plus reads and writes of the user profile that
 * SPController stores as JSON under APP_USER_INFO. Each share entry point follows the same path:
 * judgeCanGo creates the shared IWXAPI if needed and checks that WeChat is installed, showDialog
 * shows a loading dialog, a WXMediaMessage is built, and a thumbnail is prepared on a
 * ThreadPoolManager worker. The send is then posted to the static Handler 50 ms later, where
 * sendReq runs and dismiss closes the dialog. The profile helpers each parse the stored JSON with
 * Gson and fall back to a default when nothing is stored. The static iwxapi, loadingDialog and
 * handler are shared by every call, so iwxapi must be set through getWXAPI before any sendReq.
 */
package com.umeng.biz_res_com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.TBaoCoupon;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.Utils;
import com.prisalin.commonsdk.bean.BaseResponseBeans;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.CommonLoadingDialog;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ThreadPoolManager;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WchatUtils {
    /**
     * Share methods take a type of 0 for a chat session and treat any other value as the timeline,
     * which matches these two values.
     */
    public static int WECHAT_FRIEND = 0;
    public static int WECHAT_MOMENT = 1;
    /**
     * One IWXAPI shared by all methods. The delayed send runnables call iwxapi.sendReq directly,
     * which works because each entry point has already set this field through judgeCanGo.
     */
    private static IWXAPI iwxapi;
    /**
     * Only one dialog is tracked at a time. If a second share starts before the first one sends,
     * the first share's dismiss call closes the second share's dialog.
     */
    private static CommonLoadingDialog loadingDialog;
    /**
     * Created at class initialisation without a Looper argument, so it is bound to the looper of
     * the thread that first loads this class. Every send and dismiss step is posted here after the
     * worker finishes.
     */
    private static Handler handler = new Handler();
    /**
     * Held only in memory through setRelationId and ortherRelationId, separately from the
     * relationId in the stored profile.
     */
    private static String otherRelationIds = "";

    /**
     * Lazy and unsynchronised, so the context from the first call creates the instance.
     * registerApp registers the app id so that WeChat accepts the later requests.
     */
    static IWXAPI getWXAPI(Context context) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID",
                    false);
            // 将该app注册到微信
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        return iwxapi;
    }


    /**
     * Calls getWXAPI for its side effect, so iwxapi is non-null afterwards even when this returns
     * false. When WeChat is missing it shows a short toast and returns false, and callers return
     * before showing any dialog.
     */
    private static boolean judgeCanGo(Context context) {
        getWXAPI(context);
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns the profile id as text, used as the share user id in links and paths. It returns ""
     * when no profile is stored, and any parse exception is swallowed and also yields "".
     */
    public static String getShareUserId() {
        try {
            String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
                return userInfoExResBean.getId() + "";
            } else {
                return "";
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Goes through the id's string form, so an id of 1234 becomes "1234" and then 1234. A
     * non-numeric id throws NumberFormatException, which is caught and leaves the result at 0.
     */
    public static int getUserId() {
        Gson gson = new Gson();
        int userId = 0;
        try {
            String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

            if (!TextUtils.isEmpty(s)) {
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
                userId = Integer.parseInt(userInfoExResBean.getId() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * Returns "" when no profile is stored or parsing fails; otherwise it returns whatever the
     * profile holds, which can be null.
     */
    public static String getMobile() {
        Gson gson = new Gson();
        String phone = "";
        try {
            String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

            if (!TextUtils.isEmpty(s)) {
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
                phone = userInfoExResBean.getMobile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phone;
    }

    /**
     * Returns 0 when no profile is stored or any exception occurs.
     */
    public static int getUnReadNumberMessage() {
        try {
            String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
                return (userInfoExResBean.getUnreadMessageNum());
            } else {
                return 0;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Adds number to the stored count, so a negative number decrements it, and writes the whole
     * profile back as JSON. For example, a stored 3 plus 2 writes 5. Nothing is written when no
     * profile exists. The read-modify-write is not atomic across threads.
     */
    public static void setUnReadNumberMessage(int number) {
        try {
            String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
                userInfoExResBean.setUnreadMessageNum(userInfoExResBean.getUnreadMessageNum() + number);
                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends a mini program card for one goods item to a chat session. Its thumbnail comes from the
     * goods image URL, or from the thumbnail URL when the image URL is empty.
     */
    public static void showMinPro(Context context, CommonGoodBean commonGoodBean) {

        if (!judgeCanGo(context)) {
            return;
        }
        showDialog(context);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        if ("release".equals("release")) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
        // Goods id "A1", channel 3 and share user id "42" give
        // pages/goods/goods-details/goods-details?goodsid=A1&platForm=3&shareUserId=42.
        miniProgramObj.path = "pages/goods/goods-details/goods-details?goodsid=" + commonGoodBean.getGoodsId() + "&platForm=" + commonGoodBean.getChannel() + "&shareUserId=" + getShareUserId();            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = commonGoodBean.getGoodsName();                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        // openStream blocks, so the download runs on a worker thread; msg is completed there
        // before being handed to the handler.
        ThreadPoolManager.getInstance().addRunnable(() -> {
            Bitmap thumb = null;
            try {
                try (InputStream in = new URL(TextUtils.isEmpty(commonGoodBean.getGoodsImageUrl()) ? commonGoodBean.getGoodsThumbnailUrl() : commonGoodBean.getGoodsImageUrl()).openStream()) {
                    thumb = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The image is scaled to 150x150 to keep thumbData small; without an image the card
            // is sent without a thumbnail.
            if (thumb != null) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
            }

            // The dialog stays up until this delayed step runs, even when the image failed to
            // load.
            handler.postDelayed(() -> {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.transaction = buildTransaction("miniProgram");
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                iwxapi.sendReq(req);
                dismiss();
            }, 50);
        });
    }

    /**
     * data is cast before the WeChat check, so a non-CommonGoodBean argument throws
     * ClassCastException. The link is a web page on the goods detail share URL, and channel 5
     * goods get the stored relationId appended.
     */
    public static void showImage(Context context, Object data) {
        CommonGoodBean bean = ((CommonGoodBean) data);

        if (!judgeCanGo(context)) {
            return;
        }
        showDialog(context);
        // A null goods id or search id becomes an empty value, so every parameter is always
        // present. For example, channel 2 with no goods id and no search id gives
        // channel=2&goodsIdList=&searchId=&sharePeopleUserId= followed by the user id.
        String webpageUrl =
                UrlConstant.SHARE_GOOD_DETAIL + "channel=" + bean.getChannel() + "&goodsIdList=" + (bean.getGoodsId() == null ? "" : bean.getGoodsId()) + "&searchId=" + (bean.getSearchId() != null ? bean.getSearchId() : "") + "&sharePeopleUserId=" + getShareUserId();
        if (bean.getChannel() == 5) {
            webpageUrl += "&relationId=" + getRelationId();
        }
        String title = bean.getGoodsName();
        bean.getGoodsDesc();
        // Here the thumbnail URL is preferred and the image URL is the fallback, the reverse of
        // showMinPro.
        String url = bean.getGoodsThumbnailUrl();
        if (TextUtils.isEmpty(bean.getGoodsThumbnailUrl())) {
            url = bean.getGoodsImageUrl();
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "真香集--省钱 赚钱才是享受购物";


        String finalUrl = url;
        ThreadPoolManager.getInstance().addRunnable(new Runnable() {
            @Override
            public void run() {
                // The download and the scaling share one try block, so an IOException leaves
                // thumbData unset and the card is still sent without a thumbnail.
                try {
                    Bitmap thumb;
                    try (InputStream in = new URL(finalUrl).openStream()) {
                        thumb = BitmapFactory.decodeStream(in);
                    }
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                    msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        req.openId = "";
                        iwxapi.sendReq(req);
                        // Announces the goods share through PushUtils right after sendReq. The
                        // result of sendReq is not checked, so the message goes out whether or not
                        // the user completes the share in WeChat.
                        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_GOODS_CALL_BACK, null));
                        dismiss();
                    }
                }, 50);
            }
        });


    }

    /**
     * True only for channel 5 goods when the stored profile has no relation id, either null or
     * empty. This is the same channel that showImage extends with relationId.
     */
    public static boolean needTaoBaoAuthor(CommonGoodBean commonGoodBean) {
        return commonGoodBean.getChannel() == 5 && TextUtils.isEmpty(getRelationId());
    }


    /**
     * Unpacks the coupon and promotion fields of the bean and passes them, the bean itself and an
     * empty string after the goods id to TaoBaoController.taobao.
     */
    public static void taobao(Context context, CommonGoodBean goodBean) {
        String couponShareUrl = goodBean.getCouponShareUrl();
        String promotionUrl = goodBean.getPromotionUrl();
        int discount = goodBean.getCouponDiscount();
        int userType = goodBean.getUserType();
        long startTime = goodBean.getCouponStartTime();
        long endTime = goodBean.getCouponEndTime();
        String couponId = goodBean.getCouponId();
        boolean hascoupon = goodBean.isHasCoupon();
        String id = goodBean.getGoodsId();
        TaoBaoController taoBaoController = new TaoBaoController();
        taoBaoController.taobao(context, couponShareUrl, promotionUrl, discount, userType, startTime, endTime, couponId, hascoupon, id, "", goodBean);
    }

    /**
     * Opens TaoBaoWebViewActivity with the url, the bean, the user type and the coupon flag. The
     * tBaoCoupon extra is added only when hascoupon is true, so the receiver must handle its
     * absence.
     */
    private static void gotoTaoBaoAct(Context context, String
            finalUrl, boolean hascoupon, int discount, long endTime, long startTime, String couponId, String id, CommonGoodBean finalGoodBean, int userType) {
        Intent intent = new Intent(context, TaoBaoWebViewActivity.class);
        intent.putExtra("url", finalUrl);
        if (hascoupon) {
            TBaoCoupon tBaoCoupon = new TBaoCoupon(discount, endTime, startTime, couponId, id);
            intent.putExtra("tBaoCoupon", tBaoCoupon);
        }
        intent.putExtra("commonBean", finalGoodBean);
        intent.putExtra("usertype", userType);
        intent.putExtra("hascoupon", hascoupon);
        context.startActivity(intent);
    }

    /**
     * Puts the login token header on the async client, then posts a single-item goodsList to
     * TB_SHARE_CACHE. Both callbacks are empty, so the outcome is ignored.
     */
    private static void shareBindId(CommonGoodBean object) {
        YDRestClient
                .getAsyncHttpClient()
                .addHeader(
                        "token",
                        SPController.getInstance().getValue(
                                SpContants.id.USER_LOGIN_TOKEN, ""));
        BaseParams params = new BaseParams(2);
        List<CommonGoodBean> list = new ArrayList<>();
        list.add(object);
        params.put("goodsList", list);
        YDRestClient.post(params, UrlConstant.TB_SHARE_CACHE, new RuYiBaseResponseHandle<BaseResponseBeans>(BaseResponseBeans.class) {
            @Override
            public void onSuccess(BaseResponseBeans result) {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Gives the type followed by the current milliseconds, such as webpage followed by the millis
     * value. A null type gives the millis alone.
     */
    static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * A new dialog is built with the context passed in on every call, after any previous one is
     * dismissed. Exceptions thrown by show are swallowed.
     */
    private static void showDialog(Context context) {
        try {
            dismiss();
            loadingDialog = new CommonLoadingDialog(context);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared even when dismiss throws, so a later showDialog never tries to close a
     * failed dialog again.
     */
    private static void dismiss() {
        try {
            if (loadingDialog != null) loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = null;
    }

    /**
     * Unlike the other getters, Gson exceptions propagate from here. A null parse result gives "",
     * but a profile without a relation id can return null.
     */
    public static String getRelationId() {
        String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
            if (userInfoExResBean != null) {
                return userInfoExResBean.getRelationId();
            }
        }
        return "";
    }

    /**
     * Shares the fixed download page with the app icon as its thumbnail. A type of 0 goes to a
     * chat session and any other value to the timeline.
     */
    public static void shareAppWxOrPyq(Context context, int type) {
        if (!judgeCanGo(context)) {
            return;
        }
        showDialog(context);
        String title = "【下载】百万人用的网购省钱利器！";
        String url = IpController.getNewH5Ip() + "h5/shareQrCode/index.html";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = "网购不花冤枉钱，全网超过90%的商品购物可以获得返利，省钱。";

        ThreadPoolManager.getInstance().addRunnable(() -> {
            try {
                // Any exception while decoding or scaling the icon leaves thumbData unset, and the
                // send still goes ahead.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_app);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (type == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    req.openId = "";
                    iwxapi.sendReq(req);
                    dismiss();
                }
            }, 50);
        });

    }

    /**
     * A type of 0 sends a mini program card whose path carries the invite code and whose thumbnail
     * is downloaded from goodImageUrl. Any other type sends a web page at getLinkUrl() plus the
     * code, with the app icon, to the timeline.
     */
    public static void shareInviteAppWxOrPyq(Context context, int type, String code, String goodImageUrl) {
        if (!judgeCanGo(context)) {
            return;
        }
        showDialog(context);
        String title = "真香集";
        if (type != 0) {
            title = "快来！就等你了，这儿东西不要钱我拿了好多，还差这个。";
        }
        String url = IpController.getNewH5Ip() + "h5/shareQrCode/index.html";
        WXMediaMessage msg;
        if (type != 0) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = getLinkUrl() + code;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = "快来！就等你了，这儿东西不要钱我拿了好多，还差这个";
        } else {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            if ("release".equals("release")) {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            } else {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
            }
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
            miniProgramObj.path = "/pages/activity/get-new-user/share-activity/share-activity?code=" + code;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            msg = new WXMediaMessage(miniProgramObj);
            msg.title = "帮我助力下，这儿东西不要钱，你也可以领！";                    // 小程序消息title
            msg.description = "小程序消息Desc";               // 小程序消息desc
        }

        WXMediaMessage message = msg;
        ThreadPoolManager.getInstance().addRunnable(() -> {
            // On the type 0 path, a failed download only skips the thumbnail. The launcher icon is
            // used on every other path.
            if (!TextUtils.isEmpty(url) && type == 0) {
                Bitmap thumb = null;
                try {
                    try (InputStream in = new URL(goodImageUrl).openStream()) {
                        thumb = BitmapFactory.decodeStream(in);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (thumb != null) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                    message.thumbData = Utils.bmpToByteArray(thumbBmp, true);
                }
            } else {
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_app);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                message.thumbData = Utils.bmpToByteArray(thumbBmp, true);
            }


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Type 0 ends with a miniProgram transaction and the session scene. Other
                    // types keep the webpage transaction, use the timeline scene and set an empty
                    // openId.
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    if (type == 0) {
                        req.transaction = buildTransaction("miniProgram");
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.openId = "";
                    }
                    req.message = message;
                    iwxapi.sendReq(req);
                    dismiss();
                }
            }, 50);
        });
    }

    /**
     * The caller appends the code, so code 8K gives the new H5 base followed by
     * /h5/html/shareGetUserActivity.html?code=8K.
     */
    private static String getLinkUrl() {
        String path = "/h5/html/shareGetUserActivity.html?code=";
        String linkUrl = IpController.getNewH5Ip() + path;
        return linkUrl;
    }

    /**
     * First starts WeChat's launcher activity in a new task, then asks WeChat to open the mini
     * program named by its original id, at the given path and with the given type. judgeCanGo has
     * already ensured iwxapi exists.
     */
    public static void wakeWeiXinApplet(Context context, String appletName, String path, int miniprogramType) {
        if (!judgeCanGo(context)) {
            return;
        }
        PackageManager localPackageManager = context.getPackageManager();
        Intent intent = new Intent();
        Intent localIntent = localPackageManager.getLaunchIntentForPackage("com.tencent.mm");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(localIntent.getComponent());
        context.startActivity(intent);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appletName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramType;
        iwxapi.sendReq(req);
    }

    /**
     * Rejects an empty url with a toast before any dialog is shown. imageSrs is any model Glide
     * can load; it is fetched at 150x150 and round-tripped through PNG bytes at quality 100 before
     * doShare. A failed load shows a toast, dismisses the dialog and sends nothing.
     */
    public static void shareAppWxOrPyq(Context context, String title, String url, String description, int type, Object imageSrs) {
        if (!judgeCanGo(context)) {
            return;
        }
        if (EmptyUtils.isEmpty(url)){
            ToastUtils.showToastSafe("分享链接不存在");
            return;
        }
        showDialog(context);

        Glide.with(context).asBitmap()
                .load(imageSrs)
                .into(new SimpleTarget<Bitmap>(150, 150) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap1 = ImageUtils.bytes2Bitmap(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100));
                        doShare(title, url, description, type, bitmap1);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToastSafeNew("获取图片失败");
                        dismiss();
                    }
                });
    }

    /**
     * Compresses the given bitmap into thumbData on a worker thread, then sends after 50 ms on the
     * handler. A type of 0 goes to a chat session and any other value to the timeline.
     */
    private static void doShare(String title, String url, String description, int type, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;


        ThreadPoolManager.getInstance().addRunnable(() -> {
            try {
                msg.thumbData = Utils.bmpToByteArray(bitmap, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (type == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    req.openId = "";
                    iwxapi.sendReq(req);
                    dismiss();
                }
            }, 50);


        });

    }

    /**
     * Returns the in-memory relation id last set by setRelationId, or "" if it was never set.
     */
    public static String ortherRelationId() {
        return otherRelationIds;
    }

    public static void setRelationId(String otherRelationId) {
        otherRelationIds = otherRelationId;
    }

    /**
     * Returns the stored profile's new-user flag, or false when no profile is stored. Gson
     * exceptions propagate from here.
     */
    public static boolean isNewUser() {
        String s = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean userInfoExResBean = gson.fromJson(s, UserInfoExRes.UserInfoExResBean.class);
            return userInfoExResBean.isNewUser();
        } else {
            return false;
        }
    }
}
