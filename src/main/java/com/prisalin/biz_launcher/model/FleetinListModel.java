/*
 * Model layer of the list screen. It passes its presenter to BaseModel and creates one empty Model
 * contract in the constructor, which getContract returns each time.
 */
package com.prisalin.biz_launcher.model;

import com.prisalin.biz_launcher.presenter.FleetinListPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class FleetinListModel extends BaseModel<FleetinListPresenter, FleetinListContract.Model> {
    private FleetinListContract.Model mModelContract;

    public FleetinListModel(FleetinListPresenter socialSecurityPresenter) {
        super(socialSecurityPresenter);
        mModelContract = new FleetinListContract.Model() {
        };
    }

    @Override
    public FleetinListContract.Model getContract() {
        return mModelContract;
    }

}
