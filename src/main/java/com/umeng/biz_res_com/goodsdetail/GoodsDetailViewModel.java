/*
 * Builds bindable goods-detail screen state from the goods bean the screen was opened with. The
 * constructor starts getGoodsDetail, which requests full details for that one goods id on an IO
 * thread and handles the result on the main thread. On success the response replaces
 * commonGoodBean and fills the image lists, prices, visibility flags and header images. On any
 * error, showErrorUi fills the same fields from the bean passed in, unless its source is 1. The
 * coupon and buy commands both go through toThirdApp, which reads whichever commonGoodBean is
 * current at that moment.
 */
package com.umeng.biz_res_com.goodsdetail;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.binding.viewadapter.scrollview.ViewAdapter;
import me.goldze.mvvmhabit.data.goods.request.GoodsDetailRequest;
import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Both result paths set the same fields in the same order, so a field added to one path belongs in
 * the other as well.
 */
public class GoodsDetailViewModel extends BaseViewModel<BaseModel> {

    //绑定大图片列表
    public ObservableArrayList<String> taskList= new ObservableArrayList<>();
    //绑定详情图片列表
    public ObservableArrayList<String> goodsDetailUrls= new ObservableArrayList<>();
    /**
     * allVisible, returnMoneyVisible and discountCouponVisible are set together, so at most one of
     * them is true; see the promotion and coupon branch.
     */
    public final MutableLiveData<Boolean> allVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> selfImageVisible= new MutableLiveData<>(false);
    public final MutableLiveData<String> selfImageUrl= new MutableLiveData<>("");
    public final MutableLiveData<Boolean> initSuccess=new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> salesQuantityVisible =new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> returnMoneyVisible=new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> discountCouponVisible=new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> toTopButtonVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> goodsDesVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> shopDetail= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> goodDetailPicListVisible= new MutableLiveData<>(false);
    public final MutableLiveData<String> goodsDes= new MutableLiveData<>( "" );
    public final MutableLiveData<String> originalPrice= new MutableLiveData<>( "" );
    public final MutableLiveData<Integer> bestBuyPrice= new MutableLiveData<>();
    public final MutableLiveData<Integer> promotionAmount=new MutableLiveData<>();
    public final MutableLiveData<Integer> couponDiscount=new MutableLiveData<>();
    public final MutableLiveData<GoodsDetailBean> goodsDetail= new MutableLiveData<>();
    public final MutableLiveData<List< String>> headImageUrls= new MutableLiveData<>();
    public final MutableLiveData<Integer> sharePromotionAmount = new MutableLiveData<>();

    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.biz_item_goods_detail);
    /**
     * Uses the same item layout as itemBinding but binds the goodsDetailUrls list.
     */
    public final ItemBinding goodsDetailBinding = ItemBinding.of(BR.viewModel, R.layout.biz_item_goods_detail);
    /**
     * Starts as the bean passed in. A successful response replaces it, and that replacement
     * changes what toThirdApp sends and what showErrorUi would render.
     */
    CommonGoodBean commonGoodBean;
    /**
     * The coupon command and buyGoods share one flow, so both buttons behave the same way.
     */
    public BindingCommand getDiscountCoupon=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
           toThirdApp();

        }
    });

    private void toThirdApp() {
        // When the tips flag is set, a message is pushed and the method returns before any login
        // check or request.
        if (commonGoodBean.showPinduoduoTips()) {
            PushUtils.pushMessage(new MessageModel(MessageModel.SHOW_PIN_DUODUO_TIPS,null));
            return;
        }
        // A logged-out user's request is wrapped in a Runnable handed to loginAndDoAction. It
        // reads commonGoodBean and the current activity when it runs, not when it was created.
        if(UserUtils.notLogin()){
            LoignSuccessUtils.loginAndDoAction(new Runnable() {
                @Override
                public void run() {
                    new DetailGood(AppManager.getAppManager().currentActivity()).request(commonGoodBean);
                }
            });
        }else{
            new DetailGood(AppManager.getAppManager().currentActivity()).request(commonGoodBean);
        }
    }

    public BindingCommand buyGoods=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            toThirdApp();
        }
    });
    public BindingCommand onScrollChangeCommand;
    public BindingConsumer onScrollChangeConsumer = new BindingConsumer<ViewAdapter.NestScrollDataWrapper>() {

        @Override
        public void call(ViewAdapter.NestScrollDataWrapper nestScrollDataWrapper) {
            toTopButtonVisible.setValue(nestScrollDataWrapper.scrollY >= ScreenUtils.getScreenHeight() / 2);
        }
    };

    public GoodsDetailViewModel(Application application, CommonGoodBean commonGoodBean) {
        super(application, null);
        this.commonGoodBean =commonGoodBean;
        // The consumer field is already initialized here, because field initializers run before
        // the constructor body.
        onScrollChangeCommand = new BindingCommand(onScrollChangeConsumer);
        // The request starts during construction, so the screen shows the initial defaults, with
        // initSuccess false, until a result arrives.
        getGoodsDetail();
    }



    public void getGoodsDetail(){
        GoodsDetailRequest goodsDetailRequest=new GoodsDetailRequest();
        goodsDetailRequest.setChannel(commonGoodBean.getChannel());
        goodsDetailRequest.setSearchId(commonGoodBean.getSearchId());
        ArrayList<String> objects = new ArrayList<>();
        objects.add(commonGoodBean.getGoodsId());
        // The request carries a list holding exactly one id, the id of the bean that opened the
        // screen.
        goodsDetailRequest.setGoodsIdList(objects);
        // Work runs on an IO thread and results arrive on the main thread, which the setValue
        // calls in both consumers require.
        Disposable subscribe = LaShouGouApi.getThirdAppService().getGoodsDetail(goodsDetailRequest)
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
                    }
                })
                .doOnNext(new Consumer<BaseObjectResponse<GoodsDetailBean>>() {
                    @Override
                    public void accept(BaseObjectResponse<GoodsDetailBean> objectResponse) throws Exception {
                        // Any exception thrown here is routed by RxJava to the error consumer, so
                        // showErrorUi runs and the success consumer is skipped.
                        objectResponse.validate(objectResponse);
                    }
                })
                .subscribe(new Consumer<BaseObjectResponse<GoodsDetailBean>>() {
                    @Override
                    public void accept(BaseObjectResponse<GoodsDetailBean> objectResponse) throws Exception {
                        GoodsDetailBean goodsDetailBean=objectResponse.getData();
                        Gson tgson =new Gson();
                        // A Gson round trip maps fields with matching JSON names from the response
                        // onto a new CommonGoodBean. Fields the response lacks keep their
                        // defaults.
                        CommonGoodBean tcommonGoodBean=tgson.fromJson(tgson.toJson(goodsDetailBean),CommonGoodBean.class);
                        // flagType is copied from the old bean so it survives the replacement on
                        // the next line.
                        tcommonGoodBean.setFlagType(commonGoodBean.getFlagType());
                        commonGoodBean=tcommonGoodBean;
                        selfImageVisible.setValue(!TextUtils.isEmpty(tcommonGoodBean.getSelfSelectImageUrl()));
                        selfImageUrl.setValue(TextUtils.isEmpty(tcommonGoodBean.getSelfSelectImageUrl()) ? "" : tcommonGoodBean.getSelfSelectImageUrl());
                        initSuccess.postValue(true);
                        goodsDetail.setValue(goodsDetailBean);
                        // Reads the converted bean, so this value comes from the response, not
                        // from the bean passed in.
                        sharePromotionAmount.setValue(commonGoodBean.getSharePromotionAmount());
                        shopDetail.setValue(!TextUtils.isEmpty(goodsDetailBean.getMallName()));
                        taskList.clear();
                        if( goodsDetailBean.getGoodsGalleryUrls()!=null )
                            taskList.addAll(goodsDetailBean.getGoodsGalleryUrls());
                        // taskList is filled only from the gallery, so an empty or null gallery
                        // hides the detail picture list.
                        goodDetailPicListVisible.setValue(taskList.size()>0);
                        goodsDetailUrls.clear();
                        // Always holds exactly one entry, the main image URL, even when that URL
                        // is null.
                        goodsDetailUrls.add(goodsDetailBean.getGoodsImageUrl());
                        bestBuyPrice.setValue(goodsDetailBean.getBestBuyPrice());
                        goodsDes.setValue(goodsDetailBean.getGoodsName());
                        promotionAmount.setValue(goodsDetailBean.getPromotionAmount());
                        couponDiscount.setValue(goodsDetailBean.getCouponDiscount());
                        goodsDesVisible.setValue(!TextUtils.isEmpty(goodsDetailBean.getGoodsDesc()));
                        salesQuantityVisible.setValue(salesTipsVisible(goodsDetailBean));
                        List<String> tHeadImageUrls = new ArrayList<>();
                        List<String> goodsGalleryUrls = goodsDetailBean.getGoodsGalleryUrls();
                        // Unlike the free-order screen, an empty or null gallery always falls back
                        // to the main image, even when it is null. An 8-image gallery gives its
                        // first 6, and a 3-image gallery gives all 3.
                        if (EmptyUtils.isEmpty(goodsGalleryUrls)) {
                            //如果图集为空就用大图
                            tHeadImageUrls.add(goodsDetailBean.getGoodsImageUrl());
                        }else{
                            //最多只展示6张图
                            if (goodsGalleryUrls.size() > 6) {
                                tHeadImageUrls.addAll(goodsGalleryUrls.subList(0,6));
                            }else{
                                tHeadImageUrls.addAll(goodsGalleryUrls);
                            }
                        }
                        headImageUrls.setValue(tHeadImageUrls);
                        // Promotion 500 with coupon 300 shows allVisible, and 500 with 0 shows
                        // only returnMoney. 0 with 300 shows only discountCoupon, and 0 with 0
                        // hides all three.
                        if (goodsDetailBean.getPromotionAmount()>0&&goodsDetailBean.getCouponDiscount()>0){
                            allVisible.setValue(true);
                            returnMoneyVisible.setValue(false);
                            discountCouponVisible.setValue(false);
                        }else if (goodsDetailBean.getPromotionAmount()>0){
                            allVisible.setValue(false);
                            returnMoneyVisible.setValue(true);
                            discountCouponVisible.setValue(false);
                        }else if (goodsDetailBean.getCouponDiscount()>0){
                            allVisible.setValue(false);
                            returnMoneyVisible.setValue(false);
                            discountCouponVisible.setValue(true);
                        }else{
                            allVisible.setValue(false);
                            returnMoneyVisible.setValue(false);
                            discountCouponVisible.setValue(false);
                        }
                        originalPrice.setValue("1000");
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Builds the UI from the current commonGoodBean, which may already be the
                        // converted response if the success consumer failed partway.
                        showErrorUi();
                    }


                });
        addSubscribe(subscribe);
    }

    /**
     * 如果商详接口异常了 UI展示使用传递进来的数据
     * */
    public void showErrorUi() {
       // For source 1 nothing is set, so initSuccess stays false and the screen keeps its initial
       // defaults.
       if(commonGoodBean.getSource()==1){
           return;
       }
        // This is the same object as the field, not a copy.
        CommonGoodBean tcommonGoodBean= commonGoodBean;
        Gson tgson =new Gson();
        // The mapping runs in the reverse direction of the success path, turning a CommonGoodBean
        // into a GoodsDetailBean by matching JSON names. Fields the bean lacks stay at their
        // defaults.
        GoodsDetailBean goodsDetailBean = tgson.fromJson(tgson.toJson(tcommonGoodBean), GoodsDetailBean.class);
        selfImageVisible.setValue(!TextUtils.isEmpty(tcommonGoodBean.getSelfSelectImageUrl()));
        selfImageUrl.setValue(TextUtils.isEmpty(tcommonGoodBean.getSelfSelectImageUrl()) ? "" : tcommonGoodBean.getSelfSelectImageUrl());
        goodsDetail.setValue(goodsDetailBean);
        shopDetail.setValue(!TextUtils.isEmpty(goodsDetailBean.getMallName()));
        // postValue is applied after this method returns, so initSuccess turns true after the
        // synchronous values are in place.
        initSuccess.postValue(true);
        sharePromotionAmount.setValue(commonGoodBean.getSharePromotionAmount());
        taskList.clear();
        if( goodsDetailBean.getGoodsGalleryUrls()!=null )
            taskList.addAll(goodsDetailBean.getGoodsGalleryUrls());
        goodDetailPicListVisible.setValue(taskList.size()>0);
        goodsDetailUrls.clear();
        goodsDetailUrls.add(goodsDetailBean.getGoodsImageUrl());
        bestBuyPrice.setValue(goodsDetailBean.getBestBuyPrice());
        goodsDes.setValue(goodsDetailBean.getGoodsName());
        promotionAmount.setValue(goodsDetailBean.getPromotionAmount());
        couponDiscount.setValue(goodsDetailBean.getCouponDiscount());
        goodsDesVisible.setValue(!TextUtils.isEmpty(goodsDetailBean.getGoodsDesc()));
        salesQuantityVisible.setValue(salesTipsVisible(goodsDetailBean));
        List<String> tHeadImageUrls = new ArrayList<>();
        List<String> goodsGalleryUrls = goodsDetailBean.getGoodsGalleryUrls();
        if (EmptyUtils.isEmpty(goodsGalleryUrls)) {
            //如果图集为空就用大图
            tHeadImageUrls.add(goodsDetailBean.getGoodsImageUrl());
        }else{
            //最多只展示6张图
            if (goodsGalleryUrls.size() > 6) {
                tHeadImageUrls.addAll(goodsGalleryUrls.subList(0,6));
            }else{
                tHeadImageUrls.addAll(goodsGalleryUrls);
            }
        }
        headImageUrls.setValue(tHeadImageUrls);
        if (goodsDetailBean.getPromotionAmount()>0&&goodsDetailBean.getCouponDiscount()>0){
            allVisible.setValue(true);
            returnMoneyVisible.setValue(false);
            discountCouponVisible.setValue(false);
        }else if (goodsDetailBean.getPromotionAmount()>0){
            allVisible.setValue(false);
            returnMoneyVisible.setValue(true);
            discountCouponVisible.setValue(false);
        }else if (goodsDetailBean.getCouponDiscount()>0){
            allVisible.setValue(false);
            returnMoneyVisible.setValue(false);
            discountCouponVisible.setValue(true);
        }else{
            allVisible.setValue(false);
            returnMoneyVisible.setValue(false);
            discountCouponVisible.setValue(false);
        }
        originalPrice.setValue("1000");

    }

    /**
     * Hidden for a null bean, a null or empty tip, or exactly "0". The comparison is on the exact
     * string, so "00" or " 0" still shows the sales count.
     */
    private boolean salesTipsVisible(GoodsDetailBean goodsDetailBean) {
        if(goodsDetailBean==null)
            return false;
        if(TextUtils.isEmpty(goodsDetailBean.getSalesTip()))
            return false;
        if("0".equals(goodsDetailBean.getSalesTip()))
            return false;
        return true;
    }


}
