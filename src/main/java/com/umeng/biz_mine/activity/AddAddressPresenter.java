/*
 * Sits between AddAddressActivity and AddAddressModel: address actions go straight to
 * m.getContract(), and results and loading state go to the view's contract. Each view-bound call
 * first checks getView() and drops the call when it returns null, so a reply that arrives with no
 * view attached does nothing.
 */
package com.umeng.biz_mine.activity;

import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

import java.util.Map;

public class AddAddressPresenter extends BaseActivityPreseter<AddAddressActivity, AddAddressModel, AddAddressContract.Presenter> {
    @Override
    public AddAddressContract.Presenter getContract() {
        return new AddAddressContract.Presenter() {
            @Override
            public void addAddressSuccuee(Boolean data) {
                // This null check guards every callback to the view; without it, a late network
                // reply would dereference a null view.
                if (getView() == null) {
                    return;
                }
                getView().getContract().addAddressSuccuee(data);
            }

            @Override
            public void editeAddressSuccuee() {
                if (getView() == null) {
                    return;
                }
                getView().getContract().editeAddressSuccuee();
            }

            @Override
            public void AddAddress(Map<String, Object> map) {
                m.getContract().AddAddress(map);
            }

            @Override
            public void motifyAddress(Map<String, Object> map) {
                m.getContract().motifyAddress(map);
            }

            @Override
            public void deleteAddress(int id) {
                m.getContract().deleteAddress(id);
            }

            @Override
            public void showLoading() {
                if (getView() == null) {
                    return;
                }
                getView().getContract().showLoading();
            }

            @Override
            public void hideLoading() {
                if (getView() == null) {
                    return;
                }
                getView().getContract().hideLoading();
            }

            @Override
            public void showMessage(String message) {

            }
        };
    }

    @Override
    public AddAddressModel getModel() {
        // A new AddAddressModel is built on each call and handed this presenter.
        return new AddAddressModel(this);
    }
}
