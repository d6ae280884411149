/*
 * Relays between TaoBaoFragment and its module: fetch requests are passed to the model, and goods
 * and completion calls are passed to the view. Each relay is wrapped, so any exception thrown on
 * the way, including when no view is returned, is printed instead of propagated.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class TaoBaoTodayHotPresenter extends BaseFragmentPreseter<TaoBaoFragment, TaoBaoTodayHotModule, TaoBaoTodayHotContract.Presenter> {

    @Override
    public TaoBaoTodayHotContract.Presenter getContract() {
        return new TaoBaoTodayHotContract.Presenter() {
            @Override
            public void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean) {
                try {
                    getView().getContract().setGoods(wphGoodsExResBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void loadGoodsOver() {
                try {
                    getView().getContract().loadGoodsOver();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void getGoodsByOpt(int listId, int optId, int page, String tbCategoryId, String tbKey) {
                try {
                    m.getContract().getGoodsByOpt(listId,optId,page,tbCategoryId,tbKey);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public TaoBaoTodayHotModule getModel() {
        // Every call creates a new module bound to this presenter.
        return new TaoBaoTodayHotModule(this);
    }
}
