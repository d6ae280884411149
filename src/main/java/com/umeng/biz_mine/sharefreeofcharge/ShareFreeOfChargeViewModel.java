/*
 * Drives the share-free-of-charge page. getData starts three requests in parallel: activity info
 * (header image and rule URL), horizontal tabs, and the freeing-goods list. The request flag and
 * the count field track them, and requestOver flips to true only after all three have finished.
 * The goods query builds a merged list of item models, plus a footer model when there are more
 * than FOLD_COUNT items. That list replaces headFooterItems. onDrawStateChange then expands or
 * collapses the shown items in place, by adding to or removing from the same ObservableArrayList
 * the merged list holds.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.commonservice.request.ActivityInfoReq;
import com.umeng.biz_res_com.bean.commonservice.request.HorizonTabInfoReq;
import com.umeng.biz_res_com.bean.commonservice.response.ActivityInfo;
import com.umeng.biz_res_com.bean.commonservice.response.HorizonTabInfo;
import com.umeng.biz_res_com.bean.promotionnewuser.request.QueryFreeingGoodsListReq;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeingGoodsBean;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeingGoodsListResponse;
import com.prisalin.commonsdk.utils.RxUtil;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ShareFreeOfChargeViewModel extends BaseViewModel {
    private final String activityId;//活动 activityId
    public MutableLiveData<String> activityUrl = new MutableLiveData<>();//顶部背景图片链接
    /**
     * Set from the tab response, or to null when that request fails.
     */
    MutableLiveData<List<HorizonTabInfo>> horizonTabInfos = new MutableLiveData<>();
    public MutableLiveData<Boolean> tabVisible = new MutableLiveData<>(false);//是否显示顶部tablayout ，默认不显示
    private String activityRuleUrl;//规则说明图片连接地址
    MutableLiveData<Boolean> requestOver = new MutableLiveData<>(true);//请求是否结束，结束 3 个请求才能正常显示
    public MutableLiveData<Boolean> activityVisible = new MutableLiveData<>(true);//活动状态
    public MutableLiveData<Boolean> freeingActivityVisible = new MutableLiveData<>(true);//拉新活动状态
    public MergeObservableList<Object> headFooterItems = new MergeObservableList<>();//列表数据
    ObservableArrayList<FreeingOfChargeGoodsItemModel> freeingOfChargeGoodsItemModels = new ObservableArrayList<>();//拉新活动子限
    /**
     * Records from the latest goods query; onDrawStateChange and toGoodsDetailActivity both read
     * it.
     */
    List<FreeingGoodsBean> freeingGoodsBeans;
    List<FreeingOfChargeGoodsItemModel> cacheItemModels;//当前选中时展开的缓存bean ,隐藏时移除，根据isOpening 判断
    boolean isOpening;//是否已展开
    /**
     * Kept across queries so its isOpen state decides whether a refresh builds the folded or the
     * full list; it is reset to null when the list fits without folding.
     */
    private FreeingOfChargeGoodsFooterModel freeingOfChargeGoodsFooterModel;
    /**
     * In-flight guard for queryFreeingGoods, cleared in its doFinally.
     */
    boolean queryFreeingGoods;
    /**
     * onDrawStateChange uses the literals 3 and 2, which equal FOLD_COUNT and FOLD_COUNT - 1.
     */
    public final static int FOLD_COUNT = 3;//折叠时显示的item 条目
    /**
     * True from getData until every counted request has finished; it makes repeated getData calls
     * return at once.
     */
    boolean request;

    /**
     * 未结束的请求数，3个请求都结束后才算完成
     */
    int count;

    /**
     * 当前进行中的拉新商品请求是否计入 count
     */
    private boolean freeingGoodsCounted;

    /**
     * activityId is sent with all three requests; the one-argument constructor passes null.
     */
    public ShareFreeOfChargeViewModel(Application app,String activityId) {
        super(app);
        this.activityId = activityId;

    }

    public ShareFreeOfChargeViewModel(@NonNull Application application) {
        this(application,null);
    }

    public final OnItemBind<Object> onItemBind = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Layouts are chosen by exact class match, so an item of any other class gets no
            // layout set here.
            if (FreeingOfChargeGoodsFooterModel.class.equals(item.getClass())) {
                itemBinding.set(BR.viewModel, R.layout.mine_item_freeing_of_charge_footer);
            } else if (FreeingOfChargeGoodsItemModel.class.equals(item.getClass())) {
                itemBinding.set(BR.viewModel, R.layout.mine_item_freeing_of_charge_goods);
            }
        }
    };

    /**
     * 点击跳转规则页面事件
     */
    public BindingCommand toRulesActivity = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The rule URL is set only when getActivityInfo succeeds with a non-null URL; until
            // then the click does nothing.
            if (TextUtils.isEmpty(activityRuleUrl))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", activityRuleUrl);
            RouterUtils.startActivity("/mine/free_of_charge_rule_activity", bundle);
        }
    });

    /**
     * 跳转规则页面
     */
    public void toRulesActivityAction(){
        // Same check and navigation as toRulesActivity, for callers outside data binding.
        if (TextUtils.isEmpty(activityRuleUrl))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", activityRuleUrl);
        RouterUtils.startActivity("/mine/free_of_charge_rule_activity", bundle);
    }

    /**
     * 点击跳转拉新成功列表事件
     */
    public BindingCommand toMineFreeOrderActivity = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            RouterUtils.startActivity("/mine/mine_free_order_activity");
        }
    });

    public void getData() {
        if(request)return;
        // count must be set before any request starts, because each request's doFinally calls
        // requestOver to decrement it.
        count=3;
        request = true;
        // Stays false until requestOver has counted all three completions.
        requestOver.setValue(false);
        getActivityInfo();
        getHorizonTabsInfo();
        // Set before queryFreeingGoods so that this query's doFinally decrements count. A goods
        // query started elsewhere leaves the flag false and does not touch count.
        freeingGoodsCounted = true;
        queryFreeingGoods();
    }

    /**
     * 获取活动具体信息 顶部大图片
     */
    private void getActivityInfo() {
        ActivityInfoReq activityInfoReq = new ActivityInfoReq(activityId);
        // If validate throws inside doOnNext, RxJava routes the stream to the error consumer, and
        // doFinally still runs.
        Disposable subscribe = LaShouGouApi.getCommonService().getActivityInfo(activityInfoReq)
                .doOnNext(activityInfoBaseObjectResponse -> activityInfoBaseObjectResponse.validate(activityInfoBaseObjectResponse))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                    // doFinally runs on success, on error and on disposal, so each request
                    // decrements count exactly once, whatever its outcome.
                    requestOver();
                })
                .subscribe(
                        ruleUrlBaseObjectResponse -> {
                            ActivityInfo activityInfo = ruleUrlBaseObjectResponse.getData();
                            activityVisible.postValue(activityInfo.activtyVisible());
                            String activityUrl = activityInfo.getActivityMainUrl();
                            // A null URL keeps the previously posted header image.
                            if (activityUrl != null) {
                                this.activityUrl.postValue(activityUrl);
                            }

                            String ruleUrl = activityInfo.getActivityRuleUrl();
                            if (ruleUrl != null) {
                                activityRuleUrl = ruleUrl;
                            }
                        },
                        throwable -> {
                            handThrowable(throwable);
                        }
                );

        addSubscribe(subscribe);
    }

    private void requestOver() {
        // Decrements and clamps at zero; reaching zero clears request and sets requestOver true.
        // For example 3 → 2 → 1 → 0 fires on the third call. An extra call at zero clamps back to
        // 0 and sets true again.
        count--;
        if(count<=0){
            count=0;
        }
        if(count==0){
            request = false;
            requestOver.setValue(true);
        }
    }

    /**
     * 获取tab 选项卡
     */
    private void getHorizonTabsInfo( ) {
        HorizonTabInfoReq horizonTabInfoReq = new HorizonTabInfoReq(activityId);
        Disposable subscribe = LaShouGouApi.getCommonService().getHorizonTabInfo(horizonTabInfoReq)
                .doOnNext(horizonTabInfoBaseListResponse -> horizonTabInfoBaseListResponse.validate(horizonTabInfoBaseListResponse))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                    requestOver();
                })
                .subscribe(
                        horizonTabInfoBaseListResponse -> {
                            List<HorizonTabInfo> horizonTabInfoList =horizonTabInfoBaseListResponse.getData();
                            horizonTabInfos.setValue(horizonTabInfoList);
                            // An empty or null tab list hides the tab layout.
                            if(EmptyUtils.isEmpty(horizonTabInfoList)){
                                tabVisible.postValue(false);
                            }else{
                                tabVisible.postValue(true);
                            }
                        },
                        throwable -> {
                            // On failure the tabs are cleared and hidden before the error message
                            // is shown.
                            horizonTabInfos.setValue(null);
                            tabVisible.postValue(false);
                            handThrowable(throwable);
                        }
                );

        addSubscribe(subscribe);
    }

    private void handThrowable(Throwable throwable) {
        // Turns the throwable into a message with ErrorParser and shows it through showMsg.
        String errormsg = ErrorParser.parse(throwable);
        showMsg(errormsg);
    }

    /**
     * 拉取数据
     */
    public void queryFreeingGoods() {
        // A call made while a query is running returns without doing anything, including touching
        // count.
        if (queryFreeingGoods) {
            return;
        }

        queryFreeingGoods = true;
        QueryFreeingGoodsListReq queryFreeingGoodsListReq = new QueryFreeingGoodsListReq();
        queryFreeingGoodsListReq.setActivityId(activityId);
        // Only one page of up to 50 records is requested.
        queryFreeingGoodsListReq.setPageSize(50);
        Disposable subscribe = LaShouGouApi.getPromotionNewUserService().queryFreeingGoodsList(queryFreeingGoodsListReq)
                .doOnNext(freeingGoodsBeanBaseListResponse -> freeingGoodsBeanBaseListResponse.validate(freeingGoodsBeanBaseListResponse))
                .compose(RxUtil.io_main())//线程切换
                .map(new Function<BaseObjectResponse<FreeingGoodsListResponse>, MergeObservableList<Object>>() {
                    @Override
                    public MergeObservableList<Object> apply(BaseObjectResponse<FreeingGoodsListResponse> freeingGoodsBeanBaseListResponse) throws Exception {

                        MergeObservableList<Object> mergeObservableList = new MergeObservableList<>();
                        // Replaces the shared state for each response. It clears the shown models
                        // and drops the expansion cache, so any earlier expansion is rebuilt from
                        // the new records.
                        freeingGoodsBeans = freeingGoodsBeanBaseListResponse.getData().getRecords();
                        freeingOfChargeGoodsItemModels.clear();
                        cacheItemModels = null;

                        // Empty or null records hide the section and return an empty merged list.
                        if(EmptyUtils.isEmpty(freeingGoodsBeans)){
                            freeingActivityVisible.postValue(false);
                        }else{
                            freeingActivityVisible.postValue(true);
                            // Up to FOLD_COUNT records (fewer than 4) are all shown with no
                            // footer, and isOpening is reset. For example 3 records give 3 models.
                            if(freeingGoodsBeans.size()<(FOLD_COUNT+1)){
                                isOpening = false;
                                //中间有间隔竖线
                                for (FreeingGoodsBean freeingGoodsBean : freeingGoodsBeans) {
                                    FreeingOfChargeGoodsItemModel freeingOfChargeGoodsItemModel = new FreeingOfChargeGoodsItemModel(Utils.getApp(), freeingGoodsBean);
                                    freeingOfChargeGoodsItemModels.add(freeingOfChargeGoodsItemModel);
                                }
                                // Hides the divider on the last shown item only.
                                freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(false);//最后一个竖线不显示
                                mergeObservableList.insertList(freeingOfChargeGoodsItemModels);
                                freeingOfChargeGoodsFooterModel = null;

                            }else if(freeingOfChargeGoodsFooterModel==null
                                    || (freeingOfChargeGoodsFooterModel!=null && !freeingOfChargeGoodsFooterModel.isOpen.getValue())){
                                //收起时 不主动展开
                                //for循环添加3个属性bean
                                for (int i = 0; i < FOLD_COUNT; i++) {
                                    FreeingOfChargeGoodsItemModel freeingOfChargeGoodsItemModel = new FreeingOfChargeGoodsItemModel(Utils.getApp(), freeingGoodsBeans.get(i));
                                    freeingOfChargeGoodsItemModels.add(freeingOfChargeGoodsItemModel);
                                }
                                freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(false);//最后一个竖线不显示
                                mergeObservableList.insertList(freeingOfChargeGoodsItemModels);

                                // The existing footer is reused so that its open state survives
                                // refreshes.
                                if (freeingOfChargeGoodsFooterModel == null) {
                                    freeingOfChargeGoodsFooterModel = new FreeingOfChargeGoodsFooterModel(Utils.getApp());
                                }
                                mergeObservableList.insertItem(freeingOfChargeGoodsFooterModel);
                            }else if(freeingOfChargeGoodsFooterModel!=null && freeingOfChargeGoodsFooterModel.isOpen.getValue()){
                                //展开时，全部添加
                                int size = freeingGoodsBeans.size();
                                for (int i = 0; i < size; i++) {
                                    FreeingOfChargeGoodsItemModel freeingOfChargeGoodsItemModel = new FreeingOfChargeGoodsItemModel(Utils.getApp(), freeingGoodsBeans.get(i));
                                    freeingOfChargeGoodsItemModels.add(freeingOfChargeGoodsItemModel);
                                }
                                freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(false);//最后一个竖线不显示
                                mergeObservableList.insertList(freeingOfChargeGoodsItemModels);
                                mergeObservableList.insertItem(freeingOfChargeGoodsFooterModel);
                            }


                        }

                        return mergeObservableList;
                    }
                })
                .doFinally(() -> {
                    // Clears the guard. Only a query started by getData decrements count, and the
                    // flag is reset so the decrement happens once.
                    queryFreeingGoods = false;
                    if (freeingGoodsCounted) {
                        freeingGoodsCounted = false;
                        requestOver();
                    }
                })
                .subscribe(observableArrayList -> {
                            // Separate try blocks, so a failure in removeAll still lets the new
                            // list be inserted.
                            try {
                                headFooterItems.removeAll();
                            }catch (Exception e){e.printStackTrace();}
                            try {
                                headFooterItems.insertList(observableArrayList);
                            }catch (Exception e){e.printStackTrace();}
                        }, throwable
                        -> {
                    // On error the section is hidden and the list emptied before the message is
                    // shown.
                    freeingActivityVisible.postValue(false);
                    try {
                        headFooterItems.removeAll();
                    }catch (Exception e){e.printStackTrace();}
                    try {
                        handThrowable(throwable);
                    }catch (Exception e){e.printStackTrace();}
                });

        addSubscribe(subscribe);
    }


    /**
     * 响应底部展开收起回调事件
     *
     * @param isOpening true 代表已经展开 false 代表折叠
     */
    public void onDrawStateChange(Boolean isOpening) {
        //如果已经是该状态，就不会进行操作
        if (this.isOpening == isOpening) return;
        // The stored state is updated first, so a repeated call with the same value returns early
        // at the check above.
        this.isOpening = isOpening;
        //展开时
        if (isOpening) {
            int size = freeingGoodsBeans.size();
            // The current last item gets its divider back, because the appended models will follow
            // it.
            freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(true);
            // The cache is built once from the records after the first three and reused on later
            // expansions, until a new query sets it to null. For example 10 records give a cache
            // of 7 and a shown list of 10.
            if (cacheItemModels == null) {
                cacheItemModels = new ArrayList<>();
            }
            if (EmptyUtils.isEmpty(cacheItemModels)) {
                for (int i = 3; i < size; i++) {
                    FreeingOfChargeGoodsItemModel freeingOfChargeGoodsItemModel = new FreeingOfChargeGoodsItemModel(Utils.getApp(), freeingGoodsBeans.get(i));
                    cacheItemModels.add(freeingOfChargeGoodsItemModel);
                }
            }
            // freeingOfChargeGoodsItemModels is the same ObservableArrayList that was inserted
            // into headFooterItems' merged list, so these additions show in the bound list.
            freeingOfChargeGoodsItemModels.addAll(cacheItemModels);
            freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(false);//最后一个竖线不显示
        } else {
            int size = freeingOfChargeGoodsItemModels.size();
            // Removes from the end down to index 3, leaving the first three. For example a size of
            // 10 removes indices 9 through 3. The cache keeps the removed models for the next
            // expansion.
            for (int i = size - 1; i > 2; i--) {
                freeingOfChargeGoodsItemModels.remove(i);
            }
            freeingOfChargeGoodsItemModels.get(freeingOfChargeGoodsItemModels.size()-1).dividerLineVisible.postValue(false);//最后一个竖线不显示
        }
    }

    /**
     * 进入详情页面
     */
    public void toGoodsDetailActivity(FreeGoodsListResponse.RecordsBean recordsBean) {
        boolean toGoodsDetailActivity = true;
        FreeingGoodsBean tfreeingGoodsBean=null;
        // Looks for a freeing record with the same goodsId. A match opens that record's invite
        // page by pull code; otherwise the free-order detail page opens with the record serialized
        // into the bundle.
        if(!EmptyUtils.isEmpty(freeingGoodsBeans)){
            for (FreeingGoodsBean freeingGoodsBean : freeingGoodsBeans) {
                if(freeingGoodsBean.getGoodsId().equals(recordsBean.getGoodsId())){
                    toGoodsDetailActivity = false;
                    tfreeingGoodsBean = freeingGoodsBean;
                    break;
                }
            }
        }
        if(toGoodsDetailActivity){
            Bundle bundle = new Bundle();
            bundle.putSerializable("freeGoodsBean", recordsBean);
            RouterUtils.startActivity("/goods/freeordergoodsdetail", bundle);//免单商品详情
        }else{
            //拉新免单跳转
            Bundle bundle = new Bundle();
            bundle.putString("pullCode", tfreeingGoodsBean.getPullCode());//某个拉新单code
            RouterUtils.startActivity("/mine/mine_invite_free_order_activity", bundle);
        }

    }
}
