/*
 * Presenter that binds FleetinDetailActivity to FleetinDetailModel through BaseActivityPreseter;
 * its presenter contract is an empty anonymous implementation, so this class adds no behaviour of
 * its own.
 */
package com.prisalin.biz_launcher.presenter;

import com.prisalin.biz_launcher.activity.FleetinDetailActivity;
import com.prisalin.biz_launcher.model.FleetinDetailContract;
import com.prisalin.biz_launcher.model.FleetinDetailModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class FleetinDetailPresenter extends BaseActivityPreseter<FleetinDetailActivity, FleetinDetailModel, FleetinDetailContract.Preseter> {
    private FleetinDetailContract.Preseter mPreseterContract = new FleetinDetailContract.Preseter() {
    };
    @Override
    public FleetinDetailContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public FleetinDetailModel getModel() {
        // A new FleetinDetailModel bound to this presenter is created on every call; nothing here
        // caches it.
        return new FleetinDetailModel(this);
    }
}
