/*
 * Declares the three-way contract for the today-hot goods screen: the module fetches goods by
 * option and page, and the view receives the results and an end-of-load signal.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.IView;

//汇总需要操作的所有函数
public interface JdTodayHotContract {
    interface Presenter extends View, Module { }
    //所有跟业务相关的函数   网络请求操作  类型转换等
    interface Module {
        void getGoodsByOpt(final int listId,final int optId,final int page);
    }
    //所有纯显示UI操作 功能函数
    interface View extends IView{
       void setGoods(WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean);

       void loadGoodsOver();
    }

}
