/*
 * Model for the shopping-card screen: the constructor forwards the presenter to BaseModel, and
 * getContract always returns the same member-less ShoppingCardContract.Model instance.
 */
package com.umeng.biz_mine.mvp.model;

import com.umeng.biz_mine.mvp.ShoppingCardContract;
import com.umeng.biz_mine.mvp.presenter.ShoppingCardPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class ShoppingCardModel extends BaseModel<ShoppingCardPresenter, ShoppingCardContract.Model> {
    private ShoppingCardContract.Model mModel = new ShoppingCardContract.Model() {
    };

    public ShoppingCardModel(ShoppingCardPresenter shoppingCardPresenter) {
        super(shoppingCardPresenter);
    }

    @Override
    public ShoppingCardContract.Model getContract() {
        return mModel;
    }
}
