package com.example.biz_earn;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.biz_earn.mvp.PromoterGetFunsActivity;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.dialog.GetFansSharePosterDialog;

import org.junit.Test;

/** EARN-6: a configured link to /fans/pull opens the invite page; share it as a poster. */
public class InviteFansTest extends EarnSteps {

    @Test
    public void fansPullLinkOpensTheInvitePageAndItsPoster() {
        openMakeMoney("13800009601");
        YdRouterUtils.startActByUrl("ruyigou://app/fans/pull"); // as a home slot, message or JS link does
        await(() -> current() instanceof PromoterGetFunsActivity);
        // the share bar shows once the rights image has loaded from the resource host
        View bar = current().findViewById(R.id.cons_bottom);
        await(() -> bar.getVisibility() == View.VISIBLE);
        tap("tv_share_poster");
        assertTrue(driver.dialog() instanceof GetFansSharePosterDialog);
    }
}
