package com.umeng.biz_mine.sharefreeofcharge;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.databinding.MineFragmentFreeOfChargeGoodsBinding;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseMvvmFragment;

/**
 * One tab of free goods in the free-order activity. Built by route path with the arguments
 * "activityId", "tabName" and "tabId"; the list is loaded once when the tab is first created, and
 * again after canLoadData and getData.
 */
@Route(path = "/mine/free_of_charge_goods_list_fragment")
public class FreeOfChargeGoodsFragment extends BaseMvvmFragment<MineFragmentFreeOfChargeGoodsBinding, FreeOfChargeGoodsListViewModel> {

    private String activityId;
    private String tabName;
    private int tabId;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_free_of_charge_goods;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            activityId = arguments.getString("activityId");
            tabName = arguments.getString("tabName");
            tabId = arguments.getInt("tabId");
        }
    }

    @Override
    public FreeOfChargeGoodsListViewModel initViewModel() {
        return new FreeOfChargeGoodsListViewModel(Utils.getApp(), activityId, tabId, tabName);
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    /**
     * Allows the next getData to fetch the list again.
     */
    public void canLoadData() {
        if (viewModel != null) {
            viewModel.setCanLoad(true);
        }
    }

    public void getData() {
        if (viewModel != null) {
            viewModel.getFreeOfChargeGoodsList();
        }
    }

    /**
     * Up to two goods of this tab for the leave-confirmation dialog, or null when none are loaded.
     */
    public List<FreeGoodsListResponse.RecordsBean> getRandomFreeGoods() {
        if (viewModel == null) {
            return null;
        }
        return viewModel.getRandomFreeGoods();
    }
}
