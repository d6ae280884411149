/*
 * Relays calls between SellWellActivity's View contract and SellWellModel: list requests go to the
 * model, and pages and loading signals go back to the view. Each call that touches the view
 * returns early when getView() returns null. getSellWellList shows loading before the request,
 * while getTodaySeriousSelect forwards straight to the model. getModel builds a new SellWellModel
 * bound to this presenter on each call.
 */
package com.prisalin.pinduoduo.sell_well;

import com.umeng.biz_res_com.bean.RecommentBean;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class SellWellPreseter extends BaseActivityPreseter<SellWellActivity, SellWellModel, SellWellContract.Preseter> {
    @Override
    public SellWellContract.Preseter getContract() {
        return new SellWellContract.Preseter() {
            @Override
            public void getSellWellList(String limit,String offset,String listId) {
                if (getView() == null) return;
                getView().getContract().showLoading();
                m.getContract().getSellWellList(limit,offset,listId);
            }

            @Override
            public void getTodaySeriousSelect(String limit,String offset,String listId) {
                m.getContract().getTodaySeriousSelect(limit,offset,listId);
            }

            @Override
            public void showList(RecommentBean.DataBean sellWellExResBean) {
                if (getView() == null) return;
                // Loading is hidden before the page is passed on, so the view handles rows with
                // the indicator already off.
                getView().getContract().hideLoading();
                getView().getContract().showList(sellWellExResBean);
            }

            @Override
            public void hideLoading() {
                if (getView() == null) return;
                getView().getContract().hideLoading();
            }

            @Override
            public void showLoading() {
                if (getView() == null) return;
                getView().getContract().showLoading();
            }

            @Override
            public void loadGoodsOver() {
                if (getView() == null) return;
                getView().getContract().loadGoodsOver();
            }
        };
    }

    @Override
    public SellWellModel getModel() {
        return new SellWellModel(this);
    }
}
