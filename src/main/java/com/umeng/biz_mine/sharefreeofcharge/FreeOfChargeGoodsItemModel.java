/*
 * Row view model for one free goods item: the constructor copies the sales count, name and
 * promotion image URL from the bean into LiveData that the row layout binds to. The sales count is
 * shortened into 万 units for display, and a command hands the bean on as a jump-to-detail message.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FreeOfChargeGoodsItemModel extends BaseViewModel {

    private final FreeGoodsListResponse.RecordsBean recordsBean;

    public FreeOfChargeGoodsItemModel(@NonNull Application application, FreeGoodsListResponse.RecordsBean bean) {
        super(application);
        recordsBean = bean;
        String s = bean.getSalesTip();
        int count = 0;
        // A sales tip that is null or not a plain integer throws NumberFormatException and leaves
        // count at 0, so the row shows "0".
        try {
            count = Integer.parseInt(s);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        // postValue delivers later on the main thread, so observers first see the field defaults
        // and then these values; this also lets the constructor run off the main thread.
        salesTip.postValue(getFormatSalesCount(count));
        goodsName.postValue(bean.getGoodsName());
        imageUrl.postValue(bean.getGoodsPromotionImageUrl());
    }

    public final MutableLiveData<String> salesTip = new MutableLiveData<>("0");
    public final MutableLiveData<String> goodsName = new MutableLiveData<>("");
    public final MutableLiveData<String> imageUrl = new MutableLiveData<>("");


    /**
     * One million or more is cut to whole 万 (1,234,567 → 123万); from 10,000 an exact multiple
     * shows whole (20,000 → 2万), otherwise one decimal rounded half up (12,345 → 1.2万, 12,500 →
     * 1.3万, 19,999 → 2.0万); smaller or negative counts show unchanged. Dividing by 10000 always
     * gives a terminating decimal, so divide needs no scale here.
     */
    private String getFormatSalesCount(int num) {
        if (num >= 1000000) {
            int temp = num / 10000;
            return temp + "万";
        }

        if (num >= 10000) {
            if (num % 10000 == 0) {
                return num / 10000 + "万";
            } else {
                BigDecimal bigDecimal = new BigDecimal(num);
                BigDecimal result = bigDecimal.divide(new BigDecimal("10000"));
                DecimalFormat formater = new DecimalFormat("0.0");
                formater.setRoundingMode(RoundingMode.HALF_UP);
                String formatNum = formater.format(result);
                return formatNum + "万";
            }

        }
        return num + "";
    }


    public BindingCommand toGoodsDetailActivity = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (recordsBean == null) {
                return;
            }
            // Instead of navigating directly, it pushes a MessageModel of type
            // MINE_JUMP_GOODS_DETAIL_ACTIVITY carrying the bean through PushUtils.
            PushUtils.pushMessage(new MessageModel(MessageModel.MINE_JUMP_GOODS_DETAIL_ACTIVITY, recordsBean));
        }
    });
}
