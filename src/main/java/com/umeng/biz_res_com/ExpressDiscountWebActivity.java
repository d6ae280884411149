/*
 * Hosts a web page opened through the router with url, title and type extras, and links it to
 * native code in both directions. initView builds the X5 web view, registers the AndroidToJs
 * bridge under the name nativeApp and adds a chrome client that may fill the title bar. initData
 * then reads the extras, loads the page, and hides the share button for type 0 or 1000. The launch
 * type decides what the share button does and how back navigation ends. The page can later set the
 * title, open a confirm dialog, and report through ydAppDidLoadFinish that it has loaded; goBack
 * reads that flag for type 1000.
 */
package com.umeng.biz_res_com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.biz_res_com.dialog.AppShareDialog;
import com.umeng.biz_res_com.dialog.WaitConfirmDialog;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.h5.BaseJsBridge;
import com.prisalin.commonsdk.h5.BaseJsCallBack;
import com.prisalin.commonsdk.h5.nativcalljs.JsAccessEntraceImpl;
import com.prisalin.commonsdk.h5.widget.YdX5WebView;
import com.prisalin.commonsdk.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * The type codes below are compared with the type extra. DISCOUNT and FREE_DELIVERY each get their
 * own share path in initListeners, and any other visible type asks the page to open its own share.
 */
@Route(path = "/good/express_discount_activity")
public class ExpressDiscountWebActivity extends BaseActivity implements BaseJsCallBack {

    public static final String TAG = ExpressDiscountWebActivity.class.getSimpleName();
    /**
     * These values match the literal extra names that initData reads.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * initData defaults the type extra to 0 when it is missing. Besides these codes, 0 and 1000
     * are also checked: both hide the share button, and 1000 changes how goBack ends.
     */
    public static final int DISCOUNT = 1;
    public static final int FREE_DELIVERY = 2;
    public static final int GOOD_REPUTATION_REBEAT = 3;
    public static final int SELECT_GOOD = 4;
    private YdX5WebView mWebView;
    private String url;
    private String mTitle;
    private TextView mTextView;
    private ImageView iv_share;
    private int type;
    private AndroidToJs androidToJs;
    /**
     * Only the page sets this, through ydAppDidLoadFinish. goBack consults it only when type is
     * 1000.
     */
    private boolean loadWebViewFinish = false;
    /**
     * Created on first share and reused afterwards, so the listener and its captured state belong
     * to the first creation.
     */
    private AppShareDialog mShareDialog;
    private WaitConfirmDialog mWaitConfirmDialog;

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.biz_express_discount_activity;
    }

    @Override
    public void initView() {
        mWebView = (YdX5WebView) findViewById(R.id.webView);
        // Turns on the page's DOM storage API (localStorage and sessionStorage) for the loaded
        // page.
        mWebView.getSettings().setDomStorageEnabled(true);
        mTextView = (TextView) findViewById(R.id.tv_bar_title);
        iv_share = (ImageView)findViewById(R.id.iv_share);
        // Must run after iv_share is looked up, because the listener is attached to that view.
        initListeners();
        androidToJs = new AndroidToJs(activity, mWebView);
        // Registered here in initView, before initData calls loadUrl, so the page's scripts can
        // reach the bridge's @JavascriptInterface methods through the name nativeApp.
        mWebView.addJavascriptInterface(androidToJs, "nativeApp");
        WebChromeClient webChromeClient = new WebChromeClient() {
            // Example: a 10-character page title shows as its first 8 characters followed by
            // "...".
            private static final int MAX_LENGTH = 8;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title fills the bar only when there is no title extra and the bar is
                // still blank after trimming. A title from initData or from the bridge is
                // therefore never overwritten here.
                if (TextUtils.isEmpty(mTitle)) {
                    if (mTextView == null) return;
                    if (TextUtils.isEmpty(title)) return;
                    if (!TextUtils.isEmpty(mTextView.getText().toString().trim())) {
                        return;
                    }
                    if (mTextView != null && title.length() > MAX_LENGTH) {
                        mTextView.setText(title.subSequence(0, MAX_LENGTH) + "...");
                    } else {
                        mTextView.setText(title);
                    }
                }

            }

        };
        mWebView.setWebChromeClient(webChromeClient);
    }


    private void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            goBack();
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DISCOUNT opens the native share dialog, and FREE_DELIVERY builds a fixed share
                // bean natively. Every other type hands sharing to the page's own JS.
                if(type == DISCOUNT){
                    //微信分享
                    shareWeiXin();
                }else if(type == FREE_DELIVERY){
                    //超值商品，全场包邮分享
                    BaseJsBridge.AppShareOrPosterBean appShareOrPosterBean = new BaseJsBridge.AppShareOrPosterBean();
                    // Fixed title, text and two bundled drawables are used, decoded as bitmaps for
                    // the share image and the poster. The page url is attached as the link before
                    // the bean goes to the inherited ydAppShareWXOrPoster.
                    appShareOrPosterBean.setTitle("超值商品，全场包邮");
                    appShareOrPosterBean.setMsg("真香集精选超值商品，韵达为你全场包邮");
                    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.biz_free_delivery_shareback);
                    appShareOrPosterBean.setImageUrl(bitmap1);
                    Bitmap bitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.biz_free_delivery_back);
                    appShareOrPosterBean.setPosterUrl(bitmap);
                    appShareOrPosterBean.setUrl(url);
                    androidToJs.ydAppShareWXOrPoster(appShareOrPosterBean);
                }else {
                    // Calls the page's JS function nativeCallJSOpenShare and leaves the share UI
                    // to the page.
                    JsAccessEntraceImpl.getInstance(mWebView).quickCallJs("nativeCallJSOpenShare");
                }
            }
        });
    }

    private void shareWeiXin() {
        //打开分享弹窗
        showShareDialog();
    }

    private void showShareDialog() {
        // The dialog is built and shown on the first call; later calls only re-show it when it is
        // hidden. The listener's type 0 gets one title and description, and any other type gets
        // another title with an empty description. Both share the current url with the same logo
        // drawable.
        if (mShareDialog == null) {
            mShareDialog = new AppShareDialog(activity, new AppShareDialog.Listener() {
                @Override
                public void showWeiXinImg(int type) {
                    String shareUrl = url;
                    if (type == 0) {
                        WchatUtils.shareAppWxOrPyq(activity, "7折寄快递", shareUrl, "使用韵达快递下单享受7折优惠，名额有限，先到先得！", type, R.drawable.biz_login_app_logo);
                    } else {
                        WchatUtils.shareAppWxOrPyq(activity, "韵达寄快递享7折优惠", shareUrl, "", type, R.drawable.biz_login_app_logo);
                    }
                }
            });
            mShareDialog.show();
        } else {
            if (!mShareDialog.isShowing())
                mShareDialog.show();
        }

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            // A missing type becomes 0, which hides the share button below.
            type = getIntent().getIntExtra("type",0);
            LogUtils.e(TAG, "url" + url);
            LogUtils.e(TAG, "title" + mTitle);
            if(type==0||type==1000){
                iv_share.setVisibility(View.GONE);
            }

            // An empty or missing url leaves the web view blank rather than loading anything.
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
            // A non-empty title extra fills the bar now and also blocks onReceivedTitle from
            // replacing it.
            if (!TextUtils.isEmpty(mTitle)) {
                mTextView.setText(mTitle);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        goBack();
    }

    private void goBack() {
        // For type 1000, page history is walked first. When history is exhausted and the page has
        // reported it is loaded, the page is asked via nativeCallJSClosePage to close itself, and
        // the activity does not finish here. If the page has not reported that, the activity
        // finishes.
        if(type==1000){
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else if(loadWebViewFinish){
                JsAccessEntraceImpl.getInstance(mWebView).quickCallJs("nativeCallJSClosePage");
            }else{
                finish();
            }
        }else{
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // hideInputs runs 200 ms after every resume on the web view's message queue, and any
            // exception from posting is caught and printed.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputs();
                }
            }, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChangeTitle(String title) {
        if (mTextView != null && EmptyUtils.isNotEmpty(title)) {
            // Strips CRLF pairs first, then lone LF. For example, "A\r\nB\nC" becomes "ABC"; a
            // lone CR is kept.
            String replace = title.replace("\r\n", "");
            String replace1 = replace.replace("\n", "");
            mTextView.setText(replace1);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first. The web view's cache is then cleared, and the view is
            // detached from its parent before destroy. Any exception in this teardown is caught so
            // it cannot crash the close.
            super.onDestroy();
            mWebView.clearCache(true);
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides three BaseJsBridge callbacks for this page. Callbacks that touch views post their
     * work to a view's queue instead of changing views directly.
     */
    public final class AndroidToJs extends BaseJsBridge {
        // 定义JS需要调用的方法
        private Activity activity;
        private YdX5WebView ydX5WebView;

        public AndroidToJs(Activity activity, YdX5WebView ydX5WebView) {
            super(activity, ydX5WebView);
            this.activity = activity;
            this.ydX5WebView = ydX5WebView;
        }

        @Override
        @JavascriptInterface
        public void ydAppGetWebTitle(String str){
            try{
                Log.d("TAGLOG","ydAppIconConfig: " + str);
                // Expects JSON with a title field, such as {"title":"Abc"}. Malformed JSON is
                // caught and ignored, and an empty title leaves the bar unchanged.
                final TitelBean bean = new Gson().fromJson(str, TitelBean.class);
                if(!TextUtils.isEmpty(bean.getTitle())){
                    String title = bean.getTitle();
                    Log.d("TAGLOG","ydAppIconConfig: " + title);
                    // The bar text is set 20 ms later on the text view's queue, replacing whatever
                    // title is shown.
                    mTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTextView.setText(bean.getTitle());
                        }
                    },20);
                }
            } catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }

        @Override
        @JavascriptInterface
        public void ydAppNewUserFreeGoBack(String str){
            try{
                Log.d("TAGLOG","ydAppNewUserFreeGoBack: " + str);
                // On the UI queue, the dialog is created once, shown if hidden, and given the raw
                // str on every call. Repeated calls therefore update one dialog rather than
                // stacking new ones.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mWaitConfirmDialog==null){
                            mWaitConfirmDialog =new WaitConfirmDialog(ExpressDiscountWebActivity.this);
                        }
                        if(!mWaitConfirmDialog.isShowing()){
                            mWaitConfirmDialog.show();
                        }
                        mWaitConfirmDialog.setData(str);
                    }
                });

            } catch (Exception e){
                e.printStackTrace();
            }
        }


        @Override
        @JavascriptInterface
        public void ydAppDidLoadFinish(String str){
            try{
                //页面是否加载完
                JSONObject data = new JSONObject(str);
                // Expects {"isFinish":true} or false. A missing key or a non-boolean value throws
                // and is caught, which leaves the flag unchanged.
                loadWebViewFinish =  (boolean) data.get("isFinish");
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Gson target for ydAppGetWebTitle; only the title field is read.
     */
    public class TitelBean{
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    public class ShareBean{
        //分享标题
        String title;
        //分享内容
        String msg;
        //分享链接
        String url;
        //分享图片链接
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
    public class NewUserBean{
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

}
