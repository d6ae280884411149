/*
 * Sits between JdTodayHotFragment and JdTodayHotModule: the view-side calls go to the fragment's
 * contract, and getGoodsByOpt goes to the module. Each forward catches and prints its exceptions,
 * so a failure in one layer does not reach the caller.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class JdTodayHotPresenter extends BaseFragmentPreseter<JdTodayHotFragment,  JdTodayHotModule,
        JdTodayHotContract.Presenter> {

    //进行关联
    @Override
    public JdTodayHotContract.Presenter getContract() {

        return new JdTodayHotContract.Presenter() {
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
            public void getGoodsByOpt(final int listId, final int optId,final int page) {
                try {
                    m.getContract().getGoodsByOpt(listId,optId,page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    //初始化
    @Override
    public JdTodayHotModule getModel() {
        // Hands this presenter to the module's constructor; a new module is built on each call.
        return new JdTodayHotModule(this);
    }
}
