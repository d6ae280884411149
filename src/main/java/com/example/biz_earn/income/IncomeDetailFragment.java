/*
 * Shows one income list whose category comes from the "type" argument, filtered by the month
 * chosen in the activity-scoped IncomeDetailViewModel. When that shared month changes, it is
 * copied into this fragment's TypeIncomeDetailViewModel. The list is refreshed at once if the
 * fragment is visible; otherwise a runnable is stored and onSupportVisible runs it once. Refresh
 * and load-more gestures are forwarded to the list view model. Each value loadOver emits stops the
 * spinners and pushes a load-state message tagged with the type. Build the fragment with
 * newInstance so the type is in the arguments before factory creates the view model.
 */
package com.example.biz_earn.income;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.example.biz_earn.BR;
import com.example.biz_earn.R;
import com.example.biz_earn.databinding.EarnFragmentIncomeDetailBinding;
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

public class IncomeDetailFragment extends BaseMvvmFragment<EarnFragmentIncomeDetailBinding, TypeIncomeDetailViewModel> {

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Needs the "type" key that newInstance stores. A fragment built without arguments has no
        // bundle to read.
        type = getArguments().getInt("type");
    }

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

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This instance is scoped to the activity, so every tab observes the same filter as the
        // month picker.
        IncomeDetailViewModel incomeDetailViewModel = ViewModelProviders.of(getActivity()).get(IncomeDetailViewModel.class);
        incomeDetailViewModel.chooseFormatData.observe(getViewLifecycleOwner(), chooseFormatData -> {
            //如果在完成请求之后，筛选条件或者tab发生了变化则重新请求
            if (Objects.equals(mchooseFormatData, chooseFormatData)) {
                // LiveData hands the current value to a new observer. mchooseFormatData starts
                // null, so the first delivery (for example "") always passes this check and loads
                // the list. Later repeats of the same month, such as when the view is recreated,
                // stop here.
                return;
            }
            mchooseFormatData = chooseFormatData;
            // Copied before any refresh so the list request reads the new month.
            viewModel.chooseFormatData.setValue(chooseFormatData);
            chooseFormatDataSource.onNext(chooseFormatData);
            if (visible) {
                viewModel.tryToRefresh();
                // The refresh has already run, so a runnable left from an earlier hidden change is
                // dropped to avoid a second load.
                delayLoadRunnable = null;
            } else {
                // While hidden, only the latest filter matters: each new change replaces the
                // runnable, so several changes cause one refresh when the fragment is shown.
                delayLoadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        viewModel.tryToRefresh();
                    }
                };
            }
        });
        // Only true stops the spinners. Both values are pushed with this fragment's type so
        // listeners can follow this list's loading state.
        viewModel.loadOver.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                completeLoadHotGoods();
            }
            IncomeDetailActivity.IncomeListLoadState incomeListLoadState = new IncomeDetailActivity.IncomeListLoadState(type, aBoolean);
            PushUtils.pushMessage(new MessageModel(MessageModel.EARN_INCOME_LIST_LOAD_OVER, incomeListLoadState));
        });
    }

    private void completeLoadHotGoods() {
        // loadOver does not say which gesture started the load, so both are finished. The argument
        // is a delay in milliseconds.
        binding.smartrefreshlayout.finishRefresh(50);
        binding.smartrefreshlayout.finishLoadMore(50);
    }

    @Override
    public
    @NonNull
    int getLayoutId() {
        return R.layout.earn_fragment_income_detail;
    }

    //0 自己的，1 粉丝的,3 任务的
    public final static int SELF_INCOME = 0;
    public final static int FANS_INCOME = 1;
    public final static int TASK_INCOME = 3;
    /**
     * Value 4 is not covered by the note above.
     */
    public final static int SHARE_INCOME = 4;

    /**
     * Set in initParam; read by factory when the view model is created and by the load-state
     * message.
     */
    int type;
    private String mchooseFormatData;

    //<editor-fold desc="factory">
    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            TypeIncomeDetailViewModel model = new TypeIncomeDetailViewModel(Utils.getApp(), type);
            return (T) model;
        }
    };
    //</editor-fold>


    public static IncomeDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TypeIncomeDetailViewModel initViewModel() {
        TypeIncomeDetailViewModel model = ViewModelProviders.of(this, factory).get(TypeIncomeDetailViewModel.class);
        return model;
    }

    PublishSubject<Boolean> visibleSource = PublishSubject.create();


    PublishSubject<String> chooseFormatDataSource = PublishSubject.create();


    /**
     * Holds a pending refresh; non-null only after a filter change arrived while hidden.
     */
    private Runnable delayLoadRunnable;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        visible = true;
        // Runs the deferred refresh once and clears it, so showing the fragment again does not
        // reload.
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
     * Stays false until onSupportVisible first runs, so a filter delivered before the fragment is
     * shown is deferred.
     */
    boolean visible;
}
