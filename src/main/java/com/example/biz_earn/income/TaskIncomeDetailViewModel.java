/*
 * Keeps a paged list of task income (type 3) for the month in chooseFormatData. tryToRefresh asks
 * for page 1 and replaces dataList; tryToLoadMore asks for page mPage and appends to it. The
 * request flag and requestDisposable allow one request at a time. loadOver becomes false when a
 * request starts and true when it ends in any way. dataEmpty is updated after each successful
 * reply.
 */
package com.example.biz_earn.income;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.biz_earn.BR;
import com.example.biz_earn.R;
import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyNewRequest;
import com.umeng.biz_res_com.bean.makemoney.response.UserTypeIncomeResponse;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskIncomeDetailViewModel extends BaseViewModel {


    /**
     * Binds each row to BR.viewModel using the task-income item layout.
     */
    public final ItemBinding itemBinding;

    /**
     * 所有的任务收益
     */
    public ObservableArrayList<UserIncomeItemModel> dataList;

    /**
     * 上次进行的所有任务收益
     */
    List<UserIncomeItemModel> preDataList = new ArrayList<>();

    public TaskIncomeDetailViewModel(@NonNull Application application) {
        super(application);

        itemBinding = ItemBinding.of(BR.viewModel, R.layout.earn_task_income_list_item);
        dataList = new ObservableArrayList<>();


    }

    /**
     * Next page for load-more. A refresh leaves it at 2, and each successful load-more adds 1, so
     * pages go 2, 3 and so on.
     */
    int mPage = 1;
    int type = 3;

    public void getIncomeDetail(int loadtype) {
        // Only one request runs at a time; a load-more arriving meanwhile is dropped, not queued,
        // while a refresh cancels the running request and starts again.
        if (request) {
            // With no stored request there is nothing to cancel, so this call is dropped too.
            if (loadtype == 2 || requestDisposable == null) {
                return;
            }
            // Disposing runs the doFinally below, which clears request and posts loadOver true;
            // that is why request is set again after this.
            requestDisposable.dispose();
        }
        request = true;
        loadOver.postValue(false);
        // Refresh always starts from page 1 whatever mPage holds.
        int page = 1;
        if (loadtype == 2) {
            page = mPage;
        }
        UserIncomeQureyNewRequest qureyNewRequest = new UserIncomeQureyNewRequest();
        qureyNewRequest.setPageNum(page);
        qureyNewRequest.setType(type);
        // Read now and captured, so a success records the month actually loaded, even if the
        // filter changes while the request runs.
        String month = chooseFormatData.getValue();
        qureyNewRequest.setMonth(month);
        Disposable subscribe = LaShouGouApi.getMakeMoneyService().queryUserTypeIncome(qureyNewRequest)
                .doOnNext(response -> {
                    response.validate(response);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    request = false;
                    loadRefrshOver();
                })
                .subscribe(response -> {
                    preChooseFormatData = month;
                    List<UserTypeIncomeResponse.RebateData> incomeList = response.getData();
                    List<UserIncomeItemModel> incomeModelList = new ArrayList<>();
                    for (UserTypeIncomeResponse.RebateData rebateData : incomeList) {
                        incomeModelList.add(new UserIncomeItemModel(rebateData));
                    }
                    if (loadtype == 2) {
                        preDataList.addAll(incomeModelList);
                        mPage++;
                        dataList.addAll(incomeModelList);
                    } else {
                        // Reset to 1 and then advanced, so the next load-more asks for page 2.
                        mPage = 1;
                        mPage++;
                        preDataList = incomeModelList;
                        dataList.clear();
                        dataList.addAll(incomeModelList);
                    }
                    // Checks the whole list, not just this page, so an empty appended page does
                    // not switch to the empty state.
                    if (EmptyUtils.isEmpty(dataList)) {
                        dataEmpty.postValue(true);
                    } else {
                        dataEmpty.postValue(false);
                    }
                }, throwable -> {
                    handThrowable(throwable);
                    // Rows are cleared only when the current filter differs from the last month
                    // that loaded, so a failed page of the same month keeps what is shown.
                    // preChooseFormatData starts null, so a failure before any success clears the
                    // list.
                    if (!chooseFormatData.getValue().equals(preChooseFormatData)) {
                        dataList.clear();
                        preDataList.clear();
                    }
                });
        // Kept so a later refresh can cancel this request.
        requestDisposable = subscribe;
        addSubscribe(subscribe);
    }

    private String preChooseFormatData;
    /**
     * True from request start until doFinally.
     */
    boolean request;
    private Disposable requestDisposable;

    private void loadRefrshOver() {
        loadOver.postValue(true);
    }

    private void handThrowable(Throwable throwable) {
        String errormsg = ErrorParser.parse(throwable);
        showMsg(errormsg);
    }


    public void tryToRefresh() {
        getIncomeDetail(1);
    }

    public void tryToLoadMore() {

        getIncomeDetail(2);
    }


    /**
     * Written by the fragment from the activity's filter and read when each request is built.
     */
    public MutableLiveData<String> chooseFormatData = new MutableLiveData<>("");


    //涉及到将一个加载态，转变为空数据展示态
    public MutableLiveData<Boolean> loadOver = new MutableLiveData<>(true);
    //涉及到uiPageState的转化
    public MutableLiveData<Boolean> dataEmpty = new MutableLiveData<>(false);

}
