/*
 * Declares the three roles of a goods page: the view takes goods and an end-of-load signal, the
 * module sends the query, and the presenter does both.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.IView;

public interface WphTodayHotContract {
    interface View extends IView {

        void loadGoodsOver();

        void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean);
    }

    interface Module {

        void getGoodsByOpt(int channelType, String fieldName, int order, int page, String sortType);
    }

    interface Presenter extends View, Module {

    }
}
