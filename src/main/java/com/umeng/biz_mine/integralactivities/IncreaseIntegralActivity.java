/*
 * Points task screen that shows the user's point balance and a list of tasks with their progress
 * and reward, plays a sign-in reward animation, and opens a red-packet exchange dialog. Values
 * come from the view model's LiveData (userQuota, signSuccess, taskList). The views observe them
 * in initParam, and onResume refreshes them through queryUserTaskInfo and queryUserBalance. A task
 * button click goes to onActionViewClick, which acts according to taskId. Sign-in and sharing the
 * app save the task through the view model. Sharing goods and ordering post a PushUtils message
 * and close the screen so that another screen handles them.
 */
package com.umeng.biz_mine.integralactivities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel;
import com.umeng.biz_mine.databinding.MineActivityTaskIncreaseIntegralBinding;
import com.umeng.biz_mine.databinding.MineItemIncreaseBalanceBinding;
import com.umeng.biz_mine.dlg.ShoppingCardIntroduceDialog;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.dialog.AppShareDialog;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.YdUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;
import me.goldze.mvvmhabit.data.user.response.ExtraUserTaskInfo;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * ARouter path used to open this screen.
 */
@Route(path = "/mine/mine_activity_integrate_activity")
public class IncreaseIntegralActivity extends BaseMvvmActivity<MineActivityTaskIncreaseIntegralBinding, IncreaseIntegralViewModel> {

    /**
     * Latest balance text from userQuota; it is null until the first value arrives, and it is also
     * passed to the red-packet dialog.
     */
    private String integralCount;
    /**
     * Created on the first share and reused after that.
     */
    private AppShareDialog mShareDialog;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public @NonNull
    int getLayoutId() {
        setNeedSetStatusBarFlag(false,true);
        return R.layout.mine_activity_task_increase_integral;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initParam() {
        ((TextView)findViewById(R.id.tv_bar_title)).setText("积分赚钱");
        findViewById(R.id.head).setBackgroundResource(R.drawable.biz_shape_ffce09_to_fabe00);
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_right).setOnClickListener(v->{
            // isMulitClick drops repeated taps before the detail screen opens.
            if(YdUtils.isMulitClick()) {
                return;
            }
            viewModel.toDetailActivity.execute();
        });

        findViewById(R.id.img_sell_title_close).setOnClickListener(v-> onBackPressedSupport());
        ImageView leftIv=(ImageView) findViewById(R.id.iv_back);
        leftIv.setImageResource(R.drawable.biz_black_left_arrow);

        binding.ivRedPacket.setOnClickListener((View v) -> {
            if (YdUtils.isMulitClick()) {
                return;
            }
            showRedPacketDialod();
        });
        // Each balance value updates both integralCount and the tvAccount text, including values
        // pushed back from the red-packet dialog.
        viewModel.userQuota.observe(IncreaseIntegralActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String yuanStr) {
                integralCount = yuanStr;
                updateIntegralView();
            }
        });

        viewModel.signSuccess.observe(IncreaseIntegralActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value plays the animation; false leaves the screen as it is.
                if (aBoolean) {
                    showSignAnimation();
                }
            }
        });
        binding.recyclerview.setAdapter(new BindingRecyclerViewAdapter<IncreaseBalanceItemModel>() {
            @Override
            public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, IncreaseBalanceItemModel item) {
                super.onBindBinding(binding, variableId, layoutRes, position, item);

                MineItemIncreaseBalanceBinding itemBinding = ((MineItemIncreaseBalanceBinding) binding);


                // Rows are rebound as the list scrolls, so removing this item's observers first
                // stops the same item from collecting duplicate observers.
                item.totalTaskNum.removeObservers(activity);
                item.totalTaskNum.observe(activity, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Progress is rebuilt whenever the total changes, for example completed 3
                        // and total 5 give the label, an orange "3", then "/5". completed must
                        // already be set, because toString is called on it.
                        Integer completed = item.completedTaskNum.getValue();
                        Integer total = item.totalTaskNum.getValue();
                        SpanUtils spanUtils = new SpanUtils()
                                .append("完成")
                                .append(completed.toString())
                                .setForegroundColor(0xFFFAA700)
                                .append("/")
                                .append(total.toString());

                        itemBinding.tvProgress.setText(spanUtils.create());
                    }
                });

                item.taskRewardsAmount.removeObservers(activity);
                item.taskRewardsAmount.observe(activity, new Observer<String>() {
                    @Override
                    public void onChanged(String integer) {
                        // The reward line is the task note plus a space, then the amount in bold
                        // orange. Only a change to the amount redraws it.
                        String taskRewardsAmount = item.taskRewardsAmount.getValue();
                        String taskNote = item.taskNote.getValue();
                        SpanUtils spanUtils = new SpanUtils()
                                .append(taskNote + " ")
                                .append(taskRewardsAmount)
                                .setForegroundColor(0xFFFAA700)
                                .setBold();

                        itemBinding.tvShoppingCount.setText(spanUtils.create());
                    }
                });


                itemBinding.btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click passes the item bound to this row, read from the binding at
                        // click time.
                        onActionViewClick(itemBinding.getViewModel());
                    }
                });
            }
        });
        ((MineActivityTaskIncreaseIntegralBinding)binding).tvAccount.setText("" + UserUtils.getUserPoint());
    }

    private void updateIntegralView() {
        ((MineActivityTaskIncreaseIntegralBinding)binding).tvAccount.setText(integralCount);
    }

    /**
     * radiusdp is passed unchanged to setRoundRect. The outline uses the view's current width and
     * height each time it is computed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void clipViewCornerByDp(View v, int radiusdp) {
        v.setClipToOutline(true);
        v.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),radiusdp);
            }
        });
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void showRedPacketDialod(){
        // Gets the dialog from ARouter with the current balance string and uses it only if it is
        // an ExchangeRedPacketDialog. The dialog's userQuota is fed back into the view model, so
        // the balance updates after an exchange.
        Object exchangeRedPacketDialog = ARouter.getInstance().build("/mine/mine_dialog_exchangeredpacket").withString("userQuotaString",integralCount).navigation();
        if(exchangeRedPacketDialog != null && exchangeRedPacketDialog instanceof ExchangeRedPacketDialog){
            ExchangeRedPacketDialog  oddmentAutoExchangeRedPacketDialog = (ExchangeRedPacketDialog)exchangeRedPacketDialog;
            oddmentAutoExchangeRedPacketDialog.show(getSupportFragmentManager(),"ExchangeRedPacketDialog");
            ((ExchangeRedPacketDialog)exchangeRedPacketDialog).setCancelable(false);
            ((ExchangeRedPacketDialog)exchangeRedPacketDialog).userQuota.observe(this,s -> {
                viewModel.userQuota.setValue(s);
            });
        }
    }

    private void showSignAnimation() {
        String signAward;
        try {
            // Uses the reward of the first entry in taskList. Any exception, such as an empty
            // list, skips the animation entirely.
            signAward =  viewModel.taskList.get(0).taskRewardsAmount.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        binding.tvTaskAward.setText(signAward);

        binding.clAnimaContainer.setVisibility(View.VISIBLE);


        // Three stars move outward over 1000 ms; for example star 1 moves 300 px left and 150 px
        // up.
        binding.ivStart1.animate().translationX(-300).translationY(-150).setDuration(1000);
        binding.ivStart2.animate().translationX(200).translationY(-250).setDuration(1000);
        binding.ivStart3.animate().translationX(300).translationY(-20).setDuration(1000);


        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the light rotating at constant speed.
        rotateAnimation.setInterpolator(lin);

        binding.ivLight.startAnimation(rotateAnimation);

        // Fades the reward container from alpha 0 to 1 over one second, once.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(
                binding.llContainer, "alpha", 0f, 1f);

        animator3.setDuration(1000);

        animator3.setStartDelay(0);
        animator3.setRepeatCount(0);
        animator3.setRepeatMode(ValueAnimator.RESTART);
        animator3.start();


        // Hides the overlay after 2 seconds on the main thread; the subscription is not kept.
        Observable.timer(2, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.clAnimaContainer.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Set only by shareGoods.
     */
    IncreaseBalanceItemModel increaseBalanceItemModel;
    private void onActionViewClick(IncreaseBalanceItemModel tviewModel) {
        String taskId = tviewModel.taskId;
        // The action is chosen by taskId. Sign-in saves right away, share_goods and order post a
        // message and close, share_app opens the share dialog, and other tasks with
        // ExtraUserTaskInfo open their configured page. A task matching none of these does
        // nothing.
        if ("everyday_sign_in".equals(taskId)) {
            viewModel.saveUserTaskInfo(tviewModel.taskName.get(), tviewModel.taskId, getUserID());
        }else if ("share_goods".equals(taskId)) {
            shareGoods(tviewModel);
        }else if ("share_app".equals(taskId)) {
            shareApp(tviewModel);
        } else if ("order".equals(taskId)) {
            placeOrder();
        } else if(tviewModel.getInfo() instanceof ExtraUserTaskInfo){
            if(YdUtils.isMulitClick()) {
                return;
            }
            ExtraUserTaskInfo tviewModelInfo = (ExtraUserTaskInfo) tviewModel.getInfo();
            // Copies the task's jump type, login need, URL and channel into an ad config bean so
            // that YdRouterUtils.doAction opens the page the same way it opens an ad.
            HomeAdsBean.DataBean.ConfigListBean bean = new HomeAdsBean.DataBean.ConfigListBean();
            bean.setPageType(tviewModelInfo.getPageJumpType());
            bean.setNeedLogin(tviewModelInfo.isNeedLogin());
            bean.setForwardUrl(tviewModelInfo.getPageUrl());
            bean.setChannelId(tviewModelInfo.getChannelId());
            YdRouterUtils.doAction(bean,activity,true);
            // The completion is saved through delaySaveUserTaskInfo after the page has been
            // opened.
            viewModel.delaySaveUserTaskInfo(tviewModel.taskName.get(), tviewModel.taskId, getUserID(),1);
        }
    }

    private void browseShop(IncreaseBalanceItemModel tviewModel) {

    }

    private void placeOrder() {
        // Posts TASK_SHARE_ORDER and closes this screen.
        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_ORDER, null));
        finish();
    }

    private void shareApp(IncreaseBalanceItemModel viewModel) {

        showShareDialog(viewModel);

    }

    private void showShareDialog(IncreaseBalanceItemModel viewModel) {
        if(mShareDialog==null){
            // The share callback saves the task after sharing to the chosen type. The lambda keeps
            // the item from the first call, because later calls reuse the same dialog.
            mShareDialog = new AppShareDialog(activity,(type)->{
                WchatUtils.shareAppWxOrPyq(activity, type);
                ((MineActivityTaskIncreaseIntegralBinding) binding).getViewModel().saveUserTaskInfo(viewModel.taskName.get(), viewModel.taskId, getUserID());
            });
            mShareDialog.show();
        }else if(!mShareDialog.isShowing()){
            mShareDialog.show();
        }
    }

    private long getUserID() {
        long userId = UserUtils.getUserId();
        return userId;
    }

    private void shareGoods(IncreaseBalanceItemModel viewModel) {
        this.increaseBalanceItemModel = viewModel;
        // Posts TASK_SHARE_GOODS and closes, leaving the sharing to whoever handles the message.
        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_GOODS, null));
        finish();
    }

    private void showDesDialog(){
        ShoppingCardIntroduceDialog shoppingCardIntroduceDialog = new ShoppingCardIntroduceDialog(activity);
        shoppingCardIntroduceDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches tasks and balance on every resume, so returning from a task screen shows
        // updated progress.
        viewModel.queryUserTaskInfo();
        viewModel.queryUserBalance();

        // hideInputs runs 50 ms later, posted on the root view.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputs();
            }
        },50);
    }
}
