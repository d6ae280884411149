package com.prisalin.commonsdk.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalin.biz_login.LoginSteps;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.ruyigou.host.AppTest;
import com.umeng.biz_res_com.ExpressDiscountWebActivity;
import com.umeng.biz_res_com.R;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps of area WEB's tests: a tall screen (the whole Home feed on it), the way to a web page, and
 * what the page sees: Robolectric's WebView runs no script, so a test calls the bridge object the
 * screen registered as "nativeApp", as the page would, and reads the script the app sent back.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class WebSteps extends AppTest {

    /** Logged in, back on the Home tab. */
    @Override
    protected void toMainLoggedIn(String mobile) {
        super.toMainLoggedIn(mobile);
        tap("tv_main_bottom_home");
    }

    /** Home → the head of the rebate-coupon slot → its H5 page. */
    protected void openCouponPage() {
        tap("cl_large_coupon_head_container");
        await(() -> current() instanceof ExpressDiscountWebActivity);
    }

    /** The system WebView inside the X5 view (R.id.webView) of the current page. */
    protected android.webkit.WebView webView() {
        com.tencent.smtt.sdk.WebView x5 = current().findViewById(R.id.webView);
        return (android.webkit.WebView) x5.getView();
    }

    protected BaseJsBridge bridge() {
        return (BaseJsBridge) driver.pageBridge();
    }

    protected String loadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** The last script the app sent to the page. */
    protected String lastJs() {
        return shadowOf(webView()).getLastEvaluatedJavascript();
    }

    protected String token() {
        return SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
    }

    /** The text of a view of the current page (not of a dialog on top). */
    protected String text(String id) {
        int res = current().getResources().getIdentifier(id, "id", current().getPackageName());
        return ((TextView) current().findViewById(res)).getText().toString();
    }

}
