/*
 * Connects MineFragment and MineModel. Request methods pass straight to the model contract, and
 * result methods pass data on to the fragment's contract. Each result method first checks
 * getView() and returns when it is null, so an asynchronous reply that comes back after the view
 * is gone is dropped. The loading and message hooks are left empty. getModel creates a MineModel
 * that is bound to this presenter.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class MinePresenter extends BaseFragmentPreseter<MineFragment, MineModel, MineContract.Persent> {


    @Override
    public MineContract.Persent getContract() {
        return new MineContract.Persent() {
            @Override
            public void setUserInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean) {
                // Replies arrive asynchronously, so the view may already be detached; the null
                // check keeps them from reaching a missing view.
                if (getView() == null) {
                    return;
                }
                //刷新数据
                getView().getContract().setUserInfo(userInfoExResBean);
            }

            @Override
            public void setUserLike(HotGoodsExRes.GoodsExResBean userLikesGoodsExResBean) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().setUserLike(userLikesGoodsExResBean);
            }

            @Override
            public void loadDataOver() {
                if (getView() == null) {
                    return;
                }
                getView().getContract().loadDataOver();
            }

            @Override
            public void onGetSellConfig(SellConfig sellConfig) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().onGetSellConfig(sellConfig);
            }

            // Left empty, so loading calls made on this contract have no visible effect.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void getUserInfo() {
                m.getContract().getUserInfo();
            }

            @Override
            public void getUserLikeGoods(int channelType, String fieldName, int order, int page) {
                // All four arguments are passed through, although the model sends only page in its
                // request.
                m.getContract().getUserLikeGoods( channelType,  fieldName,  order,  page);
            }

            @Override
            public void getSellConfig() {
                m.getContract().getSellConfig();
            }
        };
    }

    @Override
    public MineModel getModel() {
        // Each call builds a new MineModel that holds this presenter.
        return new MineModel(this);
    }
}
