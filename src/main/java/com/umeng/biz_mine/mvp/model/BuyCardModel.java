/*
 * Model for the buy-card screen: it hands the presenter to BaseModel and exposes an empty
 * BuyCardContract.Model through getContract.
 */
package com.umeng.biz_mine.mvp.model;

import com.umeng.biz_mine.mvp.BuyCardContract;
import com.umeng.biz_mine.mvp.presenter.BuyCardPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class BuyCardModel extends BaseModel<BuyCardPresenter, BuyCardContract.Model> {
    private BuyCardContract.Model mModel = new BuyCardContract.Model() {
    };

    public BuyCardModel(BuyCardPresenter mPresenter) {
        super(mPresenter);
    }

    @Override
    public BuyCardContract.Model getContract() {
        return mModel;
    }
}
