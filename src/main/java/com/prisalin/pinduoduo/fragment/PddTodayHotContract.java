/*
 * Same contract shape as JdTodayHotContract, but getGoodsByOpt takes the list id as a String and
 * setGoods receives a PddGoodsExRes payload; Presenter extends both View and Module so one object
 * serves both sides.
 */
package com.prisalin.pinduoduo.fragment;

import com.umeng.biz_res_com.bean.home.PddGoodsExRes;
import com.prisalin.commonsdk.mvp.IView;

//汇总需要操作的所有函数
public interface PddTodayHotContract {
    interface Presenter extends View, Module { }
    //所有跟业务相关的函数   网络请求操作  类型转换等
    interface Module {
        void getGoodsByOpt(final String listId, final int optId,final int page);
    }
    //所有纯显示UI操作 功能函数
    interface View extends IView{
       void setGoods(PddGoodsExRes.PddGoodsExResBean pddGoodsExResBean);

       void loadGoodsOver();
    }

}
