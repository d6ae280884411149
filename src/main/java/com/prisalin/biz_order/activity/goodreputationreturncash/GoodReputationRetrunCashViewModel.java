/*
 * Screen-level view model for the five-star-review rebate of one order. getGoodReputationDetail
 * fetches the rebate detail on the io thread, turns its image map into three
 * GoodReputationItemViewModel slots chosen by key, marks every slot rootFailed when slot 0 has
 * failed, and replaces taskList on the main thread. commitGoodReputation uploads each slot whose
 * image is an existing local File, writes the returned URLs back into those slots by index, then
 * submits every slot with an image and reloads the detail on success. Both flows show a progress
 * dialog while running and show parsed error text on failure.
 */
package com.prisalin.biz_order.activity.goodreputationreturncash;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.bean.file.response.FilePathListResponse;
import com.umeng.biz_res_com.bean.file.response.FilePathResponse;
import com.umeng.biz_res_com.bean.order.request.GoodReputationImageItem;
import com.umeng.biz_res_com.bean.order.request.GoodReputationSaveBean;
import com.umeng.biz_res_com.bean.order.request.RebateDetailRequest;
import com.umeng.biz_res_com.bean.order.response.RebateDetail;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.PindduoduoItemsBean;
import com.prisalin.network.LaShouGouApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseObjectResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ErrorParser;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodReputationRetrunCashViewModel extends BaseViewModel<BaseModel> {


    /**
     * Image map keys: the first goes to slot 0, the second to slot 1, and any other key to slot 2.
     */
    public static final String first = "comment_rebate_amount_1";
    public static final String second = "comment_rebate_amount_2";
    public static final String third = "comment_rebate_amount_3";

    /**
     * Read and unboxed by canCommit; starts false, so commit is refused until something sets it
     * true.
     */
    public final MutableLiveData<Boolean> enableCommit = new MutableLiveData<>(false);

    /**
     * Each taskList entry is bound to the item layout as its viewModel variable.
     */
    public final ItemBinding itemBinding = ItemBinding
            .of(BR.viewModel, R.layout.order_good_reputation_retrun_cash_item);

    private MutableLiveData<PindduoduoItemsBean.RecordsBean> recordsBeanMutableLiveData = new MutableLiveData<>();

    public BindingCommand commit;


    /**
     * Becomes true after a successful load and false after a failed one.
     */
    public MutableLiveData<Boolean> rootViewVisible = new MutableLiveData<>(false);

    /**
     * Index in this list is the slot position 0 to 2 set in getGoodReputationDetail.
     */
    public ObservableArrayList<GoodReputationItemViewModel> taskList = new ObservableArrayList<>();

    public PindduoduoItemsBean.RecordsBean recordsBean;

    /**
     * Message canCommit shows when it refuses; empty until assigned.
     */
    public String notEnableCommitTip = "";


    public GoodReputationRetrunCashViewModel(Application application, PindduoduoItemsBean.RecordsBean recordsBean) {
        super(application, null);
        this.getUC();
        this.recordsBean = recordsBean;
        recordsBeanMutableLiveData.postValue(recordsBean);

        commit = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                commitGoodReputation();
            }
        });
    }

    public void getGoodReputationDetail() {
        RebateDetailRequest rebateDetailRequest = new RebateDetailRequest("" + recordsBean.getLocOrderId());
        Observable<BaseObjectResponse<RebateDetail>> observable = LaShouGouApi.getOrderService().getRebateDetail(rebateDetailRequest);
        Disposable disposable = observable.doOnNext(new Consumer<BaseObjectResponse<RebateDetail>>() {
            @Override
            public void accept(BaseObjectResponse<RebateDetail> rebateDetailBaseObjectResponse) throws Exception {
                // An exception thrown here skips the mapping and reaches the error consumer below.
                rebateDetailBaseObjectResponse.validate(rebateDetailBaseObjectResponse);
            }
        }).map(new Function<BaseObjectResponse<RebateDetail>, ObservableArrayList<GoodReputationItemViewModel>>() {
            @Override
            public ObservableArrayList<GoodReputationItemViewModel> apply(BaseObjectResponse<RebateDetail> rebateDetailBaseObjectResponse) throws Exception {
                RebateDetail rebateDetail = rebateDetailBaseObjectResponse.getData();
                Map<String, RebateDetail.ImgListBean> list = rebateDetail.getImgList();
                ObservableArrayList<GoodReputationItemViewModel> itemViewModels = new ObservableArrayList<>();
                // Three null placeholders let set(positon, …) place items by key, whatever order
                // the map iterates in.
                for (int i = 0; i < 3; i++) {
                    itemViewModels.add(null);
                }
                RebateDetail.ImgListBean imgListBean;
                // Example: key comment_rebate_amount_2 sets slot 1, the title for the
                // signed-delivery review and the order_sample3_icon sample.
                for (String key : list.keySet()) {
                    imgListBean = list.get(key);
                    int imageSample;
                    int positon;
                    if (first.equals(key)) {
                        positon = 0;
                        imageSample = R.drawable.order_sample1_icon;
                        imgListBean.setRewordTitle("韵达快递单号");
                    } else if (second.equals(key)) {
                        positon = 1;
                        imgListBean.setRewordTitle("签代收5星好评");
                        imageSample = R.drawable.order_sample3_icon;
                    } else {
                        positon = 2;
                        imgListBean.setRewordTitle("物流5星好评");
                        imageSample = R.drawable.order_sample2_icon;
                    }
                    // The item view model is built with a null Application.
                    GoodReputationItemViewModel goodReputationItemViewModel = new GoodReputationItemViewModel(null, imgListBean);
                    goodReputationItemViewModel.imageSample = imageSample;
                    itemViewModels.set(positon, goodReputationItemViewModel);
                }
                GoodReputationItemViewModel goodReputationItemViewModel = itemViewModels.get(0);
                // A status of 4 on slot 0 locks all three slots through rootFailed.
                boolean rootFailed = goodReputationItemViewModel.checkFaild();
                for (GoodReputationItemViewModel item : itemViewModels) {
                    item.setRootFailed(rootFailed);
                    // setRootFailed comes before init so the image observer already sees the flag.
                    item.init();
                }
                return itemViewModels;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable1 ->
                showDialog()).doFinally(() -> dismissDialog()).subscribe(o -> {
            // The list is replaced as a whole, so a reload after commit shows the new statuses.
            taskList.clear();
            taskList.addAll(o);
            rootViewVisible.postValue(true);

            if (taskList.get(0).isRootFailed()) {
                showLongMsg("任务1未识别有效运单号，无法上传新图片~");
            }

        }, (Throwable throwable) -> {
            rootViewVisible.postValue(false);
            String parse = ErrorParser.parse(throwable);
            showMsg(parse);
        });
        addSubscribe(disposable);
    }

    private void mockImgListBean(RebateDetail.ImgListBean imgListBean) {
        long location = imgListBean.getLocation();
        imgListBean.setImgComment("省和失败");
        if (location == 1) {
            imgListBean.setStatus(4);
            imgListBean.setImgUrl("dddd");
        } else if (location == 2) {
            imgListBean.setStatus(location);
            imgListBean.setImgUrl("dddd");
        } else {
            imgListBean.setStatus(5);
        }
    }


    /**
     * 提交五星好评
     */
    private void commitGoodReputation() {
        // parts and itemViewModels are filled together, so index i of one matches index i of the
        // other.
        List<MultipartBody.Part> parts = new ArrayList<>();
        List<GoodReputationItemViewModel> itemViewModels = new ArrayList();
        for (int i = 0; i < taskList.size(); i++) {
            GoodReputationItemViewModel goodReputationItemViewModel = taskList.get(i);
            Object value = goodReputationItemViewModel.image.getValue();
            // String URLs are already on the server; they are not uploaded again but are still
            // sent by getUploadUrlsObservable.
            if (EmptyUtils.isNotEmpty(value) && value instanceof File) {
                File file = (File) value;
                if (FileUtils.isFileExists(file)) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                    parts.add(body);
                    itemViewModels.add(goodReputationItemViewModel);
                }
            }
        }
        Observable<BaseResponse> observable;
        // With no new files the save request is sent directly, without an upload step.
        if (parts.isEmpty()) {
            observable = getUploadUrlsObservable();
        } else {
            Observable<FilePathListResponse> filePathListResponseObservable = LaShouGouApi.getFileUploadService().uploadFiles(parts);

            observable = filePathListResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<FilePathListResponse, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(FilePathListResponse filePathListResponse) throws Exception {
                            filePathListResponse.validate(filePathListResponse);
                            List<FilePathResponse> filePathResponses = filePathListResponse.getData();
                            // URLs are paired by index: if slots 0 and 2 have new files, response
                            // 0 goes to slot 0 and response 1 to slot 2.
                            for (int i = 0; i < filePathResponses.size(); i++) {
                                GoodReputationItemViewModel goodReputationItemViewModel = itemViewModels.get(i);
                                // This runs on the main thread after observeOn, so setValue fires
                                // each item's image observer at once.
                                goodReputationItemViewModel.image.setValue(filePathResponses.get(i).getUrl());
                            }
                            return getUploadUrlsObservable();
                        }
                    });

        }

        // Checks the save response; an exception here goes to the error consumer instead of the
        // reload.
        Disposable disposable = observable.doOnNext((baseResponse) -> {
            BaseResponse baseObjectResponse = (BaseResponse) baseResponse;
            baseObjectResponse.validate(baseObjectResponse);
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable1 ->
                showDialog("上传中")).doFinally(() -> dismissDialog()).subscribe((baseResponse) -> {
            // A successful save reloads the detail so statuses and badges come from the server.
            getGoodReputationDetail();
        }, (Throwable throwable) -> {
            String parse = ErrorParser.parse(throwable);
            showMsg(parse);
        });
        addSubscribe(disposable);
    }

    /**
     * Sends only slots with a non-null image, one item each built by createCommitItem.
     */
    private Observable<BaseResponse> getUploadUrlsObservable() {
        List<GoodReputationImageItem> goodReputationImageItems = new ArrayList<>();
        for (GoodReputationItemViewModel itemViewModel : taskList) {
            if (itemViewModel.image.getValue() != null) {
                GoodReputationImageItem commitItem = itemViewModel.createCommitItem();
                goodReputationImageItems.add(commitItem);
            }
        }
        GoodReputationSaveBean goodReputationSaveBeanion = new GoodReputationSaveBean();
        goodReputationSaveBeanion.setImageInfos(goodReputationImageItems);
        // The order id is taken from the first item sent, so at least one slot must have an image.
        goodReputationSaveBeanion.setLocOrderId(goodReputationImageItems.get(0).getLocOrderId());
        Observable<BaseResponse> baseResponseObservable = LaShouGouApi.getOrderService().commitGoodReputation(goodReputationSaveBeanion).subscribeOn(Schedulers.io());
        return baseResponseObservable;
    }


    /**
     * Runs the same path as the bound commit command.
     */
    public void commit() {
        commit.execute();
    }

    public boolean canCommit() {
        // Only slot 0 is checked for an image; slots 1 and 2 may be empty.
        GoodReputationItemViewModel viewModel = taskList.get(0);
        MutableLiveData<Object> image = viewModel.image;
        if (enableCommit.getValue() && image.getValue() != null) {
            return true;
        } else {
            showMsg(notEnableCommitTip);
            return false;
        }

    }

}
