/*
 * Connects fragment and module: calls meant for the view are forwarded to the fragment's contract,
 * and the goods query is forwarded to the module's contract. Each forward is wrapped so that any
 * exception is printed and swallowed instead of reaching the caller, such as the module's network
 * callback. getModel creates the module and passes it this presenter, which the module then uses
 * to call back.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class WphTodayHotPresenter extends BaseFragmentPreseter<WphTodayHotFragment, WphTodayHotModule, WphTodayHotContract.Presenter> {
    @Override
    public WphTodayHotContract.Presenter getContract() {
        // A new contract object on each call; it holds no state, it only forwards.
        return new WphTodayHotContract.Presenter() {

            @Override
            public void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean) {
                try {
                    getView().getContract().setGoods(wphGoodsExResBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadGoodsOver() {
                try {
                    getView().getContract().loadGoodsOver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getGoodsByOpt(int channelType, String fieldName, int order, int page, String sortType) {
                try {
                    m.getContract().getGoodsByOpt(channelType, fieldName, order, page, sortType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public WphTodayHotModule getModel() {
        return new WphTodayHotModule(this);
    }


}
