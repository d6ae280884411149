/*
 * Shows a promotion page: a header scaled to the design ratio, a pulsing button that opens an
 * external shopping link, a pull-to-refresh that only plays its animation, and a video player kept
 * hidden until its play icon is tapped. initData posts initViewScale, which sizes the header from
 * the screen width and then posts startAnimation; onDestroy cancels the resulting endless
 * animation. The button checks for repeated taps, picks a user type from which of two apps is
 * installed and hands the link to a controller. The shared video player manager is released in
 * onStop and gets first claim on back presses.
 */
package com.prisalin.biz_launcher.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_res_com.TaoBaoController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.widgetcontroller.MeiTuanTxVideoPlayerController;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.YdUtils;

/**
 * 外卖
 */
@Route(path = "/launcher/takeout")
public class TakeOutActivity extends BaseActivity {

    private ImageView imageView;
    private ConstraintLayout mConstraintLayout;
    private RefreshLayout refreshLayout;
    private AnimatorSet animatorSet;
    String url = "https://tb.ele.me/wow/ele-ad/act/elmtkhd?wh_biz=tm&from=cps_tk&es=B0eE2TDI6AIN%2BoQUE6FNzOxRRxhFhrLcz8WsFQzwD6TT72Lppv52vhp%2Bn8xs9LJ5dB%2BT0uY9FVs%3D&ali_trackid=2:mm_1041540150_1492000054_110550750429:1600228273_119_97003999&e=-s022W9wsWelnW9nNsb8J6iiy9X0o6tmv26leFWTU8upF4EoDsf4gKeVpZ42y8lJmwJwS3vV9A72i1rZ4Ug29yf9uaIbhYVWT4M6hsztncUzrbWyEF6CaGKZz2EIPqLcR3U1qZEJnxxXDs7spfR63ZFCBLunZVHck5fo8TJZDz8CptgkXjzsgnsETvXOyad0Vuf3s1UAPtlIKlJ4RfaQOZBYZLwNy7CGNoiq7pci4TCglZ88J02W3VQ0UKDy5Lj8cG2yYw8Oj6cdSq15K3WylARKS1PlH448J3fN7g2Wc7zkJsIk48iMGyeKJGEtiOklNQa8A8YPYmJXjvLTM4XSyXtuh2sjWlEDxvyxnecNikovmn6dJ9aBBy7Kdu3QqVOqmLTbDYLpjev38CC2V8CV9uHndsg9gsHzwVuQtGRHaGQWYyxrfw&union_lens=lensId:0b0163b1_0d99_17475fee6c9_690a&ak=YOUR_APP_KEY";

    private ConstraintLayout mVedioContain;
    private NiceVideoPlayer mNiceVideoPlayer;
    private ImageView mVeidoPlay;


    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_takeout;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.iv_btn).setOnClickListener(v -> {
            goTaoBao();
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText("饿了么");
        mConstraintLayout = (ConstraintLayout) findViewById(R.id.cons_takeout_all);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        SmartRefreshLayoutUtils.loadHeadColorEmpty(R.color.transparent, R.color.color_484848, this, refreshLayout);
        // Refresh has no data to load; it just finishes the gesture 500 ms later, posted on the
        // header view.
        refreshLayout.setOnRefreshListener(refreshLayout -> mConstraintLayout.postDelayed(() -> refreshLayout.finishRefresh(), 500));
        refreshLayout.setReboundDuration(2000);
        imageView = findViewById(R.id.iv_btn);


        mVedioContain = findViewById(R.id.vedio_contain);
        mVeidoPlay = findViewById(R.id.iv_play);
        // The video area stays gone until the play icon is tapped and is hidden again by the
        // controller's back callback set up in init.
        mVedioContain.setVisibility(View.GONE);
        init();
        mVeidoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVedioContain.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.start();
            }
        });
    }

    private void goTaoBao() {
        // When a repeat tap is detected the click is ignored; otherwise a new controller opens the
        // link.
        if (YdUtils.isMulitClickDetail()) {

        } else {
            TaoBaoController taoBaoController = new TaoBaoController();
            taoBaoController.taoBaoView(TakeOutActivity.this, url, getUserType());

        }
    }

    /**
     * Returns 1 only when the first package is missing and the second is installed; with both,
     * only the first, or neither installed it returns 0.
     */
    public int getUserType() {
        if (isTaoBaoInstall()) {
            return 0;
        } else if (isTianMallInstall()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void initData() {
        initViewScale();
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorSet = new AnimatorSet();
                // Each animator scales the button from 1 to 0.9 and back forever, REVERSE making
                // every other repeat run backwards; the set's 300 ms duration applies to each of
                // them, giving a pulse of 300 ms down and 300 ms up.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.9f);
                animator1.setRepeatCount(ObjectAnimator.INFINITE);
                animator1.setRepeatMode(ValueAnimator.REVERSE);
                animator1.start();
                animator2.setRepeatCount(ObjectAnimator.INFINITE);
                animator2.setRepeatMode(ValueAnimator.REVERSE);
                animator2.start();
                animatorSet.setDuration(300);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.play(animator1).with(animator2);
                animatorSet.start();
            }
        }, 50);
    }

    /**
     * 设置 顶图按照UI尺寸缩放
     * UI设计图 长宽375*424.5
     */
    private void initViewScale() {
        mConstraintLayout.postDelayed(() -> {
            // The width comes from the activity the app manager reports as current, read inside a
            // 50 ms post on the header view.
            Point screenSize = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity());


            int width = screenSize.x;
            // Keeps the 375 by 424.5 design ratio; for a 1080 px wide screen 1080 * 424.5 / 375 =
            // 1222.56, plus 0.5 gives 1223.06, which the cast truncates to 1223 px.
            int height = (int) (width * 424.5 / 375 + 0.5);   //0.5 四舍五入
            ViewGroup.LayoutParams layoutParams = mConstraintLayout.getLayoutParams();
            layoutParams.height = height;
            mConstraintLayout.setLayoutParams(layoutParams);
            // The pulse starts only after the header has been resized, another 50 ms later.
            startAnimation();
        }, 50);
    }


    /**
     * 检查对应包名的程序是否存在
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names are reported as not installed without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // Only whether the lookup succeeds matters. Only apps that are currently installed
            // match.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isTaoBaoInstall() {
        return checkApkExist(this, "com.taobao.taobao");
    }

    private boolean isTianMallInstall() {
        return checkApkExist(this, "com.tmall.wireless");
    }

    @Override
    protected void onDestroy() {
        try {
            // The set is created inside the delayed runnable, so it stays null if that never ran;
            // cancelling stops the infinite repeats from driving the view after the activity ends.
            if (null != animatorSet) {
                animatorSet.cancel();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    private void init() {
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        String videoUrl = "http://10.19.157.211:8989/image/bbbbb.mp4";
        mNiceVideoPlayer.setUp(videoUrl, null);
        MeiTuanTxVideoPlayerController controller = new MeiTuanTxVideoPlayerController(this);
        controller.setBackPressLictener(new MeiTuanTxVideoPlayerController.BackPressLictener() {
            @Override
            public void onBackClick() {
                mVedioContain.setVisibility(View.GONE);
            }
        });
        mNiceVideoPlayer.setController(controller);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases whatever player the shared manager currently holds each time the activity
        // stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressedSupport() {
        // The manager gets the back press first; when it reports true the press is consumed there
        // and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressedSupport();
    }
}
