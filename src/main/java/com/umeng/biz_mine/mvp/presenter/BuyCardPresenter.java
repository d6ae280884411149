/*
 * Presenter for the card-purchase screen: it gives the base presenter a contract whose loading and
 * message callbacks do nothing, and supplies a BuyCardModel tied to itself.
 */
package com.umeng.biz_mine.mvp.presenter;

import com.umeng.biz_mine.mvp.BuyCardActivity;
import com.umeng.biz_mine.mvp.BuyCardContract;
import com.umeng.biz_mine.mvp.model.BuyCardModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

/**
 * 描述：购卡
 */
public class BuyCardPresenter extends BaseActivityPreseter<BuyCardActivity, BuyCardModel, BuyCardContract.Presenter> {
    BuyCardContract.Presenter mPresenter = new BuyCardContract.Presenter() {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String msg) {

        }
    };


    @Override
    public BuyCardContract.Presenter getContract() {
        return mPresenter;
    }

    @Override
    public BuyCardModel getModel() {
        // Each call builds a new model bound to this presenter, so a caller that needs one shared
        // model must keep the first result.
        return new BuyCardModel(this);
    }
}
