/*
 * Presenter for the personal-info screen: it supplies a contract whose four callbacks,
 * requestPersonInfo included, have empty bodies, and builds a PersonInfoModel tied to itself on
 * each getModel call, so calling through the contract loads or shows nothing.
 */
package com.umeng.biz_mine.mvp.presenter;

import com.umeng.biz_mine.mvp.PersonInfoActivity;
import com.umeng.biz_mine.mvp.PersonInfoContract;
import com.umeng.biz_mine.mvp.model.PersonInfoModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class PersonInfoPresenter extends BaseActivityPreseter<PersonInfoActivity, PersonInfoModel, PersonInfoContract.Presenter> {
    PersonInfoContract.Presenter mPresenter = new PersonInfoContract.Presenter() {

        @Override
        public void requestPersonInfo() {

        }
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String msg) {

        }
    };


    @Override
    public PersonInfoContract.Presenter getContract() {
        return mPresenter;
    }

    @Override
    public PersonInfoModel getModel() {
        // A fresh model instance is returned on every call rather than a cached one.
        return new PersonInfoModel(this);
    }
}
