/*
 * Shows the task-income list, with its category fixed at 3 instead of read from arguments. It
 * watches the activity-scoped month filter and copies each new month into
 * TaskIncomeDetailViewModel. It then refreshes at once if visible, or stores a runnable that
 * onSupportVisible runs once. Refresh and load-more gestures call the view model. Each loadOver
 * value stops the spinners when true and pushes a load-state message tagged with TASK_INCOME.
 */
package com.example.biz_earn.income;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.example.biz_earn.BR;
import com.example.biz_earn.R;
import com.example.biz_earn.databinding.EarnFragmentTaskIncomeDetailBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SmartRefreshLayoutUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseMvvmFragment;

/**
 * 任务收益
 */
public class TaskIncomeDetailFragment extends BaseMvvmFragment<EarnFragmentTaskIncomeDetailBinding, TaskIncomeDetailViewModel> {
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public
    @NonNull
    int getLayoutId() {
        return R.layout.earn_fragment_task_income_detail;
    }

    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Shared with the activity, so every tab sees the same month picked in the picker.
        IncomeDetailViewModel incomeDetailViewModel = ViewModelProviders.of(getActivity()).get(IncomeDetailViewModel.class);

        incomeDetailViewModel.chooseFormatData.observe(getViewLifecycleOwner(), chooseFormatData -> {
            //如果在完成请求之后，筛选条件或者tab发生了变化则重新请求
            if (Objects.equals(mchooseFormatData, chooseFormatData)) {
                // mchooseFormatData starts null, so the first value LiveData delivers always
                // passes; repeats of the same month stop here.
                return;
            }
            mchooseFormatData = chooseFormatData;
            // getIncomeDetail reads this field for each request, so it must be set before the
            // refresh below.
            viewModel.chooseFormatData.setValue(chooseFormatData);
            if (visible) {
                viewModel.tryToRefresh();
                // Drops any refresh left from an earlier hidden change, since one has just run.
                delayLoadRunnable = null;
            } else {
                // A later change while hidden replaces this runnable, so only one refresh runs
                // when the fragment is shown.
                delayLoadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        viewModel.tryToRefresh();
                    }
                };
            }
            // Emitted after the refresh is started or deferred. A PublishSubject reaches only
            // subscribers present at this moment.
            chooseFormatDataSource.onNext(chooseFormatData);
        });

        viewModel.loadOver.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                completeLoadHotGoods();
            }
            // Tagged with the fixed task type, which matches the type TaskIncomeDetailViewModel
            // requests.
            IncomeDetailActivity.IncomeListLoadState shareIncomeState=new IncomeDetailActivity.IncomeListLoadState(TASK_INCOME,aBoolean);
            PushUtils.pushMessage(new MessageModel(MessageModel.EARN_INCOME_LIST_LOAD_OVER,shareIncomeState));
        });
    }

    private String mchooseFormatData;

    private final static int TASK_INCOME = 3;


    @Override
    public void initView() {
        super.initView();
        SmartRefreshLayout smartrefreshlayout = binding.smartrefreshlayout;
        SmartRefreshLayoutUtils.loadHeadColor(R.color.transparent, R.color.color_484848, getActivity(), smartrefreshlayout);
        smartrefreshlayout.setEnableLoadMore(true);
        smartrefreshlayout.setEnableRefresh(true);
//刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.tryToRefresh();
            }
        });
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                viewModel.tryToLoadMore();
            }
        });


    }

    PublishSubject<Boolean> visibleSource = PublishSubject.create();


    PublishSubject<String> chooseFormatDataSource = PublishSubject.create();

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs the deferred refresh once and clears it, so showing the fragment again does not
        // reload.
        visible = true;
        if (delayLoadRunnable != null) {
            delayLoadRunnable.run();
            delayLoadRunnable = null;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    /**
     * False until the fragment is first shown, so earlier filter changes are deferred.
     */
    boolean visible;
    private Runnable delayLoadRunnable;

    /**
     * 刷新完成
     */
    private void completeLoadHotGoods() {
        // Both spinners are finished because loadOver does not say which gesture started the load;
        // 50 is a delay in milliseconds.
        binding.smartrefreshlayout.finishRefresh(50);
        binding.smartrefreshlayout.finishLoadMore(50);
    }


    /**
     * No arguments are needed because the category is fixed.
     */
    public static TaskIncomeDetailFragment newInstance() {

        TaskIncomeDetailFragment fragment = new TaskIncomeDetailFragment();
        return fragment;
    }
}
