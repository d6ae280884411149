/*
 * Loads one type's income records for the month held in chooseFormatData, page by page, and shows
 * them through dataList, which itemBinding binds to list rows. tryToRefresh and tryToLoadMore both
 * go through getIncomeDetail. That method keeps the next page in mPage, stops calls from
 * overlapping with the request flag and requestDisposable, and reports progress through loadOver
 * and an empty list through dataEmpty. The type given to the constructor sets the two captions,
 * the type sent with each request and where jump navigates.
 */
package com.example.biz_earn.income;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.biz_earn.BR;
import com.example.biz_earn.R;
import com.umeng.biz_res_com.bean.makemoney.request.UserIncomeQureyNewRequest;
import com.umeng.biz_res_com.bean.makemoney.response.UserTypeIncomeResponse;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TypeIncomeDetailViewModel extends BaseViewModel {

    /**
     * Each row is inflated from earn_type_income_list_item, with its UserIncomeItemModel bound as
     * the layout variable viewModel.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.earn_type_income_list_item);
    public ObservableArrayList<UserIncomeItemModel> dataList = new ObservableArrayList<UserIncomeItemModel>();

    /**
     * Tracks dataList: it is replaced on refresh, appended to on load-more, and cleared together
     * with dataList when a request for another month fails.
     */
    List<UserIncomeItemModel> preDataList = new ArrayList();
    /**
     * Next page for load-more to ask for; a successful refresh leaves it at 2.
     */
    int mPage = 1;
    /**
     * True from just before a call is built until its doFinally runs.
     */
    boolean request;
    private Disposable requestDisposable;

    public ObservableField<String> buttonText = new ObservableField<String>("");
    public ObservableField<String> incomeText = new ObservableField<String>("");
    public MutableLiveData<String> chooseFormatData = new MutableLiveData("");
    public MutableLiveData<Boolean> loadOver = new MutableLiveData(true);
    public MutableLiveData<Boolean> dataEmpty = new MutableLiveData<>(false);
    /**
     * Month of the last successful response, compared in the error handler.
     */
    private String preChooseFormatData;

    /**
     * Only types 0, 1 and 4 navigate. Any other type leaves this command doing nothing.
     */
    public BindingCommand jump = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (type == 0 || type == 4) {
                RouterUtils.startActivity("/order/container_activity");
            } else if (type == 1) {
                RouterUtils.startActivity("/earn/myfans_activity");
            }
        }
    });

    /**
     * Set once by the constructor, then read by jump and sent with every request.
     */
    int type;

    /**
     * 0-自购收益
     * 1-粉丝收益
     * 4-分享收益
     */
    public TypeIncomeDetailViewModel(@NonNull Application application, int type) {
        super(application);
        this.type = type;
        // Types other than 0, 1 and 4 leave both captions as empty strings.
        if (type == 0) {
            buttonText.set("查看订单明细");
        } else if (type == 1) {
            buttonText.set("查看粉丝贡献");
        } else if (type == 4) {
            buttonText.set("查看订单明细");
        }

        if (type == 0) {
            incomeText.set("自购收益记录");
        } else if (type == 1) {
            incomeText.set("粉丝收益记录");
        } else if (type == 4) {
            incomeText.set("分享收益记录");
        }
    }

    public void getIncomeDetail(int loadtype) {
        // A load-more made while a request is in flight is dropped, not queued, while a refresh
        // cancels the running request and starts again. doFinally clears the flag on both success
        // and error.
        if (request) {
            if (loadtype == 2 || requestDisposable == null) {
                return;
            }
            // Disposing runs the old chain's doFinally, which clears request and posts loadOver
            // true, before the next line sets request again.
            requestDisposable.dispose();
        }

        request = true;
        loadOver.postValue(false);
        // Any loadtype other than 2 acts as a refresh and asks for page 1. For example, after a
        // refresh mPage is 2, so the first load-more asks for page 2 and leaves mPage at 3.
        int page = 1;
        if (loadtype == 2) {
            page = mPage;
        }

        UserIncomeQureyNewRequest qureyNewRequest = new UserIncomeQureyNewRequest();
        qureyNewRequest.setPageNum(page);
        qureyNewRequest.setType(type);
        // The month is captured now, so the success handler records the month that was actually
        // requested, even if the choice changes while the call runs.
        String month = chooseFormatData.getValue();
        qureyNewRequest.setMonth(month);


        Disposable subscribe = LaShouGouApi.getMakeMoneyService().queryUserTypeIncome(qureyNewRequest)
                .doOnNext(response -> response.validate(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    request = false;
                    loadRefrshOver();
                }).subscribe(response -> {
                    // The month is recorded only on success, so a failed call leaves the previous
                    // month in place for the error check.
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
                        // Together with the next line this sets mPage to 2, because page 1 has
                        // just been loaded.
                        mPage = 1;
                        mPage++;
                        preDataList = incomeModelList;
                        dataList.clear();
                        dataList.addAll(incomeModelList);
                    }

                    // This checks the whole list, so a load-more that returns nothing keeps
                    // dataEmpty false as long as earlier rows exist.
                    if (EmptyUtils.isEmpty(dataList)) {
                        dataEmpty.postValue(true);
                    } else {
                        dataEmpty.postValue(false);
                    }

                }, throwable -> {
                    handThrowable(throwable);
                    // This compares the currently chosen month with the last loaded one. If they
                    // differ, the old rows are dropped so that a failed month switch does not show
                    // another month's data. If they match, the rows are kept.
                    if (!chooseFormatData.getValue().equals(preChooseFormatData)) {
                        dataList.clear();
                        preDataList.clear();
                    }
                });

        requestDisposable = subscribe;
        // The disposable is also registered with the base class's subscription list, apart from
        // the field kept above for cancelling on refresh.
        addSubscribe(subscribe);
    }

    private void loadRefrshOver() {
        loadOver.postValue(true);
    }

    private void handThrowable(Throwable throwable) {
        // The throwable is turned into a message by ErrorParser and shown with showMsg.
        String errormsg = ErrorParser.parse(throwable);
        showMsg(errormsg);
    }

    public void tryToRefresh() {
        // loadtype 1 resets paging to page 1 and replaces the list.
        getIncomeDetail(1);
    }

    public void tryToLoadMore() {
        // loadtype 2 appends page mPage. It is ignored while another request is running.
        getIncomeDetail(2);
    }
}
