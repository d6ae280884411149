/*
 * Turns home-ad clicks and in-app link strings into screen launches. An ad goes through doAction,
 * which logs it, filters repeat clicks, optionally runs login first and then hands off to
 * handlerScheme. handlerScheme picks a route by page type: link strings go to startActByUrl's
 * substring dispatch, plain pages go to toCommonWeb, and goods pages go to toDetailChannel, which
 * may first fetch a promotion URL from the server. The static SimpleClipboardHandler.mayLogin flag
 * is raised before any login flow and lowered one second after the follow-up action runs.
 * getShareUserId is the login test used throughout, and getTitles defines the order-tab positions
 * used by the index helpers.
 */
package com.umeng.biz_res_com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.PddPromotionUrlBean;
import com.umeng.biz_res_com.bean.ShowDetailGoodRep;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_res_com.utils.clipboard.SimpleClipboardHandler;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.CommonLoadingDialog;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.basebean.UserInfoExRes;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.service.JdDetailGoodService;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.ErrorParser;

public class YdRouterUtils {

    private static String sBaseRouter = "prisalin.bestbuy://openNative";

    /**
     * Without a stored user id, the login flow runs first and the routing happens in its callback;
     * with an id, the same new-user branch runs at once. New users get the free-order web page and
     * all others get the no-customer launcher screen.
     */
    public static void doActionNewCustomer(){
        //未登录时先引导登录
        if(TextUtils.isEmpty(WchatUtils.getShareUserId())){
            // Raised before login starts so that SimpleClipboardHandler can read it while the
            // login screen is up; the callback lowers it again.
            SimpleClipboardHandler.mayLogin = true;
            LoignSuccessUtils.loginAndDoAction(new Runnable() {
                @Override
                public void run() {
                    if(WchatUtils.isNewUser()){
                        toNewCustomH5();
                    }else{
                        //不是新用户
                        RouterUtils.startActivity("/launcher/nocustomer");
                    }
                    // The reset is delayed by one second after the navigation call;
                    // Observable.timer emits on RxJava's computation scheduler by default, so the
                    // flag is written off the main thread.
                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                        //延时1秒之后消失掉
                        SimpleClipboardHandler.mayLogin = false;
                    });
                }
            });
        }else{
            if(WchatUtils.isNewUser()){
                toNewCustomH5();
            }else{
                //不是新用户
                RouterUtils.startActivity("/launcher/nocustomer");
            }
        }
    }

    /**
     * Builds the URL from the new H5 host plus a fixed page path and promotion-code query, then
     * opens ExpressDiscountWebActivity directly rather than through a route path.
     */
    private static void toNewCustomH5() {
        //这里走的是新h5
        String url = IpController.getNewH5Ip() + "h5/html/freeOrder.html?promotionCode=4730811602474140600";
        String title = "新用户免单";
        Bundle bundle = new Bundle();
        // The same "type" extra is filled by the shareWebPage branch of startActByUrl and by the
        // featured-hot branch of toMainAct, so the web activity tells its pages apart by this
        // number.
        int type = 1000;//免单的专属type
        bundle.putString("url",url);
        bundle.putString("title",title);
        bundle.putInt("type",type);
        ActivityUtils.startActivity(bundle, ExpressDiscountWebActivity.class);
    }

    /**
     * Defaults incepterInnerMulitClick to false, so callers of this overload are subject to the
     * repeat-click filter.
     */
    public static void doAction(HomeAdsBean.DataBean.ConfigListBean configListBean , Context context){
        doAction(configListBean, context, false);
    }
    /**
     * Order of checks: analytics event, null bean, repeat click, free-buy link, then login need.
     * Passing true for incepterInnerMulitClick skips only the YdUtils.isMulitClickDetail test; the
     * other checks still apply.
     */
    public static void doAction(HomeAdsBean.DataBean.ConfigListBean configListBean , Context context , boolean incepterInnerMulitClick){
        //埋点
        YdMobclickAgent.onEventObject(configListBean);
        if(configListBean == null){
            return;
        }
        if(!incepterInnerMulitClick && YdUtils.isMulitClickDetail()){
            return;
        }
        // The single-argument URLDecoder.decode uses the platform default charset, so an encoded
        // form such as "activity%2Ffreebuy" also matches and takes the new-customer path, whatever
        // pageType says.
        if(!TextUtils.isEmpty(configListBean.getForwardUrl()) &&
            URLDecoder.decode(configListBean.getForwardUrl()).contains("activity/freebuy")) {
            //新用户免单，走专属链接跳转
            doActionNewCustomer();
        }else{
            // This catches only exceptions thrown while the login flow is being started or
            // handlerScheme runs synchronously; the deferred login callback runs outside this
            // block.
            try {
                if(configListBean.isNeedLogin() && TextUtils.isEmpty(getShareUserId())){
                    SimpleClipboardHandler.mayLogin = true;
                    // The login start time is recorded only on this path; doActionNewCustomer sets
                    // mayLogin without it.
                    SimpleClipboardHandler.startLoginTime = System.currentTimeMillis();
                    LoignSuccessUtils.loginAndDoAction(new Runnable() {
                        @Override
                        public void run() {
                            handlerScheme(configListBean,context);
                            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                                //延时1秒之后消失掉
                                SimpleClipboardHandler.mayLogin = false;
                            });
                        }
                    });
                }else{
                    handlerScheme(configListBean,context);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     *      //pager type 0 自定义跳转 2 h5页面 3、5 商品详情
     * @param configListBean
     * @param context
     */
    private static void handlerScheme(HomeAdsBean.DataBean.ConfigListBean configListBean , Context context ){
        // Page types 0, 2, 3 and 5 are handled and any other type does nothing. Any exception,
        // such as a null forward URL in case 0, is caught here and printed.
        try {
            switch (configListBean.getPageType()){
                case 0://跳转到自定义界面
                    String forwardUrl = configListBean.getForwardUrl();
                    // For goods-detail links without flagType, the ad's own flag type is appended
                    // with "&", which assumes the URL already has a query. For example,
                    // "/channel/goodsdetail?channel=1&goodsid=9" with flag type 2 becomes
                    // "...&goodsid=9&flagType=2", which startActByUrl then reads back with
                    // getQueryParameter.
                    if(forwardUrl.contains("/channel/goodsdetail")){
                        if(!forwardUrl.contains("flagType")){
                            forwardUrl = forwardUrl + "&flagType=" + configListBean.getFlagType();
                        }
                    }
                    startActByUrl(forwardUrl);
                    break;
                case 2:
                    toNativeH5(configListBean);
                    break;
                case 5 :
                case 3://跳转商品详情
                    toDetailChannel(configListBean,context);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            if(!"release".equals("release")){
                ToastUtils.showShort(e.getMessage());
            }
        }
    }

    /**
     * 跳转h5页面
     * @param configListBean
     */
    private static void toNativeH5(HomeAdsBean.DataBean.ConfigListBean configListBean){
        // Title and URL are passed unchanged; an empty forward URL makes toCommonWeb open nothing.
        toCommonWeb(configListBean.getForwardUrl(),configListBean.getForwardTitle() );
    }


    /**
     * 跳转渠道商品
     * @param configListBean
     */
    private static void toDetailChannel(HomeAdsBean.DataBean.ConfigListBean configListBean , Context context){
        // The ad-level form passes an empty coupon URL, so the forward URL is the one that the
        // public overload selects.
        if(TextUtils.isEmpty(configListBean.getForwardUrl())){
            return;
        }
        toDetailChannel(configListBean.getChannelId() , configListBean.getForwardUrl() ,
            "", configListBean.getForwardTitle(),configListBean.getPageType() , context);
    }

    /**
     * A non-empty couponUrl wins over uriUrl, and with both empty nothing opens. Channels 1, 2 and
     * 3 need a logged-in user, either here or in generateActivityUrl. Channels 5 and 6 go to
     * TaoBaoController. Any other channel opens a web page, except when pageType is 5.
     */
    public static void toDetailChannel(int channelId , String uriUrl ,
        String couponUrl, String title , int pageType, Context context){
        String url = uriUrl;
        if(!TextUtils.isEmpty(couponUrl)){ //判断是否有优惠卷链接
            url = couponUrl;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(channelId == 1){ //拼多多
            generateActivityUrl(url , title);
        }else if(channelId == 2){ //京东
            if(TextUtils.isEmpty(getShareUserId())){
                RouterUtils.startActivity("/login/login_activity");
                return;
            }
            // Both URLs are sent separately: uriUrl as the material id and couponUrl as the link.
            // The coupon-first choice held in url does not apply to this channel.
            requestJdUrl(context, uriUrl , couponUrl, title);
        }else if(channelId == 3){ //唯品会
            if(TextUtils.isEmpty(getShareUserId())){
                RouterUtils.startActivity("/login/login_activity");
                return;
            }
            // The tag is appended with "?" without looking for an existing query; for example, url
            // "h/p" with user 42 becomes "h/p?chanTag=42,0,0,1".
            toCommonWeb(url + "?chanTag=" + getShareUserId() +
                ",0,0,1",title);
        }else if (channelId == 5
            || channelId == 6){
            TaoBaoController taoBaoController = new TaoBaoController();
            taoBaoController.taoBaoView(context , url,0);
        }else {//其他渠道用通用网页打开
            // Page type 5 opens goods detail only for the known channels, so an unmatched channel
            // with that type is dropped.
            if(pageType == 5){
                return;
            }
            toCommonWeb(url,title);
        }
    }

    /**
     * 生成分享链接
     * @param url
     */
    @SuppressLint("CheckResult")
    private static void generateActivityUrl(String url,String title) {
        // Login is checked first, so both paths below always have a user id. URLs starting with
        // "http" are opened directly with "&customParameters=<id>" appended; any other value is
        // sent to the server to be turned into a promotion URL.
        if(TextUtils.isEmpty(getShareUserId())){
            RouterUtils.startActivity("/login/login_activity");
            return;
        }

        if(url.startsWith("http")){
            // The "&" assumes a query already exists; for example, "http…?a=1" with user 42
            // becomes "http…?a=1&customParameters=42".
            toCommonWeb(url + "&customParameters=" + getShareUserId(),title);
        }else{
            HashMap<String , Object> map = new HashMap<>();
            map.put("coupon" , 0);
            map.put("shareUserId" , 0);
            map.put("url" , url);
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so toCommonWeb starts the activity from the UI thread. The returned Disposable is
            // not kept, which is what the CheckResult suppression covers.
            Observable<PddPromotionUrlBean> pddPromotionUrlBeanObservable = LaShouGouApi.getCommonService().generatePddActivityPromotionUrl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
            pddPromotionUrlBeanObservable.subscribe(bean ->  {
                    try {
                        // Only code "2000" with data and a non-empty target URL opens a page.
                        // Other codes are ignored without a message, while transport errors reach
                        // the throwable branch and show a toast.
                        if( bean != null && !TextUtils.isEmpty(bean.getCode())
                            && "2000".equals(bean.getCode())
                            && bean.getData() != null && !TextUtils.isEmpty(getSchemaUrl(bean))
                                ){
                            toCommonWeb(getSchemaUrl(bean),title);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                },
                throwable -> com.prisalin.commonsdk.utils.ToastUtils.showToastSafe(ErrorParser.parse(throwable)));
        }
    }

    /**
     * Prefers the mobile URL, falls back to the plain URL, and returns "" when both are empty.
     * Callers must have checked that getData() is non-null.
     */
    private static String getSchemaUrl(PddPromotionUrlBean bean){
        if(!TextUtils.isEmpty(bean.getData().getMobileUrl())){
            return bean.getData().getMobileUrl();
        }else if(!TextUtils.isEmpty(bean.getData().getUrl())){
            return bean.getData().getUrl();
        }else{
            return "";
        }
    }

    /**
     * Builds "{uid:<prefix><id>,info:0,0,1}" and URL-encodes it with the default charset. For
     * example, prefix "t" and id 42 give "%7Buid%3At42%2Cinfo%3A0%2C0%2C1%7D". Returns "" if
     * encoding throws.
     */
    private static String getCustomParameters(){
        String customParameters = "{uid:"+ YdMobclickAgent.getEnvironmentPrefixx() + getShareUserId() + ",info:0,0,1}";
        try {
            return URLEncoder.encode(customParameters);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取京东推广链接
     */
    private static void requestJdUrl(Context context    , String url , String couponUrl, String title) {
        // The dialog is shown before the request is posted and is dismissed in both callbacks. It
        // cannot be cancelled, so the user waits for one of them.
        CommonLoadingDialog mLoadingDialog = getCommonLoadingDialog(context);
        BaseParams params = new BaseParams(0);
        params.put("channel", 2);
        params.put( "couponDiscount", 0);
        params.put("generateShortUrl", true);
        params.put( "sharePeopleUserId" , "");
        params.put( "materialId", url);
        params.put("link" , couponUrl);
        YDRestClient.post(params, UrlConstant.GENGOODS_PROMOTIONURL, new RuYiBaseResponseHandle<ShowDetailGoodRep>(ShowDetailGoodRep.class) {
            @Override
            public void onSuccess(ShowDetailGoodRep result) {
                mLoadingDialog.dismiss();
                // Code "2000" resolves the service registered at "/detailgood/jd" through ARouter
                // and hands it the returned URL and title. Code "8001" is silent, and any other
                // code shows the server's message.
                if(result != null && result.getCode().equals("2000")){
                    ShowDetailGoodRep.DataBean data = result.getData();
                    JdDetailGoodService mGoodService = (JdDetailGoodService) ARouter.getInstance().build("/detailgood/jd").navigation();
                    mGoodService.intJdSdk(context, data.getUrl(), "2", 1, title);
                }else if(result!= null && !result.getCode().equals("8001")){
                    com.prisalin.commonsdk.utils.ToastUtils.showToastSafe(result.getMsg());
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mLoadingDialog.dismiss();
                // A null message is replaced by a fixed server-error text. Codes "-100" and "8001"
                // suppress the toast.
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                if (!"-100".equals(errorCode) && !errorCode.equals("8001")) {
                    com.prisalin.commonsdk.utils.ToastUtils.showToastSafe(errorMsg);
                }
            }
        });
    }


    /**
     * The dialog is created, made non-cancelable and shown before being returned; the caller owns
     * dismissing it.
     */
    private static CommonLoadingDialog getCommonLoadingDialog(Context context) {
        CommonLoadingDialog mLoadingDialog = new CommonLoadingDialog(
            context,
            "");
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }


    /**
     * 跳转到h5的webview页面
     *
     * @param url
     * @param title
     */
    public static void toCommonWeb(@Nullable String url, @Nullable String title) {
        // A null or empty URL opens nothing. A null title becomes "" so the web activity always
        // gets a string extra.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle  = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", (title == null) ? "" : title);
            RouterUtils.startActivity("/good/common_activity", bundle);
        }
    }

    /**
     * 根据链接跳转对应页面
     * @param url
     */
    public static void startActByUrl(String url) {
        // The URL is logged before the empty check, then decoded once. After that the first branch
        // whose substring it contains wins, so order matters. For example, "/featured/hot" first
        // matches the tab branch and toMainAct separates it, and "/activity/share/freebuy" skips
        // the "activity/freebuy" branch because it doesn't contain that exact substring.
        LogUtils.i(url);
        if(TextUtils.isEmpty(url)){
            return;
        }
        url = URLDecoder.decode(url);
        if(url.contains("shareWebPage")){
            // Everything after the first "?" must be a JSON object with url, title and type.
            // Without a "?", indexOf gives -1 and the whole string is parsed. A missing key throws
            // here, and the exception is not caught in this method.
            String param = url.substring(url.indexOf("?") + 1);
            JsonParser parser = new JsonParser();  //创建JSON解析器
            JsonObject json = parser.parse(param).getAsJsonObject();  //创建JsonObject对象
            String h5Url = json.get("url").getAsString();
            String title = json.get("title").getAsString();
            int type = json.get("type").getAsInt();
            Bundle bundle = new Bundle();
            bundle.putString("url",h5Url );
            bundle.putString("title",title == null ? "" : title );
            bundle.putInt("type",type);
            ActivityUtils.startActivity(bundle, ExpressDiscountWebActivity.class);
        }else if (url.contains("/channellist?channel=")) {//NOSONAR
            // Only the marker is removed, so the link must be the bare path;
            // "/channellist?channel=5" yields "5" for goMainChannelAct's exact comparisons.
            String channel = url.replace("/channellist?channel=", "").trim();
            goMainChannelAct(channel);
        } else if(url.contains("/freemail")||url.contains("/todayrecomment")){//NOSONAR//免单  今日疯抢
            addicteday(url.contains("/todayrecomment"));
        } else if(url.contains("/hostsale")||url.contains("/commissionlist")){//NOSONAR
            rankAct(url.contains("/hostsale"));
        } else if (url.contains("/login")) {//NOSONAR //登录
            // A logged-in user following "/login" gets no navigation at all; this branch tests the
            // stored token, not getShareUserId.
            String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
            if (TextUtils.isEmpty(token)) {//NOSONAR
                RouterUtils.startActivity("/login/login_activity");
            }
        } else if (url.contains("/tabbar/makemoney")||url.contains("/tabbar/mine")||url.contains("/tabbar/homepage")
            || url.contains("/tabbar/order")||url.contains("/featured")) {//main跳转
            toMainAct(url);
        } else if(url.contains("/increaselimit")){
            toPromotCarAct(url);
        }else if(url.contains("/search")){ //搜索结果界面
            toSearchResAct(url);
        }else if(url.contains("/privateAgrement") || url.contains("/serviceAgrement")){
            // Both agreement pages live on the new H5 host, and only the path constant differs.
            String privacyOrServereProto = url.contains("/privateAgrement") ?
                IpController.getNewH5Ip() + UrlConstant.PRIVACY_AGREEMENT :
                IpController.getNewH5Ip() + UrlConstant.SERVICE_AGREEMENT;
            toCommonWeb(privacyOrServereProto,"");
        } else if(url.contains("/webPage") || url.contains("/webpage")){
            // Both spellings are handled by toNewWeb, which also tells them apart.
            toNewWeb(url);
        }else if(url.contains("/webpage")){
            String URL = url.replace("/webpage?url=", "").trim();
            Bundle bundle = new Bundle();
            bundle.putString("URL", URL);
            RouterUtils.startActivity("/good/common_h5_activity", bundle);
        }else if(url.contains("/fans/pull")){//获取粉丝
            // Fan pulling requires a user id; without one only the login screen opens.
            if (TextUtils.isEmpty(getShareUserId())) {
                RouterUtils.startActivity("/login/login_activity");
                return;
            }
            RouterUtils.startActivity("/earn/promotergetfuns_activity");
        }else if(url.contains("/account/amountincrease")){  //余额页面
            toAccountBalance();
        }else if(url.contains("/integral/task")){
            toIncreaseIntegral();
        }else if(url.contains("/account/service")){
            toContactCustomerService();
        }else if(url.contains("/integral/detail")){
            toIntegralDetail(); //积分详情
        }else if(url.contains("activity/freebuy")){
            toNewCustomH5(); //新客免单
        }else if(url.contains("/channel/goodsdetail")){
            Uri uri = Uri.parse( "http://" + url);
            CommonGoodBean commonGoodBean = new CommonGoodBean();
            commonGoodBean.setChannel(Integer.parseInt(uri.getQueryParameter("channel")));
            commonGoodBean.setGoodsId(uri.getQueryParameter("goodsid"));
            String flagType = uri.getQueryParameter("flagType");
            if(!TextUtils.isEmpty(flagType)){
                commonGoodBean.setFlagType(Integer.parseInt(flagType));
            }
            toDeail(commonGoodBean);
        }else if(url.contains("/activity/share/freebuy")){
            // The order sub-path also contains the base share path, so it has to be tested first.
            if (url.contains("/activity/share/freebuy/order")){
                ARouter.getInstance().build("/mine/mine_free_order_activity").navigation();
            }else{
                ARouter.getInstance().build("/mine/ShareFreeOfChargeActivity").navigation();
            }
        }
    }

    public static void toDeail(CommonGoodBean commonGoodBean) {
        // Sets source 1 on the caller's bean itself before it is attached as a Serializable extra.
        commonGoodBean.setSource(1);
        ARouter.getInstance().build("/goods/goodsdetail").withSerializable("commonGoodBean",commonGoodBean).navigation();
    }

    /**
     * 联系客服
     */
    private static void toContactCustomerService() {
        RouterUtils.startActivity("/common/contact_customerPservice");
    }

    /**
     * 余额
     */
    private static void toAccountBalance() {
        if (TextUtils.isEmpty(getShareUserId())) {
            RouterUtils.startActivity("/login/login_activity");
            return;
        }
        RouterUtils.startActivity("/mine/mine_activity_balance_activity");
    }

    private static void toIncreaseIntegral() {
        // The navigation is passed as the action to LoignSuccessUtils.tryLoginAndDoAction, which
        // makes the login decision.
        LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_activity_integrate_activity"));
    }

    private static void toIntegralDetail(){
        LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_integral_detail_activity"));
    }

    /**
     * 解析webPage链接中的标题和地址并跳转
     * @param url
     */
    private static void toNewWeb(String url ){
        // Expects "/webPage?title=<encoded title>&url=<target>". For example,
        // "/webpage?title=Sale&url=\"abc\"" gives title "Sale" and target "abc". Only the title is
        // URL-decoded (as UTF-8). If the pattern doesn't match, URL stays "" and toCommonWeb opens
        // nothing.
        String title = "";
        String URL = "";
        try {
            String clearUrl = "/webPage?";
            // The lowercase marker is stripped when present; otherwise the camel-case marker is
            // assumed.
            if(url.contains("/webpage?")){
                clearUrl = "/webpage?";
            }
            String replace = url.replace(clearUrl, "").trim();
            if (replace.contains("title=")) {
                String s = replace.replace("title=", "").trim();
                if (s.contains("&url=")) {
                    // Only the first two parts are used: the title before "&url=" and the target
                    // after it.
                    String[] parry = s.split("&url=");
                    if(parry.length >1){
                        title = URLDecoder.decode(parry[0],"UTF-8");
                        URL = parry[1];
                    }
                }
            }
            // Double quotes around the target are removed wherever they appear.
            URL = URL.replaceAll("\"","").trim();
        }catch (Exception e){
            e.printStackTrace();
        }
        toCommonWeb(URL, TextUtils.isEmpty(title) ? "" : title);
    }


    //主要的界面
    private static void toMainAct(String url) {
        // Main-screen tab indices are homepage 0, featured 1, makemoney 2 and mine 3. The order
        // tab opens its own container activity and returns early. A URL matching no tab test falls
        // back to index 0.
        int defaultP = 0;
        if (url.contains("/tabbar/homepage" )) {
            defaultP = 0;
        } else if (url.contains("/tabbar/makemoney")) {
            defaultP = 2;
        } else if(url.contains("/tabbar/order")){
            Bundle bundle = new Bundle();
            bundle.putInt("OrderIndex",getOrderPage(url));
            RouterUtils.startActivity("/order/container_activity", bundle);
            return;
        }else if(url.contains("/tabbar/mine")){
            defaultP = 3;
        }else if (url.contains("/featured")) {
            defaultP = 1;
        }

        // "/featured/hot" overrides the featured tab index and opens the product-module web page
        // with type 4 instead of the main screen.
        if (url.contains("/featured/hot")) {//精选热门h5//NOSONAR
            int type = 4;
            String h5OldIp = IpController.getNewH5Ip();
            url = h5OldIp + "h5/html/productModule.html";
            String title = "";
            Bundle bundle  = new Bundle();
            bundle.putString("url",url  );
            bundle.putString("title",title    );
            bundle.putInt("type",type);
            ActivityUtils.startActivity(bundle, ExpressDiscountWebActivity.class);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("index",defaultP);
            RouterUtils.startActivity("/launcher/launcher_main_activity",bundle);
        }
    }

    /**
     * Maps a channel number to an order-tab position through its name. For example,
     * "/tabbar/order?channel=2" parses to 2, whose name sits at position 3 in getTitles, so 3 is
     * returned. A missing or unparsable channel stays -1, which maps to the position-0 title.
     */
    private static int getOrderPage(String url) {
        int orderIndex = -1;
        if (url.contains("/tabbar/order?channel=")) {//NOSONAR
            String order = url.replace("/tabbar/order?channel=", "").trim();
            try {
                orderIndex = Integer.parseInt(order);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        List<String> titles = getTitles();
        String channnelName = getChannnelName(orderIndex);
        // There is no break, so the last matching position is kept; getTitles holds no duplicates.
        for (int i = 0; i < titles.size(); i++) {
             if(channnelName.equals(titles.get(i))){
                 orderIndex= i;
             }
        }
        // Any position outside the title list falls back to the first tab.
        if(orderIndex < 0 || orderIndex >= titles.size()){
            orderIndex = 0;
        }
        return orderIndex;
    }

    /**
     * Channel ids are mapped to order-tab titles. Id 5 and any unlisted id share one title, and -1
     * maps to the position-0 title.
     */
    private static String getChannnelName(int channel ){
        switch (channel){
            case 1:
                return "拼多多";
            case 2:
                return "京东";
            case 3:
                return "唯品会";
            case 4:
                return "携程";
            case 9:
                return "美团外卖";
            case 8:
                return "饿了么";
            case -1:
                return "全部";
            case 5:
                return "淘宝";
            case 7:
                return "加油站";
            case 0:
                return "购物卡";
            default:
                return "淘宝";
        }
    }

    /**
     * 订单通道标题
     *
     * @return
     */
    public static List<String> getTitles() {
        // A new list is built on each call in fixed tab order. The position of each title is the
        // order-tab index used by getOrderPage and getEbusinessInfoTypeByPageIndex.
        List<String> titles = new ArrayList();
        titles.add("全部");
        titles.add("淘宝");
        titles.add("拼多多");
        titles.add("京东");
        titles.add("唯品会");
        titles.add("饿了么");
        titles.add("美团外卖");
        titles.add("加油站");
        titles.add("携程");
        titles.add("购物卡");
        return titles;
    }

    /**
     * Converts a tab position back to a type id through its title; for example, position 2 gives
     * title 拼多多 and then 1. This table is separate from getChannnelName: the title at position 9
     * gives 6 here, and titles without a case, such as position 0 or 6, give the default 5.
     */
    public static int getEbusinessInfoTypeByPageIndex(int pageIndex) {
        try {
            int defaultType = 5;
            List<String> titles = getTitles();
            String pageName = titles.get(pageIndex);
            switch (pageName) {
                case "拼多多":
                    return 1;
                case "京东":
                    return 2;
                case "唯品会":
                    return 3;
                case "携程":
                    return 4;
                case "淘宝":
                    return 5;
                case "加油站":
                    return 7;
                case "购物卡":
                    return 6;
                case "饿了么":
                    return 8;
                default:
                    return defaultType;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 5;
        }
    }


    //搜索结果
    private static void toSearchResAct(String url) {
        // Keyword and channel are cut out of the raw string by splitting, so each runs until the
        // next "&". For example, "/search?keywords=shoes&channel=2" gives "shoes" and 2. A missing
        // or non-numeric channel leaves id 0, and the keyword extra is only added when non-empty.
        String keyWord = "";
        String channel = "";
        if(url.contains("keywords=")){//NOSONAR
            String[] keys = url.split("keywords=");
            if(keys.length > 1){
                if(keys[1].contains("&")){
                    keyWord = keys[1].split("&")[0];
                }else{
                    keyWord = keys[1];
                }
            }
        }

        if(url.contains("channel=")){//NOSONAR
            String[] channelParry = url.split("channel=");
            if(channelParry.length > 1){
                if(channelParry[1].contains("&")){
                    channel = channelParry[1].split("&")[0];
                }else{
                    channel = channelParry[1];
                }
            }
        }
        int channelId = 0;
        try {
            channelId = Integer.parseInt(channel);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(keyWord)) {
            bundle.putString("keyword",  TextUtils.isEmpty(keyWord) ? ""  : keyWord);
        }
        bundle.putInt("id", channelId);
        RouterUtils.startActivity("/searchlist/searchlist_activity", bundle);
    }

    //推广卡
    private static void toPromotCarAct(String url) {

        // The login check reads the stored token rather than getShareUserId.
        if (StringUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""))) {
            RouterUtils.startActivity("/login/login_activity");
            return;
        }
        Bundle bundle = new Bundle();
        // Type 1 is passed only when the exact text "/increaselimit?type=1" appears; any other
        // query gives 0.
        if(url.contains("/increaselimit?type=1")){
            bundle.putInt("type", 1);
        }else{
            bundle.putInt("type", 0);
        }
        RouterUtils.startActivity("/mine/mine_promot_card_activity", bundle);
    }

    //今日疯抢或免单
    private static void addicteday(boolean todayHot) {
        // Both choices open the same activity and differ only in the category string under
        // TODAOFADDISH_ACTIVITY_CATEGORY.
        if (todayHot) {
            //           今日疯抢
            Bundle bundle = new Bundle();
            bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "TODAOFADDISH");
            RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
        } else {
            Bundle bundle = new Bundle();
//          免单
            bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "FreePostage");
            RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
        }

    }

    //销量榜活热销榜
    private static void rankAct(boolean hotsale) {
        // The hot list passes the HOT_RANK category, while the commission list opens the same
        // activity with no extras.
        if (hotsale) {
            //热销榜
            Bundle bundle = new Bundle();
            bundle.putString("HOT_RANK_ACTIVITY_CATEGORY", "HOT_RANK");
            RouterUtils.startActivity("/pin/sellwell_activity", bundle);
        } else {
            RouterUtils.startActivity("/pin/sellwell_activity");
        }
    }

    //跳转到通道界面
    private static void goMainChannelAct(String channel) {
        // Channels "1", "2", "3" and "5" open the same activity with a different type string and
        // title, compared as exact strings. "4" and "8" open fixed screens, "7" needs login and
        // location permission, and any value starting with "9" carries a target URL. Any other
        // value does nothing.
        if ("1".equals(channel)) {//NOSONAR
            Bundle bundle = new Bundle();
            bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "pinduoduo");
            bundle.putString("title", "拼多多");
            RouterUtils.startActivity("/pin/pin_main_activity", bundle);
        } else if ("2".equals(channel)) {//NOSONAR
            Bundle bundle = new Bundle();
            bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "jindon");
            bundle.putString("title", "京东");
            RouterUtils.startActivity("/pin/pin_main_activity", bundle);
        } else if ("3".equals(channel)) {//NOSONAR
            Bundle bundle = new Bundle();
            bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "weipinhui");
            bundle.putString("title", "唯品会");
            RouterUtils.startActivity("/pin/pin_main_activity", bundle);
        } else if ("4".equals(channel)) {//NOSONAR
            RouterUtils.startActivity("/launcher/xiechen");
        } else if ("5".equals(channel)) {//NOSONAR
            Bundle bundle = new Bundle();
            bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "taobao");
            bundle.putString("title", "淘宝");
            RouterUtils.startActivity("/pin/pin_main_activity", bundle);
        } else if ("7".equals(channel)) {//NOSONAR
            if (TextUtils.isEmpty(getShareUserId())) {
                RouterUtils.startActivity("/login/login_activity");
                return;
            }
            initPermissions();
            //加油站
        } else if ("8".equals(channel)) {//NOSONAR
            RouterUtils.startActivity("/launcher/takeout");
        }else if (channel.startsWith("9")) {//NOSONAR
            // replaceFirst takes regular expressions, but "9" and "&url=" contain no special
            // characters, so they match literally. For example, "9&url=abc" yields "abc".
            String realURL = channel.replaceFirst("9", "").trim().replaceFirst("&url=", "").trim();
            Bundle bundle = new Bundle();
            bundle.putString("url", realURL);
            RouterUtils.startActivity("/launcher/meituantakeout", bundle);
        }
    }

    private static void toPermissionSettingActivity() {
        // The dialog attaches to whatever activity AppManager reports as current. Its confirm
        // button opens this app's system details page with FLAG_ACTIVITY_NEW_TASK; if that launch
        // throws, a toast describes the manual settings path. The cancel listener is empty.
        final Activity currentActivity = AppManager.getAppManager().currentActivity();
        DialogUtils.createDialog(currentActivity, "申请定位权限",
            "真香集需要获取定位权限，请进入【应用权限】>【位置信息】中允许真香集使用位置信息访问权限",
            "打开", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction( "android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:"+ currentActivity.getPackageName()));
                        currentActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showShort("定位权限未开启，请进入【设置】>【应用管理】>【应用列表】>【真香集】>【应用权限】>【位置信息】中允许真香集使用位置信息访问权限");
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

    }

    private static void initPermissions() {

        // Needs a current activity, and the cast requires it to be a FragmentActivity for
        // RxPermissions; with no activity nothing happens.
        final Activity activity = AppManager.getAppManager().currentActivity();
        if(activity == null){
            return;
        }
        String[] needPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        };
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // RxPermissions emits a single true only if every requested permission is granted;
        // granting both opens the fuel-station screen.
        rxPermissions.request(needPermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    RouterUtils.startActivity("/launcher/launcher_fleetin_activity");

                } else {
                    // After a denial, false from shouldShowRequestPermissionRationale means the
                    // system will no longer show the prompt, so the settings dialog is offered. A
                    // toast is shown on every denial.
                    boolean showRationale = AppManager.getAppManager().currentActivity().shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION");
                    if (!showRationale) {
                        toPermissionSettingActivity();
                    }
                    Toast.makeText(activity, "真香集需要获取定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取当前登录用户id
     */
    public static String getShareUserId() {
        // The stored user-info JSON is parsed with Gson and its id is returned as a string. A
        // missing entry or any parse exception gives "", which every caller here treats as not
        // logged in.
        try {
            String appUserInfo = SPController.getInstance()//NOSONAR  如果是登录的情况
                .getValue(SpContants.id.APP_USER_INFO, "");
            if (!TextUtils.isEmpty(appUserInfo)) {
                Gson gson = new Gson();
                UserInfoExRes.UserInfoExResBean resDataBean = gson.fromJson(appUserInfo, UserInfoExRes.UserInfoExResBean.class);
                return resDataBean.getId() + "";
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isTianMallInstall(Context context) {
        // Checks for the package "com.tmall.wireless" through checkApkExist.
        return checkApkExist(context, "com.tmall.wireless");
    }

    private static boolean isTaoBaoInstall(Context context) {
        // Checks for the package "com.taobao.taobao" through checkApkExist.
        return checkApkExist(context, "com.taobao.taobao");
    }

    private static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Only apps that are currently installed are found. Ones removed while their data was kept
        // count as absent here.
        try {
            // getApplicationInfo with flags 0 throws NameNotFoundException when the package is not
            // found, and that exception is the absent signal.
            context.getPackageManager()
                .getApplicationInfo(packageName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true when neither checked package is installed, or when isTaoBaoInstall is false and
     * userType is 0. For example, with only the Tmall package installed, userType 0 gives true and
     * userType 1 gives false.
     */
    public static boolean isDetailDownload(Context context , int userType){
        if (!isTaoBaoInstall(context) &&
                !isTianMallInstall(context)) {
            return true;
        } else if (!isTaoBaoInstall(context) && userType == 0){
            return true;
        } else {
            return false;
        }
    }
}
