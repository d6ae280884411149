/*
 * Model layer of the detail screen. It hands its presenter to BaseModel and creates one empty
 * Model contract in the constructor, which getContract then returns on every call.
 */
package com.prisalin.biz_launcher.model;

import com.prisalin.biz_launcher.presenter.FleetinDetailPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class FleetinDetailModel extends BaseModel<FleetinDetailPresenter, FleetinDetailContract.Model> {
    private FleetinDetailContract.Model mModelContract;

    public FleetinDetailModel(FleetinDetailPresenter socialSecurityPresenter) {
        super(socialSecurityPresenter);
        mModelContract = new FleetinDetailContract.Model() {
        };
    }

    @Override
    public FleetinDetailContract.Model getContract() {
        return mModelContract;
    }

}
