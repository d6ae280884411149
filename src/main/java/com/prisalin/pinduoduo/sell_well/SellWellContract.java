/*
 * MVP contract for the ranking page: Model issues the two paged list requests, View receives a
 * page and the end signal, and Preseter extends both.
 */
package com.prisalin.pinduoduo.sell_well;

import com.umeng.biz_res_com.bean.RecommentBean;
import com.prisalin.commonsdk.mvp.IView;

public interface SellWellContract {
    interface View extends IView {
        void showList(RecommentBean.DataBean sellWellExResBean);
        void loadGoodsOver();
    }

    //    network
    interface Model {

        void getSellWellList(String limit,String offset,String listId);
        void getTodaySeriousSelect(String limit,String offset,String listId);
    }

    interface Preseter extends View, Model {
    }
}
