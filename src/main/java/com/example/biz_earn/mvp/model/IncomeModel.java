/*
 * Empty model for the income screen: it binds to IncomePresenter through BaseModel and exposes a
 * contract with no methods, so it performs no requests.
 */
package com.example.biz_earn.mvp.model;

import com.example.biz_earn.mvp.IncomeContract;
import com.example.biz_earn.mvp.presenter.IncomePresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class IncomeModel extends BaseModel<IncomePresenter, IncomeContract.Model> {

    private IncomeContract.Model mModelContract = new IncomeContract.Model() {
    };

    public IncomeModel(IncomePresenter searchPresenter) {
        super(searchPresenter);
    }

    @Override
    public IncomeContract.Model getContract() {
        return mModelContract;
    }

}
