/*
 * Shows a screen where the user invites others to earn a free item. initData binds the views and
 * wires the scroll, countdown and invite-button listeners, then requests the first page of invite
 * details and the activity info. Each successful detail response becomes mData and redraws the
 * header through showOtherUi: the marquee of records, the progress bar and the countdown. It also
 * appends records to the list adapter. Scrolling to the bottom raises pageNum and fetches the next
 * page, and a failed page rolls pageNum back. The invite button reads hasFull and isOutOfDate,
 * which the progress and countdown code set, to decide whether to open the free-order records,
 * show the expired dialog or show the share dialog.
 */
package com.umeng.biz_mine.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.adapter.InviteFreeOrderUserAdapter;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.FreeOrderPullDetailBean;
import com.umeng.biz_res_com.bean.InviteShareQrCodeBean;
import com.umeng.biz_res_com.bean.commonservice.request.ActivityInfoReq;
import com.umeng.biz_res_com.bean.commonservice.response.ActivityInfo;
import com.umeng.biz_res_com.dialog.CommonSavePhotoDialog;
import com.umeng.biz_res_com.dialog.InviteFreeOrderShareImageDialog;
import com.umeng.biz_res_com.dialog.InviteOutDateDialog;
import com.umeng.biz_res_com.dialog.InviteShareAppShareDialog;
import com.umeng.biz_res_com.utils.InviteShareFreeTimeClock;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ErrorParser;

@SuppressLint("CheckResult")
@Route(path = "/mine/mine_invite_free_order_activity")
public class InviteShareFreeOrderActivity extends BaseActivity {

    private NestedScrollView mScrollView;
    private ConstraintLayout mConsCup;
    private TextView mTvNumber;
    private RelativeLayout mRlProcess;
    private View mView;
    private TextView mTvSuccess;
    private TextView mTvBtnTips;
    private InviteShareFreeTimeClock mTvDateClock;
    private ImageView mIvGoodIcon;
    /**
     * Latest successful detail response. It is replaced on every page, and getImageUrl and the
     * poster dialog read it.
     */
    private FreeOrderPullDetailBean mData;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    InviteFreeOrderUserAdapter inviteFreeOrderUserAdapter;
    /**
     * One-based page index. It is raised before a next-page request and lowered again on failure,
     * and a response for page 1 clears the list first.
     */
    int pageNum = 1;
    /**
     * Invite code sent with both the detail request and the QR request; null is sent as an empty
     * string.
     */
    @Autowired(name = "pullCode")
    String pullCode;
    private InviteShareAppShareDialog mShareDialog;
    private String launchActivitiesUrl;
    private ConstraintLayout mConsInviteBtn;
    private ConstraintLayout mConsUser;
    private XMarqueeView mXMarqueeView;
    private TextView mTvName;
    private ImageView mIvPerson;
    private TextView mTvGoodName;
    private MarqueeViewAdapter mMarqueeViewAdapter;
    /**
     * Records shown by the marquee. The adapter's onBindView reads this activity field, not its
     * own list, so showOtherUi must keep it current.
     */
    private List<FreeOrderPullDetailBean.DataBean.UserPullRecordsBean> mUserPullRecords;
    private AnimatorSet mAnimatorSet;
    private String helpingHandUrl;
    private View mViewTipsTag;
    private ConstraintLayout mConsDate;
    /**
     * Set to true only when alreadyPullNumber reaches pullTotal. It then makes the invite button
     * open the free-order records.
     */
    boolean hasFull = false;
    /**
     * Set to true when the countdown finishes or the server reports no remaining time. Until
     * hasFull is set, this switches the invite button to the expired dialog.
     */
    private boolean isOutOfDate = false;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,false);
        return R.layout.mine_activity_invite_free_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // The close button and the back press both just finish the activity.
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("");
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void initData() {
        WindowManager wm1 = (WindowManager) getWindowManager();
        Display display = wm1.getDefaultDisplay();
        mIvGoodIcon = findViewById(R.id.iv_good_icon);
        mTvDateClock = findViewById(R.id.tv_date);
        mTvBtnTips = findViewById(R.id.tv_btn_tips);
        mConsDate = findViewById(R.id.cons_date);
        mTvSuccess = findViewById(R.id.tv_success);
        mTvNumber = findViewById(R.id.tv_num);
        mConsCup = findViewById(R.id.iv_cup);
        mRlProcess = findViewById(R.id.iv_processbar);
        mView = findViewById(R.id.view_process);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        inviteFreeOrderUserAdapter = new InviteFreeOrderUserAdapter(this);
        recyclerView.setAdapter(inviteFreeOrderUserAdapter);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView, whose
        // scroll listener handles paging.
        recyclerView.setNestedScrollingEnabled(false);
        Button mGoToTop = findViewById(R.id.bt_to_top);
        mScrollView = findViewById(R.id.sv_container);
        mConsInviteBtn = findViewById(R.id.cons_invite_btn);
        mConsUser = findViewById(R.id.cons_user);
        mViewTipsTag = findViewById(R.id.view_tips_tag);
        mXMarqueeView = findViewById(R.id.xmarquee);
        mUserPullRecords = new ArrayList<>();
        // View.OnScrollChangeListener exists only from API 23. Below that, neither the back-to-top
        // button logic nor next-page loading is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener()  {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The back-to-top button appears once the scroll offset passes one display
                    // height. For example, with a 1920 px display, scrollY 2000 shows it and
                    // scrollY 1500 hides it.
                    if (mScrollView.getScrollY() > display.getHeight()) {
                        mGoToTop.setVisibility(View.VISIBLE);
                    } else {
                        mGoToTop.setVisibility(View.GONE);
                    }

                    // Bottom is reached when scrollY equals content height minus viewport height.
                    // For example, content 3000 px and viewport 1800 px trigger at exactly scrollY
                    // 1200.
                    if (scrollY == (mScrollView.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        pageNum+=1;
                        requestFreeOrderPullDetailInfo();
                    }
                }
            });
        }
        mGoToTop.setOnClickListener(v -> mScrollView.scrollTo(0, 0));
        // Only onFinish acts; the other callbacks are left empty.
        mTvDateClock.setOnTimingListener(new InviteShareFreeTimeClock.OnTimingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTiming(String hour, String minute, String secondes, TextView view) {

            }

            @Override
            public void onFinish() {
                try {
                    //邀请已结束，分享提示分享的商品已结束
                    isOutOfDate = true;
                    mTvDateClock.stop();
                    mTvDateClock.setVisibility(View.VISIBLE);
                    mTvDateClock.setText("已过期");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void update(String hour, String minute, String secondes) {

            }
        });

        mConsInviteBtn.setOnClickListener(new View.OnClickListener() {
            // Created on the first expired tap and reused afterwards, so repeated taps never stack
            // dialogs.
            private InviteOutDateDialog mInviteOutDateDialog;

            @Override
            public void onClick(View v) {
                // A completed invite takes priority over expiry: once hasFull is true, the button
                // always opens the records.
                if (hasFull) {
                    //查看免单记录
                    RouterUtils.startActivity("/mine/mine_free_order_activity");
                } else {
                    if (isOutOfDate) {
                        //邀请已结束，分享提示分享的商品已结束
                        if (mInviteOutDateDialog == null) {
                            mInviteOutDateDialog = new InviteOutDateDialog(InviteShareFreeOrderActivity.this);
                        }
                        if (!mInviteOutDateDialog.isShowing()) {
                            mInviteOutDateDialog.show();
                        }
                    } else {
                        //显示分享弹窗
                        showShareDialog();
                    }
                }
            }
        });
        // The two requests run independently. Until the activity info arrives, launchActivitiesUrl
        // stays null for the share and save-photo dialogs.
        requestFreeOrderPullDetailInfo();
        getActivityInfo_2();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping restarts only when the adapter exists and has more than one record, since
        // onStop stops it.
        if (mXMarqueeView != null && mMarqueeViewAdapter != null && mMarqueeViewAdapter.getItemCount() > 1) {
            mXMarqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // mXMarqueeView is assigned in initData, so this assumes initData has run.
        mXMarqueeView.stopFlipping();
    }

    private void getActivityInfo_2() {
        // Uses the same activity id as the detail request.
        String activityId = "pull_user_activity";
        ActivityInfoReq activityInfoReq = new ActivityInfoReq(activityId);
        LaShouGouApi.getCommonService().getActivityInfo(activityInfoReq)
                .doOnNext(response -> {
                    // Runs on the io thread before the switch to main. Any exception it throws
                    // reaches the empty error handler and leaves both URLs unchanged.
                    response.validate(response);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(response -> {
                    ActivityInfo activityInfo = response.getData();
                    helpingHandUrl = activityInfo.getHelpingHandUrl();
                    // Stored for showShareDialog and saveCheatingGroupPhoto, which pass it to
                    // their dialogs.
                    launchActivitiesUrl = activityInfo.getLaunchActivitiesUrl();
                }, throwable -> {
                });
    }

    private void showShareDialog() {
        // The dialog and its callback are built once. Type 0 or 1 shares through WchatUtils with
        // pullCode and the goods image, type 2 builds the QR poster, and any other type opens the
        // save-photo dialog.
        if (mShareDialog == null) {
            mShareDialog = new InviteShareAppShareDialog(this, type -> {
                if (type == 0 || type == 1) {
                    WchatUtils.shareInviteAppWxOrPyq(this, type, pullCode, getImageUrl());
                } else if (type == 2) {
                    getQrCodeBase64();
                } else {
                    saveCheatingGroupPhoto();
                }

            });
            mShareDialog.setLaunchActivitiesUrl(launchActivitiesUrl);
            mShareDialog.show();
        } else {
            // The URL is pushed again on every show because the activity info may have arrived
            // after the dialog was built.
            mShareDialog.setLaunchActivitiesUrl(launchActivitiesUrl);
            if (!mShareDialog.isShowing()) {
                mShareDialog.show();
            }
        }
    }

    private void saveCheatingGroupPhoto() {
        // Returns early when YdUtils.isMulitClick reports a repeated tap, so a burst of taps opens
        // one dialog.
        if (YdUtils.isMulitClick()) {
            return;
        }
        CommonSavePhotoDialog commonSavePhotoDialog = new CommonSavePhotoDialog(activity, launchActivitiesUrl);
        // Not cancelable, so it is closed only through its own controls.
        commonSavePhotoDialog.setCancelable(false);
        commonSavePhotoDialog.show();
    }

    /**
     * 获取二维码,并编码成base64
     */
    private void getQrCodeBase64() {

        showLoadingDialog();
        // QR width of 88 dp in pixels. At density 3 this is about 264 px.
        final int width = AndroidUtil.dip2px(this, 88);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", "pages/activity/get-new-user/share-activity/share-activity");
        // The scene carries the invite code, so a null pullCode gives just "code=".
        hashMap.put("scene", "code=" + (pullCode == null ? "" : pullCode ));
        hashMap.put("width", width);
        Observable<InviteShareQrCodeBean> baseStringResponseObservable = LaShouGouApi.getFreeOrderActivityService().
                getQrCodeBase64(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        baseStringResponseObservable.subscribe(baseObjectResponse -> {
            dismissLoadingDialog();
            // Success requires a non-empty code equal to the inherited successCode. Anything else,
            // including a null response, shows the server-error toast.
            if (baseObjectResponse == null || TextUtils.isEmpty(baseObjectResponse.getCode()) || !successCode.equals(baseObjectResponse.getCode())) {
                ToastUtils.showToastSafe("服务器异常");
            } else {
                // A success with null data dismisses the loading dialog and shows nothing.
                if (baseObjectResponse.getData() != null) {
                    //转为bitmap
                    byte[] bytes = Base64.decode(baseObjectResponse.getData(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        showInVitePosterDialog(baseObjectResponse.getData());
                    } else {
                        ToastUtils.showToastSafe("二维码转码失败");
                    }
                }
            }
        }, throwable -> {
            dismissLoadingDialog();
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
        });


    }

    private void showInVitePosterDialog(String base64) {
        InviteFreeOrderShareImageDialog dialog = new InviteFreeOrderShareImageDialog(this);
        // The poster combines the current mData with the QR image string.
        dialog.setData(mData, base64);
        dialog.show();
    }

    public void requestFreeOrderPullDetailInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("activityId", "pull_user_activity");
        hashMap.put("pullCode", pullCode == null ? "" :pullCode );
        hashMap.put("pageNum", pageNum);
        // Pages hold 20 records each.
        hashMap.put("pageSize", 20);
        hashMap.put("userId", WchatUtils.getUserId());
        Observable<FreeOrderPullDetailBean> baseStringResponseObservable = LaShouGouApi.getFreeOrderActivityService().
                getFreeOrderPullDetailInfo(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        baseStringResponseObservable.subscribe(baseObjectResponse -> {
            // A page counts as successful only with a success code and non-null data; any other
            // outcome goes to the rollback branch below.
            if (!(baseObjectResponse == null || TextUtils.isEmpty(baseObjectResponse.getCode()) || !successCode.equals(baseObjectResponse.getCode())) && baseObjectResponse.getData() != null) {
                mData = baseObjectResponse;
                //除邀请记录外UI的处理
                showOtherUi();
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    inviteFreeOrderUserAdapter.getList().clear();
                }
                // Records are appended only when the page has some, and the list is made visible
                // then. Nothing here hides it again.
                if (baseObjectResponse.getData().getUserPullInfos() != null && baseObjectResponse.getData().getUserPullInfos().getRecords().size() > 0) {
                    inviteFreeOrderUserAdapter.getList().addAll(baseObjectResponse.getData().getUserPullInfos().getRecords());
                    recyclerView.setVisibility(View.VISIBLE);
                }
                inviteFreeOrderUserAdapter.notifyDataSetChanged();
            } else {
                // Rolling back lets the next bottom scroll retry the same page. Page 1 is never
                // lowered below 1.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
            }
        }, throwable -> {
            String errormsg = ErrorParser.parse(throwable);
            ToastUtils.showToastSafe(errormsg);
            if (pageNum > 1) {
                pageNum -= 1;
            }
        });
    }

    /**
     * 邀请记录除外的其它UI
     */
    private void showOtherUi() {
        //UI的渲染
        if (mData == null || mData.getData() == null) {
            mConsUser.setVisibility(View.INVISIBLE);
            mViewTipsTag.setVisibility(View.VISIBLE);
            return;
        }
        FreeOrderPullDetailBean.DataBean data = mData.getData();
        // Each page's records replace the marquee data, so the marquee shows the most recent
        // page's records.
        mUserPullRecords = mData.getData().getUserPullRecords();
        if (mUserPullRecords != null && mUserPullRecords.size() > 0) {
            mViewTipsTag.setVisibility(View.GONE);
            mConsUser.setVisibility(View.VISIBLE);
            // The adapter is created once; later pages only call setData.
            if (mMarqueeViewAdapter == null) {
                mMarqueeViewAdapter = new MarqueeViewAdapter(mUserPullRecords, this);
                mXMarqueeView.setAdapter(mMarqueeViewAdapter);
            } else {
                mMarqueeViewAdapter.setData(mUserPullRecords);
            }
        } else {
            mConsUser.setVisibility(View.INVISIBLE);
            mViewTipsTag.setVisibility(View.VISIBLE);
        }


        //免单进度条的设置
        loadGoodImageAndCal(data);
        //倒计时的初始化
        clockTimeInit(data);
    }

    /**
     * 倒计时的初始化
     */
    private void clockTimeInit(FreeOrderPullDetailBean.DataBean data) {
        // The countdown starts only if it is not already running, so later pages do not restart
        // it.
        if (!mTvDateClock.isTiming()) {
            //倒计时的初始化
            long l = 0;
            try {
                // Remaining time is divided by 1000 into whole seconds. For example, 90500 gives
                // 90, and anything under 1000 gives 0. An exception also leaves 0, which is
                // treated as expired.
                l = data.getRemainingTime() / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (l == 0) {
                isOutOfDate = true;
                mTvDateClock.stop();
                mTvDateClock.setVisibility(View.VISIBLE);
                mTvDateClock.setText("已过期");
            } else {
                mTvDateClock.setVisibility(View.VISIBLE);
                // The long is turned into an int through its text form. A value above
                // Integer.MAX_VALUE would throw NumberFormatException here.
                mTvDateClock.setMaxTime(Integer.parseInt(l + ""));
                mTvDateClock.start();
            }
        }
    }

    /**
     * Returns an empty string when the response, its data or the URL is null. The share path uses
     * this value as the goods image.
     */
    public String getImageUrl() {
        if (mData != null && mData.getData() != null && mData.getData().getGoodsImageUrl() != null) {
            return mData.getData().getGoodsImageUrl();
        }
        return "";
    }

    private void loadGoodImageAndCal(FreeOrderPullDetailBean.DataBean data) {
        String goodsImageUrl = data.getGoodsImageUrl();
        // Runs 50 ms later on the icon's message queue, and the progress-bar width read below is
        // taken inside this delayed block.
        mIvGoodIcon.postDelayed(() -> {
            Point point = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity());
            int width = point.x;
            // The cup container is made square at screen width. For example, a 1080 px wide screen
            // gives a 1080 px height.
            int height = width;
            ViewGroup.LayoutParams layoutParams = mConsCup.getLayoutParams();
            layoutParams.height = height;
            mConsCup.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(goodsImageUrl)) {
                Glide.with(InviteShareFreeOrderActivity.this).load(goodsImageUrl).into(mIvGoodIcon);
            }
            //邀请人数
            int pullTotal = data.getPullTotal();
            //已拉新
            int alreadyPullNumber = data.getAlreadyPullNumber();
            // With no invites yet, the progress fill is hidden and the target count is shown
            // instead.
            if (alreadyPullNumber <= 0) {
                mView.setVisibility(View.INVISIBLE);
                mTvNumber.setText(Html.fromHtml("邀请<font color='#E40000'>" + pullTotal + "</font>人，直接免费拿"));
            } else {
                mView.setVisibility(View.VISIBLE);
                int widthProcess = mRlProcess.getWidth();
                // Once the target is met, the countdown row is hidden, the success label is shown
                // and the button becomes a records link. The fill keeps the full bar width.
                if (alreadyPullNumber >= pullTotal) {
                    //已经邀请完成
                    mTvNumber.setText("");
                    mConsDate.setVisibility(View.INVISIBLE);
                    mTvSuccess.setVisibility(View.VISIBLE);
                    mTvBtnTips.setText("查看免单记录");
                    hasFull = true;
                } else {
                    // The fill is proportional, with multiplication first to keep integer
                    // precision. For example, a 600 px bar with 3 of 10 gives 180 px. This branch
                    // runs only when alreadyPullNumber is between 1 and pullTotal minus 1, so
                    // pullTotal is positive here.
                    widthProcess = widthProcess * alreadyPullNumber / pullTotal;
                    mTvNumber.setText(Html.fromHtml("已成功邀请<font color='#E40000'>" + alreadyPullNumber + "</font>人，仅差<font color='#E40000'>" + Math.max(pullTotal - alreadyPullNumber, 0) + "</font>人"));
                }
                ViewGroup.LayoutParams layoutParams1 = mView.getLayoutParams();
                layoutParams1.width = widthProcess;
                mView.setLayoutParams(layoutParams1);
            }
            // Started after the layout work; goodIconAnimation itself ignores repeat calls.
            goodIconAnimation();
        }, 50);
    }

    /**
     * 免单图片上下浮动动画
     */
    private void goodIconAnimation() {
        // Only one animation set is ever created, so later pages do not stack animations.
        if (mAnimatorSet != null) {
            return;
        }
        mAnimatorSet = new AnimatorSet();//组合动画
        List<Animator> animators = new ArrayList<>();
        // Floats the icon from -20 to 20 and back to -20 pixels over 4 s, reversing and repeating
        // forever.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mIvGoodIcon, "translationY",
                -20, 20, -20);
        translationY.setDuration(4000);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatMode(ValueAnimator.REVERSE);
        translationY.start();
        animators.add(translationY);
        //设置动画
        mAnimatorSet.playTogether(animators);
        // The set begins after a 100 ms delay.
        mAnimatorSet.setStartDelay(100);
        mAnimatorSet.start();

    }

    @Override
    protected void onDestroy() {
        try {
            // Cancels the animation, stops a running countdown and removes its listener so
            // onFinish cannot touch views after destruction. Exceptions are swallowed so
            // super.onDestroy still runs.
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            if (mTvDateClock != null) {
                if (mTvDateClock.isTiming()) {
                    mTvDateClock.stop();
                }
            }
            mTvDateClock.removeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so that binding can read the activity's mUserPullRecords and set its view
     * fields.
     */
    public class MarqueeViewAdapter extends XMarqueeViewAdapter<FreeOrderPullDetailBean.DataBean.UserPullRecordsBean> {

        private final List<FreeOrderPullDetailBean.DataBean.UserPullRecordsBean> mList;
        private Context mContext;

        public MarqueeViewAdapter(List<FreeOrderPullDetailBean.DataBean.UserPullRecordsBean> datas, Context context) {
            super(datas);
            mList = datas;
            mContext = context;
        }

        @Override
        @SuppressLint("InflateParams")
        public View onCreateView(XMarqueeView parent) {
            // Each marquee item is inflated from its own layout without a parent.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_invite_user_maqu, null);
        }

        @Override
        public void onBindView(View parent, View root, final int position) {
            // Binds from the activity's current records, checking the position against their size
            // and skipping null entries.
            if (mUserPullRecords != null && position < mUserPullRecords.size() && mUserPullRecords.get(position) != null) {
                // The item views are stored in activity fields, so they point at whichever item
                // was bound last.
                mIvPerson = root.findViewById(R.id.iv_person);
                mTvName = root.findViewById(R.id.tv_name);
                mTvGoodName = root.findViewById(R.id.tv_good_name);
                String goodsName = mUserPullRecords.get(position).getGoodsName();
                String name = mUserPullRecords.get(position).getNickname();
                String picUrl = mUserPullRecords.get(position).getPicUrl();

                // An empty nickname gives empty text; otherwise the name gets the fixed suffix.
                mTvName.setText(TextUtils.isEmpty(name) ? "" : name + "已免费拿");
                if (!TextUtils.isEmpty(picUrl)) {
                    Glide.with(InviteShareFreeOrderActivity.this).load(picUrl).into(mIvPerson);
                }
                try {
                    if (!TextUtils.isEmpty(goodsName)) {
                        // Sets the full bracketed name first; it is then cut to fit the width left
                        // after the nickname.
                        mTvGoodName.setText(TextUtils.isEmpty(goodsName) ? "" : "【" + goodsName + "】");
                        //计算商品名字最多能显示多少个
                        Point point = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity());
                        final int width = point.x;
                        float v = mTvName.getPaint().measureText(mTvName.getText().toString());
                        // Space left is screen width minus the measured nickname width minus 42
                        // dp. For example, a 1080 px screen, a 300 px name and 126 px for 42 dp at
                        // density 3 leave 654 px.
                        float length = width -
                                v - AndroidUtil.dip2px(AppManager.getAppManager().currentActivity(), 1 + 40 + 1);
                        float charWidth = mTvGoodName.getPaint().measureText("中");
                        // Dividing by the width of one wide character gives the character limit.
                        // For example, 654 / 42 gives 15, so longer names are cut to 15
                        // characters.
                        int maxlength = (int) (length / charWidth);
                        // If the space is negative, maxlength is negative and substring throws.
                        // The catch then keeps the full bracketed name set above.
                        mTvGoodName.setText((TextUtils.isEmpty(goodsName) ? "" :
                                (("【" + (goodsName.length() > maxlength ? (goodsName.substring(0, maxlength)) : goodsName) + "】"))));
                    } else {
                        mTvGoodName.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
