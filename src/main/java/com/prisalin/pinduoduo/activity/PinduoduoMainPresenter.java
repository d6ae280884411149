package com.prisalin.pinduoduo.activity;

import com.prisalin.commonsdk.mvp.BaseActivityPreseter;
import com.prisalin.commonsdk.mvp.BaseModel;

/**
 * Presenter of the channel mall. The activity sends its requests itself, so there is no model;
 * the presenter only passes the loading state on to the view.
 */
public class PinduoduoMainPresenter extends BaseActivityPreseter<PinduoduoMainActivity, BaseModel, PinduoduoMainContract.Presenter> {

    @Override
    public BaseModel getModel() {
        // PinduoduoMainContract.Module declares no requests.
        return null;
    }

    @Override
    public PinduoduoMainContract.Presenter getContract() {
        return new PinduoduoMainContract.Presenter() {
            @Override
            public void hideLoading() {
                if (getView() == null) {
                    return;
                }
                getView().getContract().hideLoading();
            }
        };
    }
}
