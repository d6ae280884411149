/*
 * Turns the free-order goods record passed in at construction into bindable screen state, with no
 * network call. The constructor stores the record, wires the scroll command and then runs loadData
 * once. loadData copies the record's fields into the LiveData fields and the observable image
 * list. The scroll consumer stays active afterwards and toggles the back-to-top button as the page
 * scrolls.
 */
package com.umeng.biz_res_com.freeorder;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.binding.viewadapter.scrollview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FreeOrderGoodsDetailViewModel extends BaseViewModel<BaseModel> {
    
    /**
     * Full gallery list bound through itemBinding; loadData clears it before refilling, so a
     * repeated call would not leave duplicates.
     */
    public ObservableArrayList<String> taskList= new ObservableArrayList<>();
    public final MutableLiveData<Boolean> initSuccess= new MutableLiveData(false);
    public final MutableLiveData<Boolean> toTopButtonVisible= new MutableLiveData(false);
    public final MutableLiveData<Boolean> goodsDesVisible= new MutableLiveData(false);
    public final MutableLiveData<Long> originalPrice= new MutableLiveData( 0L );
    public final MutableLiveData<Integer> mFreeOrderNumber= new MutableLiveData<>();
    public final MutableLiveData<String> goodsDesc= new MutableLiveData( );
    public final MutableLiveData<String> goodsName= new MutableLiveData( );
    public final MutableLiveData<String> materialUrl= new MutableLiveData( );
    public final MutableLiveData<List<String>> headImageUrls= new MutableLiveData( );

    /**
     * Each taskList entry is inflated with biz_item_goods_detail, and the string is bound to that
     * layout's viewModel variable.
     */
    public final ItemBinding itemBinding = ItemBinding.of(BR.viewModel, R.layout.biz_item_goods_detail);
    public BindingCommand onScrollChangeCommand;
    public BindingConsumer onScrollChangeConsumer = new BindingConsumer<ViewAdapter.NestScrollDataWrapper>() {

        @Override
        public void call(ViewAdapter.NestScrollDataWrapper nestScrollDataWrapper) {
            // Integer division sets the threshold: on a 1920 px tall screen it is 960, so scrollY
            // 960 shows the button and 959 hides it.
            toTopButtonVisible.setValue(nestScrollDataWrapper.scrollY >= ScreenUtils.getScreenHeight() / 2);
        }
    };
    /**
     * Must be non-null, because loadData dereferences it without a check.
     */
    FreeGoodsListResponse.RecordsBean freeOrderGoodDetailBean;

    public FreeOrderGoodsDetailViewModel(Application application,FreeGoodsListResponse.RecordsBean freeOrderGoodDetailBean) {
        super(application, null);
        this.freeOrderGoodDetailBean=freeOrderGoodDetailBean;
        // Field initializers run before the constructor body, so onScrollChangeConsumer is already
        // set when the command wraps it.
        onScrollChangeCommand = new BindingCommand(onScrollChangeConsumer);
        // Runs synchronously, and the setValue calls inside require the constructor to run on the
        // main thread.
        loadData();

    }

    private void loadData() {
        // postValue applies later on the main thread, so initSuccess turns true only after the
        // synchronous setValue calls below are done.
        initSuccess.postValue(true);
        taskList.clear();
        if( freeOrderGoodDetailBean.getGoodsImageUrlList()!=null )
            taskList.addAll(freeOrderGoodDetailBean.getGoodsImageUrlList());

        List<String> tHeadImageUrls = new ArrayList<>();
        List<String> goodsImageUrlList = freeOrderGoodDetailBean.getGoodsImageUrlList();
        String goodsPromotionImageUrl = freeOrderGoodDetailBean.getGoodsPromotionImageUrl();
        // A null or empty gallery with a promotion image gives a one-image header, and a 9-image
        // gallery gives its first 6. An empty gallery with no promotion image leaves the header
        // empty, and so does a null gallery with no promotion image.
        if (EmptyUtils.isEmpty(goodsImageUrlList) && goodsPromotionImageUrl != null) {
            //如果图集为空就用大图
            tHeadImageUrls.add(goodsPromotionImageUrl);

        } else if (goodsImageUrlList != null) {
            //最多只展示6张图
            if (goodsImageUrlList.size() > 6) {
                // subList is a view into the record's list; addAll copies its six elements into
                // the new list.
                tHeadImageUrls.addAll(goodsImageUrlList.subList(0, 6));
            } else {
                tHeadImageUrls.addAll(goodsImageUrlList);
            }
        }
        headImageUrls.setValue(tHeadImageUrls);
        try {
            // A null or non-numeric salesTip throws NumberFormatException and falls back to 0; for
            // example "12" gives 12.
            mFreeOrderNumber.setValue(Integer.parseInt(freeOrderGoodDetailBean.getSalesTip()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mFreeOrderNumber.setValue(0);
        }

        String goodsDescription = freeOrderGoodDetailBean.getGoodsDescription();
        // An empty or null description hides the section, and goodsDesc is set to "" so the
        // binding never receives null.
        goodsDesVisible.setValue(!TextUtils.isEmpty(goodsDescription));
        originalPrice.setValue(freeOrderGoodDetailBean.getMarketPrice());
        goodsDesc.setValue(TextUtils.isEmpty(goodsDescription)?"":goodsDescription);
        // When the URL is empty, materialUrl keeps its prior value, which is null on first load.
        if (!TextUtils.isEmpty(freeOrderGoodDetailBean.getMaterialUrl())) {
            materialUrl.setValue(freeOrderGoodDetailBean.getMaterialUrl());
        }
        goodsName.setValue(TextUtils.isEmpty(freeOrderGoodDetailBean.getGoodsTitle())?"":freeOrderGoodDetailBean.getGoodsTitle());
    }
}
