/*
 * Model for the person-info screen: it passes its presenter to BaseModel, and getContract returns
 * a PersonInfoContract.Model implementation that adds no members.
 */
package com.umeng.biz_mine.mvp.model;

import com.umeng.biz_mine.mvp.PersonInfoContract;
import com.umeng.biz_mine.mvp.presenter.PersonInfoPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class PersonInfoModel extends BaseModel<PersonInfoPresenter, PersonInfoContract.Model> {
    private PersonInfoContract.Model mModel = new PersonInfoContract.Model() {
    };

    public PersonInfoModel(PersonInfoPresenter personInfoPresenter) {
        super(personInfoPresenter);
    }

    @Override
    public PersonInfoContract.Model getContract() {
        return mModel;
    }
}
