/*
 * Presenter for MainActivity that gives BaseActivityPreseter a new MainContract and a new
 * MainModel bound to itself on each getContract or getModel call.
 */
package com.prisalin.biz_launcher.activity;

import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class MainPresenter extends BaseActivityPreseter<MainActivity, MainModel, MainContract> {

    @Override
    public MainContract getContract() {
        return new MainContract();
    }

    @Override
    public MainModel getModel() {
        return new MainModel(this);
    }

}
