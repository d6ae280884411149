/*
 * Loads one tab of free goods for an activity and exposes them as row view models for a bound
 * list. It also exposes the point cost taken from the first record and the user's point total,
 * which is refreshed on every resume. getFreeOfChargeGoodsList checks request and canLoad, so only
 * one fetch runs at a time and a successful load is not repeated until setCanLoad(true). The raw
 * records it fetches stay in recordsBeanList, from which getRandomFreeGoods picks up to two
 * distinct items.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.biz_mine.BR;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.bean.promotionnewuser.request.FreeGoodsListReq;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FreeOfChargeGoodsListViewModel extends BaseViewModel {

    public FreeOfChargeGoodsListViewModel(@NonNull Application application, String activityId, int tabId, String tabName) {
        super(application);
        this.activityId = activityId;
        this.tabId = tabId;
        this.tabName = tabName;
        // observeForever must be called on the main thread, so registration is posted through
        // handler. The plus marker shows only for totals of at least 10,000: null → hidden, 9,999
        // → hidden, 10,000 → shown.
        handler.post(() -> {
            totlaPoint.observeForever(aLong -> {
                if (aLong == null) {
                    plusVisible.set(false);
                } else {
                    if (aLong < 10000) {
                        plusVisible.set(false);
                    } else {
                        plusVisible.set(true);
                    }
                }
            });
        });
    }

    /**
     * Each row binds its FreeOfChargeGoodsItemModel to the layout variable viewModel.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, com.umeng.biz_mine.R.layout.mine_item_free_of_charge_goods);
    public ObservableArrayList<FreeOfChargeGoodsItemModel> freeOfChargeGoods = new ObservableArrayList<>();
    public ObservableBoolean plusVisible = new ObservableBoolean(false);
    /**
     * Holds the first record's point cost from the last non-empty load; a load with no records
     * leaves it unchanged.
     */
    public MutableLiveData<Integer> needPoint = new MutableLiveData<>(0);
    public MutableLiveData<Long> totlaPoint = new MutableLiveData<>(0L);

    /**
     * Starts true and is cleared after a successful load, so later fetches return early until
     * setCanLoad(true) reopens loading.
     */
    boolean canLoad = true;


    public BindingCommand toGetPoint = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            RouterUtils.startActivity("/mine/mine_activity_integrate_activity");
        }
    });

    public void setCanLoad(boolean hasRequest) {
        this.canLoad = hasRequest;
    }


    String activityId;
    int tabId;
    String tabName;
    /**
     * True while a fetch is in flight, so overlapping calls return early.
     */
    boolean request;
    /**
     * Written in map on the io thread and nulled on error; getRandomFreeGoods reads it.
     */
    private List<FreeGoodsListResponse.RecordsBean> recordsBeanList;

    public void getFreeOfChargeGoodsList() {
        if (request || !canLoad) {
            return;
        }
        request = true;
        FreeGoodsListReq freeGoodsListReq = new FreeGoodsListReq();
        freeGoodsListReq.setActivityId(activityId);
        freeGoodsListReq.setTabName(tabName);
        freeGoodsListReq.setTabId(tabId);
        Disposable subscribe = LaShouGouApi.getPromotionNewUserService()
                .queryFreeGoodsList(freeGoodsListReq)
                .doOnNext(freeGoodsListResponseBaseObjectResponse -> {
                    BaseObjectResponse<FreeGoodsListResponse> freeGoodsListResponseBaseObjectResponse1 = freeGoodsListResponseBaseObjectResponse;
                    // This runs before map, so anything validate throws skips map and goes to the
                    // error consumer.
                    freeGoodsListResponseBaseObjectResponse1.validate(freeGoodsListResponseBaseObjectResponse1);
                })
                .map(new Function<BaseObjectResponse<FreeGoodsListResponse>, List<FreeOfChargeGoodsItemModel>>() {
                    @Override
                    public List<FreeOfChargeGoodsItemModel> apply(BaseObjectResponse<FreeGoodsListResponse> freeGoodsListResponseBaseObjectResponse) throws Exception {
                        FreeGoodsListResponse freeGoodsListResponse = freeGoodsListResponseBaseObjectResponse.getData();
                        // Saved before the empty check, so an empty result still replaces the
                        // records of an earlier load.
                        recordsBeanList = freeGoodsListResponse.getRecords();
                        ArrayList<FreeOfChargeGoodsItemModel> freeOfChargeGoodsItemModels = new ArrayList<>();
                        if (EmptyUtils.isEmpty(recordsBeanList)) {
                            return freeOfChargeGoodsItemModels;
                        }
                        FreeGoodsListResponse.RecordsBean first = recordsBeanList.get(0);
                        // postValue is used because map runs on the io scheduler; only the first
                        // record's cost is published.
                        needPoint.postValue(first.getNeedPoint());
                        for (FreeGoodsListResponse.RecordsBean bean : recordsBeanList) {
                            // Row models are built here off the main thread; their constructors
                            // write LiveData only through postValue.
                            FreeOfChargeGoodsItemModel viewModel = new FreeOfChargeGoodsItemModel(Utils.getApp(), bean);
                            freeOfChargeGoodsItemModels.add(viewModel);
                        }
                        return freeOfChargeGoodsItemModels;
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so request never stays
                        // stuck at true.
                        request = false;
                    }
                })
                .subscribe(new Consumer<List<FreeOfChargeGoodsItemModel>>() {
                    @Override
                    public void accept(List<FreeOfChargeGoodsItemModel> freeOfChargeGoodsItemModels) throws Exception {
                        // Any success, even an empty list, blocks further loads, so an empty tab
                        // will not refetch until setCanLoad(true).
                        canLoad = false;
                        // Clearing and then adding all replaces the whole list, and the observable
                        // list notifies the bound adapter of both changes.
                        freeOfChargeGoods.clear();
                        freeOfChargeGoods.addAll(freeOfChargeGoodsItemModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error both the rows and the cached records are emptied, so
                        // getRandomFreeGoods returns null; canLoad stays true, so the next call
                        // retries.
                        recordsBeanList = null;
                        freeOfChargeGoods.clear();
                        String errormsg = ErrorParser.parse(throwable);
                        showMsg(errormsg);
                    }
                });
        // Handed to addSubscribe so the subscription is tracked together with the view model's
        // other subscriptions.
        addSubscribe(subscribe);
    }


    /**
     * Returns null for no records, the cached list itself for one record, and otherwise a new list
     * of two distinct random records; with 5 records, first = 3 and a redraw loop until second ≠
     * 3, say 0, gives [r3, r0].
     */
    public List<FreeGoodsListResponse.RecordsBean> getRandomFreeGoods() {
        if (EmptyUtils.isEmpty(recordsBeanList)) {
            return null;
        }
        int length = recordsBeanList.size();
        if (length == 1) {
            return recordsBeanList;
        }

        int first = getRandom(length);
        int second;
        // At least two records exist here, so a distinct index always exists and the loop ends; on
        // average it needs length/(length-1) draws, which is 2 for two records.
        do {
            second = getRandom(length);
        } while (second == first);
        List<FreeGoodsListResponse.RecordsBean> recordsBeans = new ArrayList<>();
        recordsBeans.add(recordsBeanList.get(first));
        recordsBeans.add(recordsBeanList.get(second));
        return recordsBeans;
    }

    private int getRandom(int length) {
        Random ran = new Random();
        // nextInt(length) yields an index from 0 to length - 1.
        int i = ran.nextInt(length);
        return i;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the point total on every resume by passing totlaPoint to
        // UserUtils.getUserIntegral; the observer set up in the constructor turns that total into
        // plusVisible.
        UserUtils.getUserIntegral(totlaPoint);
    }
}
