/*
 * Declares the today-hot contract: the module fetches goods by option and page, the view takes
 * goods and a completion call, and the presenter carries both sides so it can relay between them.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.IView;

public interface TaoBaoTodayHotContract {

    interface Presenter extends TaoBaoTodayHotContract.View,TaoBaoTodayHotContract.Module {
    }

    interface Module {
        void getGoodsByOpt(int listId, int optId, int page, String tbCategoryId, String tbKey);
    }

    interface View extends IView {
        void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean);

        void loadGoodsOver();
    }
}
