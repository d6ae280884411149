/*
 * Shows the promoter fan-recruiting screen and shares a signed invite link in three ways: two
 * modes of WchatUtils.shareAppWxOrPyq and a poster dialog. shareUrl starts as the H5 host plus a
 * fixed page path, and getUrl, which initView calls last, appends the user's promoter signature.
 * Each share handler reads shareUrl, so the handlers depend on initView having finished. The
 * rights image is loaded with Glide without disk caching, and the bottom bar is shown shortly
 * after that image is ready. Each share action is bound to two views.
 */
package com.example.biz_earn.mvp;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.biz_earn.R;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.dialog.GetFansSharePosterDialog;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.net.IpController;

@Route(path = "/earn/promotergetfuns_activity")
public class PromoterGetFunsActivity extends BaseActivity {


    private ConstraintLayout mConstraintLayout;
    private UserInfoExRes.UserInfoExResBean userInfoExResBean;
    /**
     * Base link, changed only by getUrl into e.g. host + "h5/html/promoterGetFans.html?signature="
     * + the user's signature.
     */
    private String shareUrl = IpController.getNewH5Ip() + "h5/html/promoterGetFans.html";

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.earn_promoter_get_funs_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.tv_bar_title);
        tv_title.setText("拉粉赚钱");

        findViewById(R.id.tv_share_weixin).setOnClickListener(this::shareWeixiFriends);
        findViewById(R.id.tv_share_pyq).setOnClickListener(this::shareWeixiPyq);
        findViewById(R.id.tv_share_poster).setOnClickListener(this::sharePoster);

        findViewById(R.id.ll_tv_share_weixin).setOnClickListener(this::shareWeixiFriends);
        findViewById(R.id.ll_tv_share_pyq).setOnClickListener(this::shareWeixiPyq);
        findViewById(R.id.ll_tv_share_poster).setOnClickListener(this::sharePoster);

        mConstraintLayout = findViewById(R.id.cons_bottom);
        String imageUrl = "https://cdn.example/resource/image/app/promoter_rights.png";
        IpController.getResourceIp();
        if("release".equals("release")) {
            // The image path under the resource host from IpController replaces the initial value.
            imageUrl = IpController.getResourceIp() + "image/app/promoter_rights.png";
        }

        // With no disk cache, each opening of the screen fetches the image again instead of
        // reusing a stored copy.
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(imageUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // false lets Glide handle the failure itself; the bottom bar is not shown on this
                // path.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                //延迟50毫秒显示底部布局
                mConstraintLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mConstraintLayout.setVisibility(View.VISIBLE);
                    }
                }, 50);

                // false lets Glide still place the drawable into the ImageView.
                return false;
            }
        }).into((ImageView) findViewById(R.id.iv_share_rights));

        // Runs after all click listeners are set; every share handler reads the signed shareUrl
        // built here.
        getUrl();
    }

    private void getUrl() {
        // The signature is read from UserUtils.getUserInfo() once, at this call, so later changes
        // to user info do not reach shareUrl.
        shareUrl = shareUrl + "?signature="+getUserInfo().getPromoterSignature();
    }

    private UserInfoExRes.UserInfoExResBean getUserInfo() {
        return UserUtils.getUserInfo();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    // 0: 微信好友
    private void shareWeixiFriends(View view) {
        // Same link and logo as shareWeixiPyq; only the mode argument and the title and
        // description texts differ.
        WchatUtils.shareAppWxOrPyq(this, "免费领取200元", shareUrl, "网购不花冤枉钱，全网超过90%的商品可以领券、返现，月省万元", 0, R.drawable.biz_login_app_logo);
    }

    // 1: 朋友圈
    private void shareWeixiPyq(View view){
        WchatUtils.shareAppWxOrPyq(this, "免费领取200元购物额度", shareUrl, "元", 1, R.drawable.biz_login_app_logo);
    }

    private void sharePoster(View view) {
        // The poster dialog gets the same signed shareUrl as the link shares.
        GetFansSharePosterDialog dialog = new GetFansSharePosterDialog(activity,shareUrl);
        dialog.show();
    }
}
