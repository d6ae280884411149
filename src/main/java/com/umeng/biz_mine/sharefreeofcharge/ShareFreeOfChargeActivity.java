/*
 * Runs the invite-for-free-goods activity page, with a collapsing banner, one goods-list tab per
 * item in the view model's tab list, a recycler of the user's items in progress, and an exit
 * dialog. initParam wires view-model LiveData to the views, builds the item adapter and then calls
 * getData. Tab data rebuilds both the MagicIndicator tabs and the ViewPager fragments, and
 * currentPosition tracks the selected tab for refresh and back handling. The app-bar offset fades
 * in a fake title bar and slides ivMine aside while scrolling, and an Rx timer brings it back.
 * onStop and onResume together decide whether to reload the free goods when the user returns from
 * another page.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.databinding.MineActivityShareFreeOfChargeBinding;
import com.umeng.biz_mine.databinding.MineItemFreeingOfChargeFooterBinding;
import com.umeng.biz_mine.databinding.MineItemFreeingOfChargeGoodsBinding;
import com.umeng.biz_res_com.bean.commonservice.response.HorizonTabInfo;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.umeng.biz_res_com.dialog.InviteOutDateDialog;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.ScaleTransitionPagerTitleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 拉新免单活动
 */
@Route(path = "/mine/ShareFreeOfChargeActivity")
public class ShareFreeOfChargeActivity extends BaseMvvmActivity<MineActivityShareFreeOfChargeBinding, ShareFreeOfChargeViewModel> {

    /**
     * Passed to the view model in initViewModel and to every tab fragment as the "activityId"
     * route extra.
     */
    String activityId = "pull_user_activity";

    /**
     * Rebuilt in setViewpager from the tab list, so its index matches the tab index stored in
     * currentPosition.
     */
    private List<FreeOfChargeGoodsFragment> fragmentList;

    /**
     * Starts at -1 so that an initial offset of 0 is not mistaken for a repeat and skipped.
     */
    private int oldVerticalOffset = -1;
    /**
     * Last tab list applied, compared against new emissions so an equal list does not rebuild tabs
     * and pages again.
     */
    List<HorizonTabInfo> currentHorizonTabInfos;

    /**
     * Fades the title text and fake header from transparent to opaque over the first 74dp of
     * collapse. For example, with 74dp = 222px and an offset of -111, v is 111 and alpha is 0.5,
     * giving an ARGB alpha of (int)(255 * 0.5) = 127.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Recorded before the duplicate check, so it is kept current even when the offset has
            // not changed.
            totalScrollRange = appBarLayout.getTotalScrollRange();
            // Unchanged offsets skip both the color work and the icon hide and restart logic.
            if (oldVerticalOffset == verticalOffset) return;
            int dp2px = SizeUtils.dp2px(74);
            int range = dp2px;
            TextView textView = binding.tvTitle1;
            ConstraintLayout clFakeHeaderContainer = binding.clFakeHeaderContainer;
            // Fully expanded, so the title and header are completely transparent.
            if (Math.abs(verticalOffset) == 0) {
                float alpha = 0;
                textView.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                clFakeHeaderContainer.setBackgroundColor(Color.argb((int) alpha, 227, 1, 66));
            } else if (Math.abs(verticalOffset) <= dp2px) { //在头部高度范围内按偏移量渐变透明度
                float v = (float) range - Math.abs(verticalOffset);
                float alpha = v / range;
                textView.setTextColor(Color.argb((int) (255 * (1 - alpha)), 255, 255, 255));
                clFakeHeaderContainer.setBackgroundColor(Color.argb((int) (255 * (1 - alpha)), 227, 1, 66));
            } else {
                // Collapsed past the 74dp range, so both are fully opaque.
                float alpha = 255;
                textView.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                clFakeHeaderContainer.setBackgroundColor(Color.argb((int) alpha, 227, 1, 66));
            }
            oldVerticalOffset = verticalOffset;
            // currentTime is set once when this activity object is created, so scrolling within
            // the first 1.5 seconds never hides the icon.
            if (System.currentTimeMillis() - currentTime < 1500) {
                return;
            }
            // Hides the icon once per scroll burst. Later offsets return here until the one-second
            // timer from countDown shows it again.
            if (!IvMineVisible) return;
            IvMineVisible = false;
            setMineImageViewVislbe(IvMineVisible);
            countDown();

        }
    };
    /**
     * Reference time for the 1.5 second check in the offset listener.
     */
    long currentTime = System.currentTimeMillis();

    /**
     * Written by the offset listener and not read in this class.
     */
    private int totalScrollRange;
    ObjectAnimator animator;
    /**
     * True while ivMine is shown or being shown. The offset listener clears it and countDown sets
     * it again.
     */
    boolean IvMineVisible = true;
    /**
     * Guards setMineImageViewVislbe so a new slide cannot start while the previous one is still
     * running.
     */
    boolean animatorEnd = true;
    /**
     * Selected tab index, or -1 when there are no tabs. It indexes fragmentList.
     */
    private int currentPosition = -1;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @NonNull
    @Override
    public int getLayoutId() {
        // Status bar flags are set here, before the layout id is returned to the base class.
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_share_free_of_charge;
    }

    @Override
    public void initView() {

    }

    /**
     * Ensures the first tab emission is always applied, even when it equals the initial null
     * currentHorizonTabInfos.
     */
    boolean init = false;

    @Override
    public void initParam() {
        binding.ivBack1.setOnClickListener((View v) -> {
            onBackPressedSupport();
        });
        binding.btActivityOver.setOnClickListener((View v) -> {
            finish();
        });

        // Skips only when the list equals the last applied one and a list was already applied.
        // Otherwise it rebuilds the indicator and then the pager.
        viewModel.horizonTabInfos.observe(activity, (List<HorizonTabInfo> horizonTabInfos) -> {
            if (Objects.equals(currentHorizonTabInfos, horizonTabInfos) && init) {
                return;
            }
            init = true ;
            currentHorizonTabInfos = horizonTabInfos;
            resetTabs(horizonTabInfos);
            setViewpager(horizonTabInfos);
        });

        // Stops the pull-to-refresh and load-more animations once the view model reports that its
        // request has finished.
        viewModel.requestOver.observe(activity, (Boolean aBoolean) -> {
            if (aBoolean) {
                completeLoadHotGoods();
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        viewModel.activityUrl.observe(activity, (String s) -> {
            Glide.with(activity).load(s).into(binding.ivBanner);
        });

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Only pull-down refresh is used, and it reloads both the page data and the tab fragments.
        refreshLayout.setEnableLoadMore(false);
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent,R.color.color_484848, activity, refreshLayout);

        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // Reloads page data in the view model, then marks every fragment loadable and reloads
            // the visible one.
            viewModel.getData();
            refreshCurrentFragment();
        });

        RecyclerView binding1 = binding.recyclerView;
        // Zero durations and no change animations, so a rebind swaps the row content instantly
        // instead of animating or cross-fading it.
        binding1.getItemAnimator().setAddDuration(0);
        binding1.getItemAnimator().setChangeDuration(0);
        binding1.getItemAnimator().setMoveDuration(0);
        binding1.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding1.getItemAnimator()).setSupportsChangeAnimations(false);


        // Subclassed so each bound row can attach LiveData observers to its own item model, with
        // the activity as the lifecycle owner.
        RecyclerView.Adapter adapter1 = new BindingRecyclerViewAdapter<ViewModel>() {
            @Override
            public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ViewModel viewModel) {
                // Read before super.onBindBinding, because super sets the new item model on the
                // binding and the old one would be lost.
                FreeingOfChargeGoodsItemModel previousItemModel = binding instanceof MineItemFreeingOfChargeGoodsBinding ? ((MineItemFreeingOfChargeGoodsBinding) binding).getViewModel() : null;
                super.onBindBinding(binding, variableId, layoutRes, position, viewModel);
                if (binding instanceof MineItemFreeingOfChargeFooterBinding) {
                    MineItemFreeingOfChargeFooterBinding itemBinding = (MineItemFreeingOfChargeFooterBinding) binding;
                    FreeingOfChargeGoodsFooterModel chargeGoodsFooterModel = itemBinding.getViewModel();
                    // Removes old observers before adding a new one, so rebinding the footer never
                    // stacks observers. The drawer open state is forwarded to the view model.
                    chargeGoodsFooterModel.isOpen.removeObservers(activity);
                    Observer<Boolean> booleanObserver = aBoolean -> ShareFreeOfChargeActivity.this.viewModel.onDrawStateChange(aBoolean);
                    chargeGoodsFooterModel.isOpen.observe(activity, booleanObserver);
                } else if (binding instanceof MineItemFreeingOfChargeGoodsBinding) {
                    MineItemFreeingOfChargeGoodsBinding itemBinding = (MineItemFreeingOfChargeGoodsBinding) binding;
                    FreeingOfChargeGoodsItemModel itemBindingViewModel = itemBinding.getViewModel();
                    // A recycled row keeps the model of the item it showed before. Detaching that
                    // model's observers stops it from writing into this row.
                    if (previousItemModel != null) {
                        previousItemModel.alreadyPullNumber.removeObservers(activity);
                        previousItemModel.progress.removeObservers(activity);
                        previousItemModel.countDownTime.removeObservers(activity);
                    }
                    itemBindingViewModel.alreadyPullNumber.removeObservers(activity);
                    itemBindingViewModel.progress.removeObservers(activity);
                    itemBindingViewModel.countDownTime.removeObservers(activity);
                    // Builds the invite line. Zero invited shows "invite N people", where N is
                    // pullTotal. Otherwise it shows the invited count and the remaining needCount,
                    // each in bold red.
                    itemBindingViewModel.alreadyPullNumber.observe(activity, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            // A null value leaves the previous text in place.
                            if (integer == null) return;
                            Integer pullTotalValue = itemBindingViewModel.pullTotal.getValue();
                            Integer needCount = itemBindingViewModel.needCount.getValue();
                            SpanUtils spanUtils;
                            if (integer == 0) {
                                spanUtils = new SpanUtils().
                                        append("邀请").
                                        append("" + pullTotalValue).
                                        setForegroundColor(0xffE40000).
                                        setBold().
                                        append("人，直接免费拿");
                            } else {
                                spanUtils = new SpanUtils().
                                        append("已邀").
                                        append("" + integer).
                                        setBold().
                                        setForegroundColor(0xffE40000).
                                        append("人，仅差").
                                        append("" + needCount).setForegroundColor(0xffE40000).
                                        setBold().
                                        append("人");
                            }
                            itemBinding.tvHasInvitedCount.setText(spanUtils.create());
                        }
                    });

                    itemBindingViewModel.progress.observe(activity, (Integer progress) -> {
                        View viewProcess = itemBinding.viewProcess;
                        View ivProcessbar = itemBinding.ivProcessbar;
                        // Posted so that ivProcessbar has been laid out and getWidth returns its
                        // measured width, not 0.
                        ivProcessbar.post(new Runnable() {
                            @Override
                            public void run() {
                                // Zero or negative progress hides the fill bar but keeps its space
                                // in the layout.
                                if (progress <= 0) {
                                    viewProcess.setVisibility(View.INVISIBLE);
                                } else {
                                    viewProcess.setVisibility(View.VISIBLE);
                                    int widthProcess = ivProcessbar.getWidth();
                                    // Scales the fill to the track. Progress 40 on a 300px track
                                    // gives 40 * 300 / 100 = 120px, and anything of 100 or more
                                    // fills the full track.
                                    int viewWidth = progress >= 100 ? widthProcess : (progress * widthProcess / 100);
                                    ViewGroup.LayoutParams viewLayoutParams = viewProcess.getLayoutParams();
                                    viewLayoutParams.width = viewWidth;
                                    viewProcess.setLayoutParams(viewLayoutParams);
                                }

                            }
                        });
                    });
                    // Refreshes the item's countdown value before it is read below.
                    itemBindingViewModel.updateTime();
                    Long value = itemBindingViewModel.countDownTime.getValue();
                    // With no countdown value, the row gets no countdown observer at all.
                    if (value == null) return;
                    LogUtils.e("countDownTime position"+position,""+value);
                    LogUtils.e("itemBindingViewModel"+position+itemBindingViewModel);
                    // Each new countdown value restarts the row's countdown view from that value.
                    itemBindingViewModel.countDownTime.observe(activity, (Long aLong) -> {
                       if (aLong==null) return;
                        LogUtils.e("countDownTime position"+position,""+aLong);
                        itemBinding.countdownview.start(aLong);
                    });
                }
            }
        };

        binding1.setAdapter((RecyclerView.Adapter) adapter1);
        // Initial data request. The tab, banner and item observers above are already registered,
        // so they receive its results.
        viewModel.getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checks whether the activity on top of AppManager's stack is still this page, to tell
        // leaving for another page apart from the app simply going to the background.
        Activity activity = AppManager.getAppManager().currentActivity();
        if(activity!=null){
            if(activity instanceof ShareFreeOfChargeActivity){
                toOtherPage = false;
            }else{
                toOtherPage = true;
            }
        }
        // The log tag says onPause, but this runs in onStop.
        LogUtils.e("onPause toOtherPage"+toOtherPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("onResume toOtherPage"+toOtherPage);
        // Returning from another page reloads the free-goods list, since invite progress may have
        // changed meanwhile.
        if(toOtherPage){
            viewModel.queryFreeingGoods();
        }

        // Delayed 50ms so the keyboard hide runs after the resumed window has settled.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputs();//隐藏输入法 某个输入框聚焦
            }
        },50);

    }

    /**
     * Set in onStop and read in the next onResume. It defaults to false, so the first resume does
     * not reload.
     */
    boolean toOtherPage ;

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void refreshCurrentFragment() {
        // With no fragments there is nothing to refresh.
        if (EmptyUtils.isEmpty(fragmentList)) return;
        for (FreeOfChargeGoodsFragment freeOfChargeGoodsFragment : fragmentList) {
            // Every fragment is marked loadable first, so that tabs other than the visible one can
            // load again later.
            freeOfChargeGoodsFragment.canLoadData();
        }
        FreeOfChargeGoodsFragment freeOfChargeGoodsFragment = fragmentList.get(currentPosition);
        if (freeOfChargeGoodsFragment == null) return;
        freeOfChargeGoodsFragment.getData();
    }

    Disposable subscribe;

    /**
     * Cancels any pending timer and starts a fresh one-second timer, so the icon reappears one
     * second after the latest call. The result is delivered on the main thread because it touches
     * views.
     */
    private void countDown() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = Observable.timer(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        IvMineVisible = true;
                        setMineImageViewVislbe(IvMineVisible);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending timer so it cannot touch views after the activity is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    private void setMineImageViewVislbe(boolean vislbe) {
        // Ignored while a slide is running. A show request made during a hide is dropped, and
        // IvMineVisible may then disagree with the icon's actual position.
        if (!animatorEnd) return;
        animatorEnd = false;
        ImageView ivMine = binding.ivMine;

        if (!vislbe) {
            // Slides the icon 120px to the right to hide it, or back from 120 to 0 to show it,
            // over 500ms.
            animator = ObjectAnimator.ofFloat(ivMine, "translationX", 0, 120);
        } else {
            animator = ObjectAnimator.ofFloat(ivMine, "translationX", 120, 0);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables sliding only after this animation has finished.
                animatorEnd = true;
            }
        });
        animator.setDuration(500);
        animator.setStartDelay(0);
        animator.setRepeatCount(0);
        animator.start();
    }


    private void setViewpager(List<HorizonTabInfo> titles) {
        // Selects the first tab when there are tabs, or -1 when there are none, matching the
        // pager's starting page.
        if (EmptyUtils.isEmpty(titles)) {
            currentPosition = -1;
        } else {
            currentPosition = 0;
        }
        fragmentList = getFragment(titles);
        ViewPagerAdapter hotGoodsViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        ViewPager viewpager = binding.viewpager;
        viewpager.setAdapter(hotGoodsViewPagerAdapter);
        // The pager is rebuilt on every tab change, so old listeners are cleared to keep only one
        // position tracker.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the indicator to page scrolls. It must run after setIndicater has given the
        // indicator its navigator.
        ViewPagerHelper.bind(binding.magicindicator, viewpager);
    }


    private List<FreeOfChargeGoodsFragment> getFragment(List<HorizonTabInfo> titles) {
        List<FreeOfChargeGoodsFragment> fragments = new ArrayList<>();
        // A null tab list yields an empty fragment list.
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                HorizonTabInfo horizonTabInfo = titles.get(i);
                Object navigation = ARouter.getInstance().
                        build("/mine/free_of_charge_goods_list_fragment").
                        withString("activityId", activityId).
                        withString("tabName", horizonTabInfo.getTabName()).
                        withInt("tabId", horizonTabInfo.getTabId()).
                        navigation();
                // Stops at the first route that returns no fragment and returns only the fragments
                // built so far, which can be fewer than the tabs.
                if (navigation == null) return fragments;
                FreeOfChargeGoodsFragment fragment = (FreeOfChargeGoodsFragment) navigation;
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    private void resetTabs(List<HorizonTabInfo> horizonTabInfos) {
        // Both branches build the indicator. An empty list also resets the selection to -1.
        if (EmptyUtils.isEmpty(horizonTabInfos)) {
            setIndicater(activity, horizonTabInfos);
            currentPosition = -1;
        } else {
            setIndicater(activity, horizonTabInfos);
        }
    }

    //配置Indicate
    private void setIndicater(Context context, List<HorizonTabInfo> horizonTabInfos) {
        // Builds tab titles from the tab names. When the titles are short enough to fit, they are
        // spread evenly across the width, and otherwise the tabs scroll.
        MagicIndicator magicindicator = binding.magicindicator;
        ViewPager viewpager = binding.viewpager;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A pivot of 0.5 keeps the selected tab centered while the tabs scroll.
        commonNavigator.setScrollPivotX(0.5f);
        List<String> list = null;
        if (horizonTabInfos != null) {
            list = new ArrayList<>();
            for (HorizonTabInfo horizonTabInfo : horizonTabInfos) {
                list.add(horizonTabInfo.getTabName());
            }
        }
        List<String> list1 = list;
        if (EmptyUtils.isNotEmpty(list1)) {
            int length = 0;
            for (String s : list1) {
                length += s.length();
            }
            // Fixed width mode needs at most 5 tabs and at most 18 title characters in total. For
            // example, 4 tabs of 4 characters each is 16, so they fill the width, while 6 tabs
            // always scroll.
            if (length <= 18 && list1.size() <= 5) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }
        }


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null tab list gives zero titles, so getTitleView is never called with it.
                return list1 == null ? 0 : list1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Unselected titles are drawn at 0.85 scale and grow to full size when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 0.85f);
                simplePagerTitleView.setText(list1.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#2E2A20"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E40000"));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title switches the pager. The pager's page listener then updates
                // currentPosition.
                simplePagerTitleView.setOnClickListener((View v) -> {
                    viewpager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#E40000"));
                indicator.setRoundRadius(SizeUtils.dp2px(2f));
                // A fixed 30dp underline in MODE_EXACTLY, whatever the width of the title.
                indicator.setLineWidth(AndroidUtil.dip2px(activity, 30));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // Routes bus messages by type. MINE_ADD_ACTIVITY is deliberately ignored.
        int type = messageModel.getType();
        if (MessageModel.MINE_ACTIVITY_OVER == type) {
            showActivityOverDialog();
        } else if (MessageModel.MINE_ADD_ACTIVITY == type) {
            //不处理
        } else if (MessageModel.MINE_JUMP_GOODS_DETAIL_ACTIVITY == type) {
            // The payload of a goods-detail message is expected to be a RecordsBean.
            FreeGoodsListResponse.RecordsBean recordsBean = (FreeGoodsListResponse.RecordsBean) messageModel.getObject();
            viewModel.toGoodsDetailActivity(recordsBean);
        }
    }

    /**
     * 活动结束弹窗
     */
    private void showActivityOverDialog() {
        // Shown when a message reports that the activity has ended.
        InviteOutDateDialog outDateDialog = new InviteOutDateDialog(activity);
        outDateDialog.show();
    }

    private void completeLoadHotGoods() {
        // Both finishes are delayed by 300ms, so the refresh header stays visible briefly after
        // data arrives.
        binding.refreshLayout.finishRefresh(300);
        binding.refreshLayout.finishLoadMore(300);
    }

    @Override
    public ShareFreeOfChargeViewModel initViewModel() {
        // Built with the application context and the fixed activityId.
        ShareFreeOfChargeViewModel shareFreeOfChargeViewModel = new ShareFreeOfChargeViewModel(Utils.getApp(), activityId);
        return shareFreeOfChargeViewModel;
    }

    @Override
    public void onBackPressedSupport() {
        //活动不可见时直接关闭
        if (!viewModel.activityVisible.getValue()) {
            // An activity that is not shown has nothing to recommend, so back closes the page.
            finish();
            return;
        }
        // Each missing precondition below (no fragments, no tab selected, no fragment, no random
        // goods) closes the page instead of showing the exit dialog.
        if (EmptyUtils.isEmpty(fragmentList)) {
            finish();
            return;
        }
        int currentPosition = this.currentPosition;
        if (currentPosition == -1) {
            finish();
            return;
        }
        FreeOfChargeGoodsFragment freeOfChargeGoodsFragment = fragmentList.get(currentPosition);
        if (freeOfChargeGoodsFragment == null) {
            finish();
            return;
        }
        // Random goods come from the fragment of the selected tab and are offered in the exit
        // dialog.
        List<FreeGoodsListResponse.RecordsBean> randomFreeGoods = freeOfChargeGoodsFragment.getRandomFreeGoods();
        if (EmptyUtils.isEmpty(randomFreeGoods)) {
            finish();
            return;
        }
        // A fast repeated back press is ignored here instead of closing the page or opening a
        // second dialog.
        if (YdUtils.isMulitClick()) {
            return;
        }

        // The exit dialog is created through the router, with the random goods passed as
        // "recordsBeans".
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/share_free_of_charge_dialog").withObject("recordsBeans", randomFreeGoods).navigation();
        if (fragment != null && fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            // Not cancelable, so only the dialog's own controls can close it.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "FreeOfChargeExitConfirmDialog");
        }
    }
}
