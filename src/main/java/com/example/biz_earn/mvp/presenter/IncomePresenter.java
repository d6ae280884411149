/*
 * Wires IncomeActivity to IncomeModel through the shared presenter base class. Its contract
 * declares no methods, so the presenter only supplies the contract object and a freshly built
 * model.
 */
package com.example.biz_earn.mvp.presenter;

import com.example.biz_earn.mvp.IncomeActivity;
import com.example.biz_earn.mvp.IncomeContract;
import com.example.biz_earn.mvp.model.IncomeModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class IncomePresenter extends BaseActivityPreseter<IncomeActivity, IncomeModel, IncomeContract.Preseter>{

    private IncomeContract.Preseter mPreseterContract = new IncomeContract.Preseter() {
    };

    @Override
    public IncomeContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public IncomeModel getModel() {
        return new IncomeModel(this);
    }
}
