/*
 * View model for one photo slot of the five-star-review rebate task, built from one
 * RebateDetail.ImgListBean. init copies the bean's image, reward and status into LiveData fields
 * and registers an observer that recomputes the take-photo, delete and replace flags whenever
 * image changes. The bean's status decides the badge drawable and whether the slot is locked.
 * rootFailed is set by the parent view model before init is called. The binding commands open
 * preview dialogs, request a photo through a pushed message, or clear the image.
 */
package com.prisalin.biz_order.activity.goodreputationreturncash;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.github.codesniper.poplayer.PopLayerView;
import com.github.codesniper.poplayer.config.LayerConfig;
import com.github.codesniper.poplayer.pop.PopManager;
import com.github.codesniper.poplayer.pop.PopType;
import com.github.codesniper.poplayer.pop.Popi;
import com.umeng.biz_res_com.bean.order.request.GoodReputationImageItem;
import com.umeng.biz_res_com.bean.order.response.RebateDetail;
import com.umeng.biz_res_com.dialog.BigPhotoPreviewDialog;
import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.AppManager;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.dialog.SimpleDialogLayerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class GoodReputationItemViewModel extends BaseViewModel<BaseModel> {

    /**
     * Drawable resource id for the status badge; chosen by setStateRes from the bean status.
     */
    public final MutableLiveData<Integer> stateRes = new MutableLiveData<>();

    /**
     * The default title is replaced in init by the title the parent assigned to the bean.
     */
    public final MutableLiveData<String> rewordTitle = new MutableLiveData<>("韵达快递单号");
    public final MutableLiveData<String> rewordString = new MutableLiveData<String>("0");
    /**
     * The status badge shows unless the bean status is -1; a newly picked File hides it while the
     * item is under review.
     */
    public final MutableLiveData<Boolean> stateIvVisible = new MutableLiveData<>(false);
    /**
     * These three flags are written only by the image observer registered in init, using set so
     * bindings update at once.
     */
    public final ObservableField<Boolean> deleteIvVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> replaceIvVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> takePhotoEnable = new ObservableField<>(true);


    /**
     * Holds a server URL String, a File for a newly taken photo, or null when the slot is empty.
     */
    public final MutableLiveData<Object> image = new MutableLiveData<>();


    /**
     * Keeps the server URL from init even after image is replaced by a new File.
     */
    public String preImageUrl = "";

    public BindingCommand showBigPhoto;
    public BindingCommand showSamplePhoto;
    public BindingCommand addPhoto;
    public BindingCommand deletePhoto;

    /**
     * Drawable resource id of the example photo; the parent assigns it after construction, and
     * showSamplePhoto shows it.
     */
    public int imageSample;
    RebateDetail.ImgListBean imgListBean;
    /**
     * True when the parent found slot 0 failed review; the observer then locks this slot whatever
     * its own status.
     */
    public boolean rootFailed;

    public GoodReputationItemViewModel(Application application, RebateDetail.ImgListBean imgListBean) {
        super(application);
        this.imgListBean = imgListBean;
        showBigPhoto = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null) {
                    return;
                }
                List<Object> photos = new ArrayList<>();
                // An empty slot has nothing to preview, so no dialog is queued.
                if (image.getValue() == null) {
                    return;
                }
                photos.add(image.getValue());

                BigPhotoPreviewDialog bigPhotoPreviewDialog = new BigPhotoPreviewDialog(activity, photos);
                PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(bigPhotoPreviewDialog));
                // The preview is queued in PopManager as a dialog with id and priority 11 rather
                // than shown directly.
                Popi mUpgradePopi1 = new Popi.Builder().setmPopType(PopType.DIALOG).setmPopId(11).setmPriority(11).setmCancelType(LayerConfig.TRIGGER_CANCEL).setLayerView(mLayerView).build();
                PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
            }
        });

        showSamplePhoto = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null) {
                    return;
                }
                List<Object> photos = new ArrayList<>();
                // The resource id itself is passed as the photo to show.
                photos.add(imageSample);

                BigPhotoPreviewDialog bigPhotoPreviewDialog = new BigPhotoPreviewDialog(activity, photos);
                PopLayerView mLayerView = new PopLayerView(activity, new SimpleDialogLayerImpl(bigPhotoPreviewDialog));
                Popi mUpgradePopi1 = new Popi.Builder().setmPopType(PopType.DIALOG).setmPopId(11).setmPriority(11).setmCancelType(LayerConfig.TRIGGER_CANCEL).setLayerView(mLayerView).build();
                PopManager.getInstance(activity).pushToQueue(mUpgradePopi1);
            }
        });

        addPhoto = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Passes this item along with the TAKE_PHOTO message, so whoever handles it can
                // write the chosen File into this item's image.
                PushUtils.pushMessage(new MessageModel(MessageModel.TAKE_PHOTO, GoodReputationItemViewModel.this));
            }
        });

        deletePhoto = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Setting null makes the observer enable taking a photo again unless the slot is
                // locked.
                image.postValue(null);
            }
        });
    }

    /**
     * Must run after setRootFailed and after imageSample is set; the parent does both in that
     * order.
     */
    public void init() {
        preImageUrl = imgListBean.getImgUrl();
        image.postValue(imgListBean.getImgUrl());
        // LiveData.observeForever must be called on the main thread, while the parent calls init
        // from its io-scheduled mapping, so the registration is posted through handler.
        handler.post(() -> {
            image.observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    // 审核已结束、任务1失败或任务1审核中时不可操作
                    if (checkFaild() || checkSuccess() || isRootFailed() || (imgListBean.getLocation() == 1 && checking())) {
                        deleteIvVisible.set(false);
                        takePhotoEnable.set(false);
                        replaceIvVisible.set(false);
                    } else if (checking()) {
                        replaceIvVisible.set(true);
                        deleteIvVisible.set(false);
                        takePhotoEnable.set(false);
                        if (o != null && o instanceof File) {
                            stateIvVisible.postValue(false);
                        }
                    } else {
                        replaceIvVisible.set(false);
                        if (o == null) {
                            deleteIvVisible.set(false);
                            takePhotoEnable.set(true);
                        } else {
                            deleteIvVisible.set(true);
                            takePhotoEnable.set(false);
                        }
                    }
                }
            });
        });
        // The amount in imgMoney is turned into the display string by YdUtils.
        rewordString.postValue(YdUtils.m2YuanByIntForInt(imgListBean.getImgMoney(), false));
        rewordTitle.postValue(imgListBean.getRewordTitle());
        stateIvVisible.postValue(imgListBean.getStatus() != -1);
        image.postValue(imgListBean.getImgUrl());
        // Status 4 and 5 have their own badges; every other status, including -1, gets the
        // checking badge.
        setStateRes();
    }

    public boolean isRootFailed() {
        return rootFailed;
    }

    public void setRootFailed(boolean rootFailed) {
        this.rootFailed = rootFailed;
    }

    /**
     * Reads image as a String, so commitGoodReputation must already have replaced any uploaded
     * File with its returned URL.
     */
    public GoodReputationImageItem createCommitItem() {
        GoodReputationImageItem goodReputationImageItem = new GoodReputationImageItem();
        goodReputationImageItem.setId(imgListBean.getId());
        goodReputationImageItem.setLocation(imgListBean.getLocation());
        goodReputationImageItem.setLocOrderId(imgListBean.getLocOrderId());
        goodReputationImageItem.setImgUrl((String) image.getValue());
        return goodReputationImageItem;
    }


    private void setStateRes() {
        if (imgListBean.getStatus() == 4) {
            stateRes.postValue(R.drawable.order_good_reputation_check_failed);
        } else if (imgListBean.getStatus() == 5) {
            stateRes.postValue(R.drawable.order_good_reputation_check_succes);
        } else {
            stateRes.postValue(R.drawable.order_good_reputation_checking);

        }
    }


    public boolean checkFaild() {
        return imgListBean.getStatus() == 4;
    }

    public boolean checkSuccess() {
        return imgListBean.getStatus() == 5;
    }

    /**
     * Statuses 1, 2 and 3 all count as under review.
     */
    public boolean checking() {
        return 1 <= imgListBean.getStatus() && imgListBean.getStatus() <= 3;
    }
}
