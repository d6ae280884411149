/*
 * Relays between the today-hot view and its module: fetch requests go to the model, and results
 * and completion calls go back to the view. Results are dropped when no view is attached, so a
 * response that arrives after the view is gone does nothing.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.PddGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class PddTodayHotPresenter extends BaseFragmentPreseter<PddTodayHotFragment, PddTodayHotModule, PddTodayHotContract.Presenter> {
    @Override
    public PddTodayHotContract.Presenter getContract() {
        return new PddTodayHotContract.Presenter() {
            
            @Override
            public void setGoods(PddGoodsExRes.PddGoodsExResBean pddGoodsExResBean) {
                if(getView()==null)return;
                getView().getContract().setGoods(pddGoodsExResBean);
            }
            
            @Override
            public void loadGoodsOver() {
                if(getView()==null)return;
                getView().getContract().loadGoodsOver();
            }
            
            @Override
            public void getGoodsByOpt(String listId, int optId, int page) {
                m.getContract().getGoodsByOpt(listId,optId,page);
            }
        };
    }
    
    @Override
    public PddTodayHotModule getModel() {
        // Each call builds a new module bound to this presenter.
        return new PddTodayHotModule(this);
    }
}
