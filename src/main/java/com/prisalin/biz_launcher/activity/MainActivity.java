/*
 * Hosts the app's main tabbed screen: it handles launch and push extras, optionally shows a
 * swipe-to-dismiss intro overlay, and then builds a four-page pager with a bottom bar. initView
 * sets isFirstCreate, and the first onResume uses it to handle push data once before clearing it.
 * When the showNewTips extra is set, building the pager and starting the startup dialogs wait
 * until the overlay is dismissed. Startup dialogs go into the shared PopManager queue with their
 * own ids and priorities. The version-check callback sets canHanlderClipBoard and HanderObserver,
 * and later clipboard and new-customer dialogs depend on those two values.
 */
package com.prisalin.biz_launcher.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EmptyUtils;
import com.example.func_http.base.BaseResponseHandle;
import com.example.func_http.user.YDRestClient;
import com.github.codesniper.poplayer.PopLayerView;
import com.github.codesniper.poplayer.config.LayerConfig;
import com.github.codesniper.poplayer.pop.PopManager;
import com.github.codesniper.poplayer.pop.PopType;
import com.github.codesniper.poplayer.pop.Popi;
import com.google.gson.Gson;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.umeng.biz_res_com.bean.ReadMessageBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.dialog.ToNotificationSettingDialog;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_res_com.utils.YdConfigPro;
import com.umeng.biz_res_com.utils.clipboard.DelayHanlderClipBoard;
import com.umeng.biz_res_com.utils.clipboard.SimpleClipboardHandler;
import com.umeng.biz_res_com.utils.generalactivity.GeneralActivityManeger;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.HomeAdapter;
import com.prisalin.biz_launcher.dialog.NewCustomerDialog;
import com.prisalin.biz_launcher.dialog.ServiceContractDialog;
import com.prisalin.biz_launcher.fragment.HomeFragment;
import com.prisalin.biz_launcher.fragment.MakeMoneyFragment;
import com.prisalin.biz_launcher.fragment.MineFragment;
import com.prisalin.biz_launcher.helper.HomeBottomHelper;
import com.prisalin.biz_launcher.self.SelfSelectionFragment;
import com.prisalin.biz_launcher.util.UpdateUtils;
import com.prisalin.biz_launcher.util.UserUtils;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.NotificationsUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.widget.dialog.SimpleDialogLayerImpl;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.commonservice.service.UserManagerService;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter at this path so other modules can open it by path. It implements
 * DelayHanlderClipBoard so clipboard handling can ask whether it may act yet and observe
 * HanderObserver.
 */
@Route(path = "/launcher/launcher_main_activity")
public class MainActivity extends BaseActivityView<MainPresenter, MainContract.View> implements DelayHanlderClipBoard {

    @Override
    public int getLayoutId() {
        // Both status-bar flags are switched off here. onPageSelected later sets a light or
        // non-light status bar per page.
        setNeedSetStatusBarFlag(false, false);
        return R.layout.launcher_activity_main;
    }

    /**
     * Holds the four tab fragments. It is also used to post the delayed runnables in onResume and
     * showAllMainUiDialog, so it must be found before those run.
     */
    ViewPager viewpager;

    HomeBottomHelper homeBottomHelper;
    /**
     * Filled only by loadFragmentUi, in the order home, self-selection, make-money, mine. Index 0
     * is cast to HomeFragment elsewhere, so that order must hold. The list stays empty while the
     * intro overlay is up.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected page, updated in onPageSelected. onResume resumes this fragment and
     * only switches on the clipboard search dialog by itself when it is 0.
     */
    private int mCurrentPos = 0;
    private HomeBottomHelper.OnBottomClickListener onBottomClickListener;
    /**
     * True from initView until the end of the first onResume. It lets that first resume handle
     * push extras and skip the fragment resume.
     */
    private boolean isFirstCreate = false;
    /**
     * Read from the showNewTips launch extra. When true, the pager and startup dialogs are
     * deferred until the overlay is dismissed.
     */
    private boolean mShowNewTips = false;
    private View mFlNewTips;
    private ImageView mIvNewTips;
    private ImageView mIvNewTipsAnim;
    private ImageView mIvNewTipsUp;
    /**
     * Becomes true only in the version-check callback in showAllMainUiDialog. Until then the
     * new-customer dialog is suppressed and canHanlderClipBoard() reports false.
     */
    boolean canHanlderClipBoard;
    private NewCustomerDialog mNewCustomerDialog;
    /**
     * Marked for ARouter injection using the service path given in name.
     */
    @Autowired(name = "/user/usermanagerservice")
    UserManagerService userManagerService;

    /**
     * Looks up the views and reads the showNewTips extra, then runs the startup steps: the overlay
     * or the dialogs, a possible jump to the middle page for order extras, a user-action report,
     * and the overlay touch handler.
     */
    @Override
    public void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        isFirstCreate = true;
        mShowNewTips = getIntent().getBooleanExtra("showNewTips", false);
        mFlNewTips = findViewById(R.id.fl_newTips);
        mIvNewTips = (ImageView) findViewById(R.id.iv_new_tips);
        mIvNewTipsAnim = (ImageView) findViewById(R.id.iv_new_tips_anim);
        mIvNewTipsUp = (ImageView) findViewById(R.id.iv_new_tips_up);
        showNewTipsOrNot();
        tryToGoToMiddleAty();
        addUersAction();
        setGestureListener();
    }

    /**
     * Routes a tapped push notification from the push_custom_data map. An openNative URL wins and
     * is opened directly. Otherwise a messageCenter JSON record is parsed, reported as read with
     * cleanType 2, and opened either as the system message center or as a converted ad action. Any
     * exception from a missing or malformed payload is caught and only printed.
     */
    private void initPushData(Intent intent) {
        try {
            HashMap<String, String> tmpPushData = (HashMap<String, String>) intent.getSerializableExtra("push_custom_data");
            if (tmpPushData.size() > 0) {
                String openNative = tmpPushData.get("openNative");
                if (!TextUtils.isEmpty(openNative)) {// 如果跳转
                    YdRouterUtils.startActByUrl(openNative);
                } else {// 跳转消息中心
                    String messageCenter = tmpPushData.get("messageCenter");
                    if (!TextUtils.isEmpty(messageCenter)) {
                        MessageListBean.DataBean.RecordsBean recordsBean = new Gson().fromJson(messageCenter, MessageListBean.DataBean.RecordsBean.class);
                        //点击调用一次已读接口
                        readUserMessage(2, recordsBean.getMessageId(), recordsBean.getMessageType());
                        if (recordsBean != null) {
                            // A type-0 message with message data but no forward URL passes null,
                            // which handlePushMessage treats as a system message. Other records
                            // are converted only when they carry message data. A record with null
                            // messageData goes nowhere.
                            if (recordsBean.getMessageType() == 0 &&
                                    recordsBean.getMessageData() != null && TextUtils.isEmpty(recordsBean.getMessageData().getForwardUrl())) {
                                handlePushMessage(null);
                            } else {
                                if (recordsBean.getMessageData() != null) {
                                    handlePushMessage(getConfigListBean(recordsBean));
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void readUserMessage(int cleanType, String messageId, int messageType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cleanType", cleanType);
        if (cleanType != 0) {
            params.put("messageId", TextUtils.isEmpty(messageId) ? "" : messageId);
            params.put("messageType", messageType);
        }
        Observable<ReadMessageBean> observable = LaShouGouApi.getUserMessageService().readMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(readMessageBean -> {
        }, throwable -> {
        });
    }

    /**
     * A null bean means a system message and always requires login; otherwise the bean's own
     * needLogin flag decides. When login is needed and there is no share user id, the login screen
     * opens with needJump set. The final navigation is stored in LoignSuccessUtils as a runnable
     * to run after login.
     */
    private void handlePushMessage(HomeAdsBean.DataBean.ConfigListBean bean) {
        boolean systemMessage = false;
        boolean isNeedLogin = false;
        if (bean == null) {
            systemMessage = true;
            isNeedLogin = true;
        } else {
            isNeedLogin = bean.isNeedLogin();
        }

        // 需要登录
        if (isNeedLogin) {
            if (TextUtils.isEmpty(WchatUtils.getShareUserId())) {
                //未登录
                Bundle bundle = new Bundle();
                bundle.putBoolean("needJump", true);
                RouterUtils.startActivity("/login/login_activity", bundle);
                // systemMessage is copied into an effectively final local because the anonymous
                // Runnable can only capture such values.
                boolean finalSystemMessage = systemMessage;

                LoignSuccessUtils.getInstance().setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        toMessageActivity(bean, finalSystemMessage);
                    }
                });
            } else {
                //已登录
                toMessageActivity(bean, systemMessage);
            }
        } else {
            toMessageActivity(bean, systemMessage);
        }
    }

    /**
     * System messages open the message center with message_key 0, and anything else is passed to
     * YdRouterUtils.doAction. handlePushMessage sets systemMessage exactly when bean is null, so
     * the doAction path always receives a non-null bean.
     */
    private void toMessageActivity(HomeAdsBean.DataBean.ConfigListBean bean, boolean systemMessage) {
        if (systemMessage) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("message_key", 0);
            RouterUtils.startActivity("/mine/mine_msg_center_system_activity", bundle1);
        } else {
            YdRouterUtils.doAction(bean, this);
        }
    }

    @NonNull
    private HomeAdsBean.DataBean.ConfigListBean getConfigListBean(MessageListBean.DataBean.RecordsBean recordsBean) {
        HomeAdsBean.DataBean.ConfigListBean configListBean = new HomeAdsBean.DataBean.ConfigListBean();
        configListBean.setForwardUrl(recordsBean.getMessageData().getForwardUrl());
        configListBean.setChannelId(recordsBean.getMessageData().getChannelId());
        configListBean.setForwardTitle(recordsBean.getMessageData().getForwardTitle());
        configListBean.setPageType(recordsBean.getMessageData().getPageType());
        configListBean.setNeedLogin(recordsBean.getMessageData().isNeedLogin());
        return configListBean;
    }

    /**
     * With the overlay on, sizing and the bobbing animation are posted to the view's queue. With
     * it off, the overlay is hidden and the main dialogs start at once. In the overlay case the
     * dialogs start later from the touch handler.
     */
    private void showNewTipsOrNot() {
        if (mShowNewTips) {
            // A zero delay still posts to the message queue, so this work runs after initView has
            // finished.
            mIvNewTipsAnim.postDelayed(() -> {
                initImageHeightAndWidth();
                floatAnim(mIvNewTipsAnim, 500);
            }, 0);
        } else {
            mFlNewTips.setVisibility(View.GONE);
        }
        if (!mShowNewTips) {
            showAllMainUiDialog();
        }
    }

    /**
     * Sizes the overlay image to the full display width and twice that height, rounded. For
     * example, a width of 1080 gives 1080 * 2 + 0.5 = 2160.5, which is cast to 2160. The overlay
     * is made visible only after the sizing.
     */
    private void initImageHeightAndWidth() {
        int imgWidth = getWindowManager().getDefaultDisplay().getWidth();
        int imgHeight = (int) (imgWidth * 2 + 0.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
        mIvNewTips.setLayoutParams(layoutParams);
        mFlNewTips.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the view between -100 and +100 pixels of translationY. Each pass takes 1.5 s, and the
     * animation repeats forever, reversing each time. It starts after the given delay, which is
     * 500 ms when called from showNewTipsOrNot.
     */
    private void floatAnim(View view, int delay) {
        List<Animator> list = new ArrayList<>();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -100, 100, -100);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        list.add(objectAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    /**
     * Start and latest touch positions for the swipe check in setGestureListener.
     */
    float mPosX = 0, mPosY = 0, mCurPosX = 0, mCurPosY = 0;
    /**
     * True while the overlay shows its first step. A swipe clears it, and after that a touch down
     * dismisses the overlay.
     */
    boolean isfirst = true;

    @SuppressLint("ClickableViewAccessibility")
    private void setGestureListener() {
        mFlNewTips.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPosX = event.getX();
                    mPosY = event.getY();
                    // mCurPosY is reset to the down position, so a tap with no move gives a
                    // distance of 0 instead of reusing the last gesture's value.
                    mCurPosY = mPosY;
                    if (!isfirst) {
                        mFlNewTips.setVisibility(View.GONE);
                        showAllMainUiDialog();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mCurPosX = event.getX();
                    mCurPosY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // For example, pressing down at y=500 and lifting after moving to y=430 gives
                    // 70 > 40, which counts as a swipe. Moving only to y=480 gives 20 and is
                    // ignored.
                    if (Math.abs(mCurPosY - mPosY) > 40) {
                        if (isfirst) {
                            isfirst = false;
                            mIvNewTipsUp.setVisibility(View.GONE);
                            mIvNewTipsAnim.setVisibility(View.GONE);
                            mIvNewTips.setBackground(getResources().getDrawable(R.drawable.new_tips_step2));
                        }
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Runs only for a logged-in user (non-empty share user id). It adds the token and platform
     * headers to the async client, then posts the user id to ADDUSERACTION. Both outcomes are
     * ignored.
     */
    private void addUersAction() {
        if (!TextUtils.isEmpty(WchatUtils.getShareUserId())) {
            BaseParams baseParams = new BaseParams(0);
            YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
            YDRestClient.getAsyncHttpClient().addHeader("platform", "3");

            baseParams.put("userId", WchatUtils.getShareUserId());
            YDRestClient.post(baseParams, UrlConstant.ADDUSERACTION, new RuYiBaseResponseHandle<Object>(Object.class) {
                @Override
                public void onSuccess(Object response) {

                }

                @Override
                public void onFailure(String code, String message) {

                }
            });
        }
    }

    /**
     * When launched with a non-empty orderIDs list and a channel, forwards those two plus
     * searchId, relationId and flagType to the search middle page through ARouter. The other three
     * extras may be null and are passed as they are. Without both required extras nothing happens.
     */
    private void tryToGoToMiddleAty() {
        // 带有订单信息启动时跳转到中间页
        ArrayList<String> orderids = getIntent().getStringArrayListExtra("orderIDs");
        String searchId = getIntent().getStringExtra("searchId");
        String channel = getIntent().getStringExtra("channel");
        String relationId = getIntent().getStringExtra("relationId");
        String flagType = getIntent().getStringExtra("flagType");
        if (EmptyUtils.isNotEmpty(orderids) && EmptyUtils.isNotEmpty(channel)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("orderIDs", orderids);
            bundle.putString("searchId", searchId);
            bundle.putString("channel", channel);
            bundle.putString("relationId", relationId);
            bundle.putString("flagType", flagType);
            ARouter.getInstance().build("/searchlist/middle_activity")
                    .with(bundle)
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    });
        }

    }

    /**
     * 检查通知是否开启
     */
    private void checkNotification() {
        // Queues the notification-settings dialog only when system notifications are off and the
        // stored authorizeNotification flag is not true. The dialog goes into the PopManager queue
        // with id and priority 10, alongside the contract dialog (2) and the new-customer dialog
        // (3).
        if (!NotificationsUtils.isNotificationEnabled(activity)) {
            boolean authorizeNotification = SPController.getInstance().getBooleanValue("authorizeNotification", false);
            if (authorizeNotification) {
                return;
            }
            ToNotificationSettingDialog serviceContractDialog = new ToNotificationSettingDialog(activity);
            serviceContractDialog.setCancelable(false);
            PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(serviceContractDialog));
            Popi mUpgradePopi1 = new Popi.Builder()
                    .setmPopType(PopType.DIALOG)
                    .setmPopId(10)
                    .setmPriority(10)
                    .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                    .setLayerView(mLayerView).build();
            PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
        }
    }


    /**
     * While the stored AGREE_SERVICE_CONTRACT flag is false (its default), queues a non-cancelable
     * contract dialog with id and priority 2. Declining finishes the activity.
     */
    private void showAgreeDialog() {
        boolean show = SPController.getInstance().getBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, false);
        if (!show) {
            ServiceContractDialog serviceContractDialog = new ServiceContractDialog(activity);
            serviceContractDialog.setAgreeListener(new ServiceContractDialog.AgreeListener() {
                @Override
                public void agreeResult(boolean result) {
                    if (!result) {
                        finish();
                    }
                }
            });
            serviceContractDialog.setCancelable(false);
            PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(serviceContractDialog));
            Popi mUpgradePopi1 = new Popi.Builder()
                    .setmPopType(PopType.DIALOG)
                    .setmPopId(2)
                    .setmPriority(2)
                    .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                    .setLayerView(mLayerView).build();
            PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The try covers later resumes while the overlay is still up. At that point fragmentList
        // is empty and get(mCurrentPos) throws.
        try {
            if (!isFirstCreate) {
                fragmentList.get(mCurrentPos).onFragmentResume();
                viewpager.postDelayed(() -> showSearchAndNewCustomerDialog(), 350);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFirstCreate) {
            initPushData(getIntent());
        }
        // Cleared after use, so push extras from the launch intent are handled only once here.
        // onNewIntent handles push extras from later intents.
        isFirstCreate = false;
        updateUserInfo();
        if (EmptyUtils.isNotEmpty(fragmentList)) {
            if (SimpleClipboardHandler.showClipSearchDialog) {
                showClipBoardDialog();
            } else {
                if (mCurrentPos == 0) {
                    if (SimpleClipboardHandler.mayLogin) {
                        return;
                    }
                    SimpleClipboardHandler.showClipSearchDialog = true;
                    showClipBoardDialog();
                }
            }
        }
    }

    /**
     * Builds the new-customer dialog with the pop-out image URL and queues it with id and priority
     * 3. The instance is also stored in mNewCustomerDialog.
     */
    private void showNewCustomerDialog(HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean) {
        mNewCustomerDialog = new NewCustomerDialog(activity);
        mNewCustomerDialog.setData(newUserFreeResBean.getPopOutUrl());
        PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(mNewCustomerDialog));
        Popi mUpgradePopi1 = new Popi.Builder()
                .setmPopType(PopType.DIALOG)
                .setmPopId(3)
                .setmPriority(3)
                .setmCancelType(LayerConfig.TRIGGER_CANCEL)
                .setLayerView(mLayerView).build();
        PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
    }

    /**
     * Scans the home fragment's data list and keeps the last entry that carries a new-user bean,
     * since later entries overwrite earlier ones. It then passes that bean, or null, to
     * initNewCustomeDialog. It needs fragmentList to hold a HomeFragment at index 0.
     */
    private void showSearchAndNewCustomerDialog() {
        HomeFragment baseFragmentView = (HomeFragment) fragmentList.get(0);
        ArrayList<HomeFragment.ConfigListWarpBean> dataList = baseFragmentView.getDataList();
        HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewUserFreeResBean() != null) {
                newUserFreeResBean = dataList.get(i).getNewUserFreeResBean();
            }
        }
        initNewCustomeDialog(newUserFreeResBean);

    }

    /**
     * Shows nothing until canHanlderClipBoard is true. After that, it needs a non-empty pop-out
     * URL, isShowNewCustomerDialogEveryday returning true, and a user who is either logged out or
     * marked new by WchatUtils.isNewUser.
     */
    public void initNewCustomeDialog(HomeAdsBean.DataBean.NewUserFreeResBean newUserFreeResBean) {
        if (!canHanlderClipBoard) {
            return;
        }

        if (newUserFreeResBean != null && !TextUtils.isEmpty(newUserFreeResBean.getPopOutUrl())) {
            //应用配置了弹出新人弹层，且未登录或为新用户时显示
            if (YdConfigPro.getAppConfigManager().isShowNewCustomerDialogEveryday()
                    && (TextUtils.isEmpty(WchatUtils.getShareUserId()) || WchatUtils.isNewUser())) {
                showNewCustomerDialog(newUserFreeResBean);
            }
        }
    }

    @Override
    public void initData() {
        // 初始化Vp
        if (!mShowNewTips) {
            loadFragmentUi();
        }
    }


    /**
     * Creates the bottom bar and the four fragments in a fixed order, attaches them to the pager
     * with an offscreen limit of 4 so all pages stay alive, and keeps the bar in step on page
     * selection. A tab tap does not move the pager directly: it broadcasts HOME_CHANGE_POSITION,
     * which onReceverMessage turns into setCurrentItem.
     */
    private void loadFragmentUi() {
        onBottomClickListener = new HomeBottomHelper.OnBottomClickListener() {
            @Override
            public void onBottomClick(int position) {
                // Tapping tab 2 while logged out sends the user to login and registers a runnable
                // that replays the same tap through this listener afterwards.
                if (position == 2 && UserUtils.notLogin()) {
                    //未登录点击
                    LoignSuccessUtils.loginAndDoAction(new Runnable() {
                        @Override
                        public void run() {
                            onBottomClickListener.onBottomClick(2);
                        }
                    });
                    return;
                }
                PushUtils.pushMessage(new MessageModel(MessageModel.HOME_CHANGE_POSITION, position));
                homeBottomHelper.initBottom(position);
            }
        };
        homeBottomHelper = new HomeBottomHelper(activity, onBottomClickListener);
        homeBottomHelper.initBottom(0);
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SelfSelectionFragment());
        fragmentList.add(new MakeMoneyFragment());
        fragmentList.add(new MineFragment());
        HomeAdapter homeAdapter = new HomeAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(homeAdapter);
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 switches the clipboard search flag back on and shows the
                // dialog.
                if (position == 0) {
                    SimpleClipboardHandler.showClipSearchDialog = true;
                    showClipBoardDialog();
                }

                homeBottomHelper.initBottom(position);
                mCurrentPos = position;
                // Only pages 2 and 3 get onFragmentResume on selection. Page 2 also gets a light
                // status bar, and every other page a non-light one.
                if (position == 2 || position == 3) {
                    fragmentList.get(position).onFragmentResume();
                }
                if (position == 2) {
                    setAndroidNativeLightStatusBar(activity, true);
                } else {
                    setAndroidNativeLightStatusBar(activity, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int index = 0;
        try {
            if (getIntent() != null) {
                index = getIntent().getIntExtra("index", -1);
            }
            if (index != -1) {
                final int finalIndex = index;
                Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> {
                    viewpager.setCurrentItem(finalIndex, false);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initPushData(getIntent());
    }

    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            DialogUtils.showCenterDialog(this, "退出程序", "确定", "取消", (dialog, view) -> {
                if (view.getId() == com.prisalin.commonsdk.R.id.btn_ok) {
                    finish();
                }
            });
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        //切换页面
        if (MessageModel.HOME_CHANGE_POSITION == messageModel.getType()) {
            // The payload is cast to Integer, which matches what loadFragmentUi sends.
            viewpager.setCurrentItem((Integer) messageModel.getObject(), false);
        } else if (MessageModel.MINE_ORDER == messageModel.getType()) {
            // 不处理
        } else if (MessageModel.MINE_JUMP_MAIN_PAGE == messageModel.getType()) {
            // 不处理
        } else if (MessageModel.SHOW_WEIXIN_HOME == messageModel.getType()) {
            WchatUtils.showImage(this, messageModel.getObject());
        } else if (MessageModel.TASK_SHARE_ORDER == messageModel.getType()) {
            viewpager.setCurrentItem(0, false);
            PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_ORDER_ACTION, null));
        } else if (MessageModel.TASK_SHARE_GOODS == messageModel.getType()) {
            viewpager.setCurrentItem(0, false);
            PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_GOODS_ACTION, null));
        } else if (MessageModel.PUSH_MESSAGE == messageModel.getType()) {
            //接收到了小红点的推送，更新首页即可
            toUpdateHomeFraUi();

        }
    }

    /**
     * Refreshes the home fragment's message UI only for a logged-in user. The catch covers calls
     * made while fragmentList is still empty, before the pager is built.
     */
    private void toUpdateHomeFraUi() {
        try {
            HomeFragment baseFragmentView = (HomeFragment) fragmentList.get(0);
            if (!TextUtils.isEmpty(WchatUtils.getShareUserId())) {
                baseFragmentView.updateHomeMsgUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MainContract.View getContract() {
        return new MainContract.View() {
            @Override
            public void showLoading() {

            }
        };
    }

    /**
     * Builds the pager first in the overlay case, then after 300 ms queues the contract dialog and
     * runs the version check. Only in the check's callback is the general activity config
     * requested, canHanlderClipBoard set, the new-customer and notification dialogs tried, and
     * HanderObserver set to true. Clipboard handling that waits on these therefore starts after
     * the version step.
     */
    private void showAllMainUiDialog() {
        if (mShowNewTips) {
            loadFragmentUi();
        }
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAgreeDialog();
                UpdateUtils.getInstance().checkVersion(MainActivity.this, new UpdateUtils.ShowDialogCallback() {
                    @Override
                    public void showCheckVersionDialog(boolean ischeck) {
                        GeneralActivityManeger.getGeneralActivityConfig(activity);
                        canHanlderClipBoard = true;
                        showSearchAndNewCustomerDialog();
                        checkNotification();
                        getHanderObserver().setValue(true);
                    }
                });
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean canHanlderClipBoard() {
        return canHanlderClipBoard;
    }

    @Override
    public MutableLiveData<Boolean> getHanderObserver() {
        return HanderObserver;
    }

    /**
     * Starts false and is set to true in the version-check callback. It is exposed through
     * getHanderObserver.
     */
    MutableLiveData<Boolean> HanderObserver = new MutableLiveData<>(false);


    /**
     * Posts a BaseParams built with 0 to HOME_GET_USERDETAIL, and the caller's handler receives
     * the result.
     */
    public void getUserInfo(BaseResponseHandle<UserInfoExRes> userInfoExResBaseResponseHandle) {
        BaseParams baseParams = new BaseParams(0);
        YDRestClient.post(baseParams, UrlConstant.HOME_GET_USERDETAIL, userInfoExResBaseResponseHandle);
    }

    /**
     * On code 2000 with non-null data, stores the user info as JSON under APP_USER_INFO and
     * refreshes the home message UI. Code 8001 clears the stored info to an empty string. Other
     * codes and failures leave it unchanged. onFinish dismisses the loading dialog when the
     * request completes.
     */
    private void updateUserInfo() {
        getUserInfo(new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoExRes response) {
                String code = response.getCode();
                if (code.equals("2000")) {
                    UserInfoExRes.UserInfoExResBean userInfoExResBean = response.getData();
                    if (userInfoExResBean == null) {
                        return;
                    }
                    SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                    toUpdateHomeFraUi();
                } else if (code.equals("8001")) {
                    SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

}
