/*
 * The view receives one page of goods, then an end-of-load signal. The module fetches either goods
 * list by listId and page number, and the presenter type combines both.
 */
package com.prisalin.pinduoduo.activity;

import androidx.annotation.Nullable;

import com.umeng.biz_res_com.bean.home.TodayFaddishGoodsExRes;
import com.prisalin.commonsdk.mvp.IView;

public interface TodayFaddishContract {
  interface View extends IView {
    /**
     * Null or empty pages are allowed, and the activity ignores them.
     */
    void goodsBean(@Nullable TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean todayFaddishGoodsExResBean);

    void loadGoodsOver();
  }

  interface Module {
    void getGoodsBean(String listId,int pageNum);

    void getfreePoastager(String listId,int pageNum);
  }

  interface Presenter extends View, Module {

  }

}
