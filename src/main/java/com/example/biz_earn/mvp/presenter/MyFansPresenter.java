/*
 * Relays fans-page traffic between MyFansActivity and MyFansModel. The page request goes down to
 * the model's contract, and fans data and guess data come back through separate callbacks to the
 * activity's contract. Each relay is wrapped in try/catch, so an exception in the view or model is
 * printed and dropped instead of reaching the caller.
 */
package com.example.biz_earn.mvp.presenter;

import com.example.biz_earn.bean.FansBean;
import com.example.biz_earn.bean.PromoterBean;
import com.example.biz_earn.mvp.MyFansActivity;
import com.example.biz_earn.mvp.MyFansContract;
import com.example.biz_earn.mvp.model.MyFansModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class MyFansPresenter extends BaseActivityPreseter<MyFansActivity, MyFansModel, MyFansContract.Preseter>{

    private MyFansContract.Preseter mPreseterContract = new MyFansContract.Preseter() {
        @Override
        public void requestFansData( int pageNum){
            try {
                m.getContract().requestFansData( pageNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateUi(FansBean.DataBean bean) {
            try {
                // bean is null when the model found no records or the request failed, so the
                // activity has to accept null here.
                getView().getContract().updateUi(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updatePromoterUi(PromoterBean.DataBean bean) {
            try {
                // Like updateUi, this may deliver null when the MY_GUESS reply had a bad code, had
                // no data, or failed.
                getView().getContract().updatePromoterUi(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public MyFansContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public MyFansModel getModel() {
        return new MyFansModel(this);
    }
}
