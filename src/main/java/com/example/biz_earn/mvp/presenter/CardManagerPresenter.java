/*
 * Sits between ShopingCardManagerActivity and CardManagerModel. Page requests go down to the
 * model's contract, and the page data or null comes back up to the activity's contract unchanged.
 */
package com.example.biz_earn.mvp.presenter;

import com.example.biz_earn.bean.CardBean;
import com.example.biz_earn.mvp.CardManagerContract;
import com.example.biz_earn.mvp.ShopingCardManagerActivity;
import com.example.biz_earn.mvp.model.CardManagerModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class CardManagerPresenter extends BaseActivityPreseter<ShopingCardManagerActivity, CardManagerModel, CardManagerContract.Preseter>{

    private CardManagerContract.Preseter mPreseterContract = new CardManagerContract.Preseter() {
        @Override
        public void requestCardData(int orderStatus, int pageNum){
            m.getContract().requestCardData(orderStatus, pageNum);
        }

        @Override
        public void updateUi(CardBean.DataBean bean) {
            getView().getContract().updateUi(bean);
        }
    };

    @Override
    public CardManagerContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public CardManagerModel getModel() {
        // Builds a new model bound to this presenter on every call, so the model's callbacks reach
        // this presenter's contract.
        return new CardManagerModel(this);
    }
}
