/*
 * Declares the three MVP roles for the home screen. The Model fetches user info, the ad slideshow,
 * a page of hot goods and the hot-goods titles. The Presenter starts those fetches, takes each
 * result back through a callback named after it, and controls loading and messages. The View
 * receives the final result of each fetch.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.commonsdk.mvp.IView;

import java.util.List;

/**
 * 主页的契约类
 */
public interface HomeContract {
  /**
   * View接口
   */
  interface View extends IView {

    /**
     * Every result callback here and in the Presenter has the same shape: payload, error text and
     * error code. One method therefore serves both the success case and the failure case.
     */
    void userInfo(UserInfoExRes.UserInfoExResBean userInfoExRes, String errorString, String errorCode);

    void slideshowInfos(HomeAdsBean.DataBean homeAdsBean, String errorString, String errorCode);

    void hotGoodsInfos(HotGoodsExRes.GoodsExResBean hotGoodsExRes, String errorString, String errorCode);

    void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean> data, String err, String code);
  }

  /**
   * Presenter接口
   */
  interface Preseter {
    //获取用户初始化数据
    void getUserInfo();

    //可在Model层回调接口
    void userInfo(UserInfoExRes.UserInfoExResBean userInfoExRes, String errorString, String errorCode);

    //首页轮播图
    void getSlideshow(boolean loadCache);

    //可在Model层回调接口
    void slideshowInfos(HomeAdsBean.DataBean slideshowInfoExRes, String errorString, String errorCode);

    /**
     * The page number is passed through to Model.getHotGoods, so paging is tracked by the caller.
     */
    void getHotGods(int page);

    void getHotGoodsInfosTitles();

    //可在Model层回调接口
    void hotGoodsInfos(HotGoodsExRes.GoodsExResBean hotGoodsExRes, String errorString, String errorCode);

    void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean> data, String err, String code);

    void showLoading();

    void hideLoading();

    void showMessage(String message);
  }

  /**
   * Model接口
   */
  interface Model {
    //获取用户初始化数据
    void getUserInfo();

    //首页轮播图
    void getSlideshow(boolean loadCache);

    void getHotGoods(int page);

    void getHotGoodsTitles();
  }
}
