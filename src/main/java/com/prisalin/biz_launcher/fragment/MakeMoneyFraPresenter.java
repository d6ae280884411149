/*
 * Sits between MakeMoneyFragment and MakeMoneyFraModel, passing the view's requests on to the
 * model and the model's results back to the view. Each callback toward the view first checks
 * getView() and drops the result when it is null, so a reply that arrives after the view is gone
 * does nothing. showLoading and hideLoading are empty, so the model's hideLoading calls have no
 * visible effect here.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;

public class MakeMoneyFraPresenter extends BaseFragmentPreseter<MakeMoneyFragment, MakeMoneyFraModel, MakeMoneyFraContract.Preseter> {
    @Override
    public MakeMoneyFraContract.Preseter getContract() {
        return mPreseter;
    }

    @Override
    public MakeMoneyFraModel getModel() {
        // Builds a new model bound to this presenter on every call.
        return new MakeMoneyFraModel(this);
    }

    MakeMoneyFraContract.Preseter mPreseter = new MakeMoneyFraContract.Preseter() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {
            // A null view means the fragment is no longer attached; the message is dropped rather
            // than shown.
            if (getView() == null) {
                return;
            }
            getView().getContract().showMessage(message);
        }

        @Override
        public void requestMakeMoneyData(String timeFlag) {
            m.getContract().requestMakeMoneyData(timeFlag);
        }

        @Override
        public void showMakeMoneyUi(UserTotalIncomeInfo incomeInfo) {
            if (getView() == null) {
                return;
            }
            getView().getContract().showMakeMoneyUi(incomeInfo);
        }

        @Override
        public void hotGoodsInfos(HotGoodsExRes.GoodsExResBean goodsExResBean) {
            if (getView() == null) {
                return;
            }
            getView().getContract().hotGoodsInfos(goodsExResBean);
        }

        @Override
        public void loadHotGoodsOver() {
            if (getView() == null) {
                return;
            }
            getView().getContract().loadHotGoodsOver();
        }

        @Override
        public void getHotGods(int pageNum) {
            m.getContract().getHotGods(pageNum);
        }
    };
}
