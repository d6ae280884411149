/*
 * Connects the view and model of one screen. Load requests from the view reach the model
 * unchanged, and results from the model (a goods bean, then the end-of-load signal) are passed to
 * the view's contract.
 */
package com.prisalin.pinduoduo.activity;

import com.umeng.biz_res_com.bean.home.TodayFaddishGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class TodayFaddishPresenter extends BaseActivityPreseter<TodayFaddishActivity, TodayFaddishModel, TodayFaddishContract.Presenter> {
    @Override
    public TodayFaddishContract.Presenter getContract() {
        return new TodayFaddishContract.Presenter() {
            @Override
            public void getGoodsBean(String listId, int offset) {
                m.getContract().getGoodsBean(listId, offset);
            }

            @Override
            public void getfreePoastager(String listId, int offset) {
                m.getContract().getfreePoastager(listId,offset);
            }

            @Override
            public void goodsBean(TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean todayFaddishGoodsExResBean) {
                getView().getContract().goodsBean(todayFaddishGoodsExResBean);
            }

            @Override
            public void loadGoodsOver() {
                getView().getContract().loadGoodsOver();
            }

        };
    }

    @Override
    public TodayFaddishModel getModel() {
        // Each call builds a fresh model bound to this presenter; nothing here caches it.
        return new TodayFaddishModel(this);
    }
}
