/*
 * Shows the shopping-quota task page. It observes the view model's quota string and sign-in flag,
 * binds each task row with a progress label and an action button, and routes button taps by task
 * id to the sign-in, share or order flows. onResume re-queries task info and balance each time the
 * page returns to the foreground, so the list and quota are fetched again after coming back from
 * other screens. The share dialog is built on first use and then reused, and its callback records
 * the task through the view model. Sharing goods and placing an order push a message and then
 * close this page.
 */
package com.umeng.biz_mine.activitypromotebalance;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.databinding.MineActivityTaskIncreaseBalanceBinding;
import com.umeng.biz_mine.databinding.MineItemIncreaseBalanceBinding;
import com.umeng.biz_mine.dlg.ShoppingCardIntroduceDialog;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.dialog.AppShareDialog;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 额度任务列表页
 */
@Route(path = "/mine/mine_activity_balance_activity")
public class TaskIncreaseBalanceActivity extends BaseMvvmActivity<MineActivityTaskIncreaseBalanceBinding, IncreaseBalanceViewModel> {

    /**
     * Built lazily by showShareDialog and then reused by later app-share taps instead of a new
     * dialog being created each time.
     */
    private AppShareDialog mShareDialog;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_task_increase_balance;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initParam() {
        ((TextView) findViewById(R.id.tv_bar_title)).setText("购物额度");
        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            // Returns early when YdUtils.isMulitClick() reports a repeated click, so the route is
            // not started twice.
            if (YdUtils.isMulitClick()) return;
            RouterUtils.startActivity("/mine/mine_shopping_card_balance_activity");
        });
        findViewById(R.id.img_sell_title_close).setOnClickListener((View view) -> onBackPressedSupport());

        ((MineActivityTaskIncreaseBalanceBinding) binding).tvAccountDes.setOnClickListener((View view) -> showDesDialog());
        ((MineActivityTaskIncreaseBalanceBinding) binding).ivRecharge.setOnClickListener((View view) -> {
            if (YdUtils.isMulitClick()) return;
            RouterUtils.startActivity("/mine/mine_promot_card_activity");
        });


        // Each quota string is rendered as a 20 dp currency sign followed by the amount at 39 dp;
        // for example "128.00" shows as a small ￥ next to a large 128.00.
        viewModel.userQuota.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String yuanStr) {
                SpanUtils spanUtils = new SpanUtils()
                        .append("￥").setFontSize(20, true)
                        .append(yuanStr).setFontSize(39, true);
                ((MineActivityTaskIncreaseBalanceBinding) binding).tvAccount.setText(spanUtils.create());
            }
        });


        // Only a true value starts the sign-in animation; false is ignored.
        viewModel.signSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showSignAnimation();
                }
            }
        });


        ((MineActivityTaskIncreaseBalanceBinding) binding).recyclerview.setAdapter(new BindingRecyclerViewAdapter<IncreaseBalanceItemModel>() {
            // Holds, for each row binding, the item model and observer it was last bound with. A
            // recycled row uses this to detach its old observer before observing the new item;
            // otherwise updates to an earlier item would keep rewriting the reused row's text.
            private final Map<ViewDataBinding, Pair<IncreaseBalanceItemModel, Observer<Integer>>> progressObservers = new HashMap<>();

            @Override
            public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, IncreaseBalanceItemModel viewModel) {
                super.onBindBinding(binding, variableId, layoutRes, position, viewModel);
                MineItemIncreaseBalanceBinding itemBinding = (MineItemIncreaseBalanceBinding) binding;
                // Removing the entry and detaching its observer from the previous item's
                // totalTaskNum happens before the new observer is added, so a binding never has
                // two live observers.
                Pair<IncreaseBalanceItemModel, Observer<Integer>> previous = progressObservers.remove(binding);
                if (previous != null) {
                    previous.first.totalTaskNum.removeObserver(previous.second);
                }
                Observer<Integer> progressObserver = new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Both counts are read when the label is drawn, but only totalTaskNum is
                        // observed, so a change to completedTaskNum alone is shown on the next
                        // total update. With completed 1 and total 3 the label reads 完成1/3, with
                        // the 1 in orange.
                        Integer completed = viewModel.completedTaskNum.getValue();
                        Integer total = viewModel.totalTaskNum.getValue();
                        SpanUtils spanUtils = new SpanUtils()
                                .append("完成").append(completed.toString()).setForegroundColor(0xFFFAA700)
                                .append("/").append(total.toString());
                        itemBinding.tvProgress.setText(spanUtils.create());
                    }
                };
                // The activity is the lifecycle owner, so LiveData also drops this observer when
                // the activity is destroyed, in addition to the explicit removal on rebind.
                viewModel.totalTaskNum.observe(activity, progressObserver);
                progressObservers.put(binding, new Pair<>(viewModel, progressObserver));
                itemBinding.btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is taken from the binding at click time rather than from the
                        // captured parameter.
                        onActionViewClick(itemBinding.getViewModel());
                    }
                });
            }
        });
    }


    /**
     * Clears the award text and shows the overlay. It then moves three star images to fixed
     * offsets over 1 s, spins the light with rotate_anim, and fades llContainer from alpha 0 to 1
     * over 1 s. The translations are absolute values, so a second call targets the same offsets.
     */
    private void showSignAnimation() {
        ((MineActivityTaskIncreaseBalanceBinding) binding).tvTaskAward.setText(null);
        ((MineActivityTaskIncreaseBalanceBinding) binding).clAnimaContainer.setVisibility(View.VISIBLE);

        //启动小星星动画
        ((MineActivityTaskIncreaseBalanceBinding) binding).ivStart1.animate().translationX(-300).translationY(-150).setDuration(1000L);
        ((MineActivityTaskIncreaseBalanceBinding) binding).ivStart2.animate().translationX(200).translationY(-250).setDuration(1000L);
        ((MineActivityTaskIncreaseBalanceBinding) binding).ivStart3.animate().translationX(300).translationY(-20).setDuration(1000L);

        //启动光
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        // A linear interpolator keeps the rotation at a constant speed.
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        ((MineActivityTaskIncreaseBalanceBinding) binding).ivLight.startAnimation(rotateAnimation);

        //启动容器消息显示
        ObjectAnimator animator = ObjectAnimator.ofFloat(((MineActivityTaskIncreaseBalanceBinding) binding).llContainer, "alpha", 0, 1);
        animator.setDuration(1000);
        animator.setStartDelay(0);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

        // The timer emits once after 2 s on the main thread, so the overlay is hidden on the UI
        // thread about 1 s after the 1 s animations end.
        Observable.timer(2, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ((MineActivityTaskIncreaseBalanceBinding) binding).clAnimaContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches on taskId, and ids that match no branch do nothing. Sign-in is recorded at once
     * through the view model. App share is recorded only from the dialog callback. Goods share and
     * order push a message and leave the page without recording anything here.
     */
    private void onActionViewClick(IncreaseBalanceItemModel itemModel) {
        String taskId = itemModel.taskId;
        if ("everyday_sign_in".equals(taskId)) {//签到
            viewModel.saveUserTaskInfo(itemModel.taskName.get(), itemModel.taskId, getUserID());
        } else if ("share_goods".equals(taskId)) {
            shareGoods(itemModel);
        } else if ("share_app".equals(taskId)) {
            shareApp(itemModel);
        } else if ("order".equals(taskId)) {
            placeOrder();
        }
    }

    private void placeOrder() {
        // Sends TASK_SHARE_ORDER through PushUtils, then finishes this page.
        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_ORDER, null));
        finish();
    }

    private void shareApp(IncreaseBalanceItemModel viewModel) {
        showShareDialog(viewModel);
    }

    private void showShareDialog(IncreaseBalanceItemModel viewModel) {
        // The first call builds and shows the dialog. Later calls show it only if it is not
        // already showing, which avoids calling show on a visible dialog.
        if (mShareDialog == null) {
            mShareDialog = new AppShareDialog(activity, shareType -> {
                WchatUtils.shareAppWxOrPyq(activity, shareType);
                ((MineActivityTaskIncreaseBalanceBinding) binding).getViewModel().saveUserTaskInfo(viewModel.taskName.get(), viewModel.taskId, getUserID());
            });
            mShareDialog.show();
        } else {
            if (!mShareDialog.isShowing()) {
                mShareDialog.show();
            }
        }
    }

    /**
     * Reads the cached user-info JSON from SPController, parses it with Gson and returns its id.
     * It returns 0 when no string is stored or when parsing yields null.
     */
    private long getUserID() {
        String str = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            UserInfoExRes.UserInfoExResBean resBean = gson.fromJson(str, UserInfoExRes.UserInfoExResBean.class);
            if (resBean != null) {
                return resBean.getId();
            }
        }
        return 0l;
    }

    /**
     * Incoming messages are ignored on this page.
     */
    @Override
    public void onReceverMessage(MessageModel message) {

    }

    /**
     * Set by shareGoods just before the page finishes; it is package-private.
     */
    IncreaseBalanceItemModel increaseBalanceItemModel;

    private void shareGoods(IncreaseBalanceItemModel viewModel) {
        increaseBalanceItemModel = viewModel;
        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_GOODS, null));
        finish();
    }

    private void showDesDialog() {
        new ShoppingCardIntroduceDialog(activity).show();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first display after initParam, so the task list and
        // balance are fetched each time the page becomes visible.
        super.onResume();
        viewModel.queryUserTaskInfo();
        viewModel.queryUserBalance();
    }


}
