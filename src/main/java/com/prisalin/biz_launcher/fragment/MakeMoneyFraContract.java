/*
 * Declares the three roles of the make-money screen. The View shows income info and hot goods, the
 * Model requests income data with a cookie and hot goods by page size, and the Preseter repeats
 * both sides' calls and adds loading and message hooks.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.makemoney.response.UserTotalIncomeInfo;
import com.prisalin.commonsdk.mvp.IView;

public interface MakeMoneyFraContract {

    interface View extends IView {
        void showMakeMoneyUi(UserTotalIncomeInfo res);

        void hotGoodsInfos(HotGoodsExRes.GoodsExResBean hotGoodsExResBean);

        void loadHotGoodsOver();
    }

    interface Model {
        void requestMakeMoneyData(String cookie);
        void getHotGods(int pageSize);
    }

    interface Preseter {
        void showLoading();

        void hideLoading();

        void showMakeMoneyUi(UserTotalIncomeInfo res);

        void requestMakeMoneyData(String cookie);

        void showMessage(String msg);

        void hotGoodsInfos(HotGoodsExRes.GoodsExResBean hotGoodsExResBean);

        void getHotGods(int pageSize);

        void loadHotGoodsOver();
    }

}
