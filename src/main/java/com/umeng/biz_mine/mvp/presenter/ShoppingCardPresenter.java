/*
 * Presenter for the shopping-card balance screen: it exposes an empty anonymous Preseter contract
 * to the base presenter and creates a new ShoppingCardModel bound to itself on every getModel
 * call.
 */
package com.umeng.biz_mine.mvp.presenter;

import com.umeng.biz_mine.mvp.ShoppingCardBalanceActivity;
import com.umeng.biz_mine.mvp.ShoppingCardContract;
import com.umeng.biz_mine.mvp.model.ShoppingCardModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

/**
 * 描述：购物卡
 */
public class ShoppingCardPresenter extends BaseActivityPreseter<ShoppingCardBalanceActivity, ShoppingCardModel, ShoppingCardContract.Preseter> {
    ShoppingCardContract.Preseter mPresenter = new ShoppingCardContract.Preseter() {
    };


    @Override
    public ShoppingCardContract.Preseter getContract() {
        return mPresenter;
    }

    @Override
    public ShoppingCardModel getModel() {
        return new ShoppingCardModel(this);
    }
}
