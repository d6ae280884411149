/*
 * Connects the home fragment's view with HomeModel. Request methods on the returned
 * HomeContract.Preseter call through m.getContract(), and result methods pass data, message and
 * code on to getView().getContract(). Result callbacks are dropped when getView() returns null, so
 * results that arrive after the view is gone are ignored. The loading and message hooks do
 * nothing.
 */
package com.prisalin.biz_launcher.fragment;

import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.commonsdk.mvp.BaseFragmentPreseter;
import com.prisalin.commonsdk.mvp.BaseFragmentView;

import java.util.List;

public class HomePresenter extends BaseFragmentPreseter<BaseFragmentView<HomePresenter, HomeContract
        .View>, HomeModel, HomeContract.Preseter> {

    @Override
    public HomeContract.Preseter getContract() {
        // Like the model, this makes a new anonymous contract on each getContract() call; it holds
        // no state of its own.
        return new HomeContract.Preseter() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void getSlideshow(boolean isShowCacheData) {
                // Each forward calls m.getContract() again, so the model side gets a new contract
                // object, and new busy flags, for every request.
                m.getContract().getSlideshow(isShowCacheData);
            }

            @Override
            public void slideshowInfos(HomeAdsBean.DataBean dataBean, String msg, String code) {
                // Guards against a callback that arrives after the view has gone; the same check
                // opens each result method below.
                if (getView() == null) {
                    return;
                }
                getView().getContract().slideshowInfos(dataBean, msg, code);
            }

            @Override
            public void userInfo(UserInfoExRes.UserInfoExResBean userInfoExResBean, String msg,
                                 String code) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().userInfo(userInfoExResBean, msg, code);
            }

            @Override
            public void getUserInfo() {
                m.getContract().getUserInfo();
            }

            // The contract method getHotGods maps to the model's getHotGoods, with the type passed
            // on unchanged.
            @Override
            public void getHotGods(int type) {
                m.getContract().getHotGoods(type);
            }

            @Override
            public void hotGoodsInfos(HotGoodsExRes.GoodsExResBean hotGoodsExResBean, String msg,
                                      String code) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().hotGoodsInfos(hotGoodsExResBean, msg, code);
            }

            @Override
            public void hotGoodsInfosTitles(List<HotGoodsTitles.HotGoodsTitlesBean>
                                                    hotGoodsExResBean,
                                            String msg, String code) {
                if (getView() == null) {
                    return;
                }
                getView().getContract().hotGoodsInfosTitles(hotGoodsExResBean, msg, code);
            }

            @Override
            public void getHotGoodsInfosTitles() {
                m.getContract().getHotGoodsTitles();
            }
        };
    }

    @Override
    public HomeModel getModel() {
        // Every call builds a new HomeModel wired back to this presenter.
        return new HomeModel(this);
    }

}
