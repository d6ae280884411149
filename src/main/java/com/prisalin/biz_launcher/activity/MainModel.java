/*
 * Model for the main screen that passes its presenter to BaseModel, and whose getContract returns
 * a new empty Model implementation on each call.
 */
package com.prisalin.biz_launcher.activity;

import com.prisalin.commonsdk.mvp.BaseModel;

public class MainModel extends BaseModel<MainPresenter, MainContract.Model> {


    public MainModel(MainPresenter mainPresenter) {
        super(mainPresenter);
    }

    @Override
    public MainContract.Model getContract() {
        return new MainContract.Model() {
        };
    }
}
