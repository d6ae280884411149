/*
 * Passes calls between MineAddressActivity and MineAddressModel: getAddress goes to the model, and
 * setAddress sends the model's result to the view's contract. getModel builds a new model bound to
 * this presenter, and the loading and message callbacks do nothing.
 */
package com.umeng.biz_mine.activity;

import com.umeng.biz_res_com.bean.UserAddressExRes.UserAddressExResBean;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

import java.util.List;

public class MineAddressPresenter extends BaseActivityPreseter<MineAddressActivity, MineAddressModel, MineAddressContract.Presenter> {
    @Override
    public MineAddressContract.Presenter getContract() {
        return new MineAddressContract.Presenter() {
            @Override
            public void setAddress(List<UserAddressExResBean> userAddressExResBean) {
                // The model calls this only on success, and the list is passed on unchanged to the
                // activity, which refills its adapter.
                getView().getContract().setAddress(userAddressExResBean);
            }

            @Override
            public void getAddress() {
                m.getContract().getAddress();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }
        };
    }

    @Override
    public MineAddressModel getModel() {
        return new MineAddressModel(this);
    }
}
