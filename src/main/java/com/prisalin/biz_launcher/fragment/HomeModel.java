/*
 * Fetches the home screen's slideshow ads, user details, hot-goods titles and hot goods over HTTP,
 * and hands each result to the presenter's contract. getContract() returns a new anonymous
 * HomeContract.Model. Each fetch posts its params to a UrlConstant endpoint with a typed
 * RuYiBaseResponseHandle, and both onSuccess and onFailure end in one callback on ((HomePresenter)
 * p).getContract() that takes data, a message and a code. Three of the four fetches set a busy
 * flag before posting and clear it in onFinish, so a second call on the same object returns early
 * while one is still running. Slideshow data is also cached through YdMobclickAgent.
 */
package com.prisalin.biz_launcher.fragment;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.YdMobclickAgent;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.prisalin.biz_launcher.bean.HotGoodsTitles;
import com.prisalin.biz_launcher.param.GetHotShopParams;
import com.prisalin.biz_launcher.param.GetSlideshowParams;
import com.prisalin.biz_launcher.param.GetUserInfoParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.ruyigou.AppConfig;

/**
 * Built with the presenter that receives every result; the constructor passes it on to
 * BaseFragmentModel.
 */
public class HomeModel extends BaseFragmentModel<HomePresenter, HomeContract.Model> {


    public HomeModel(HomePresenter mp) {
        super(mp);
    }

    @Override
    public HomeContract.Model getContract() {
        // A new anonymous object, with a new set of busy flags, is made on every call, so a flag
        // only blocks repeat calls made on the same returned object.
        return new HomeContract.Model() {
            boolean requestAD; // 是否请求广告中..
            boolean isRequestUserInfo; // 是否请求个人信息中..
            boolean isRequestGoodsTitles; // 是否请求标题中..

            @Override
            public void getSlideshow(boolean isShowCacheData) {
                // Returns without any callback while a slideshow request from this object is still
                // running.
                if (requestAD) {
                    return;
                }
                requestAD = true;

                // When cached data is asked for, the view gets the cached ads at once with a null
                // message and code, and then a second callback when the network answer arrives, so
                // the view must accept two deliveries per call.
                if (isShowCacheData) { // 显示缓存信息
                    HomeAdsBean.DataBean dataBean = YdMobclickAgent.getCacheDate();
                    ((HomePresenter) p).getContract().slideshowInfos(dataBean, null, null);
                }

                GetSlideshowParams getSlideshowParams = new GetSlideshowParams(0);

                // The platform header is set on the client from YDRestClient before posting, and
                // its value is sent as it is.
                YDRestClient.getAsyncHttpClient().addHeader("platform", "3");

                YDRestClient.post(getSlideshowParams, UrlConstant.HOME_AD_CONFIG, new RuYiBaseResponseHandle<HomeAdsBean>
                        (HomeAdsBean.class) {
                    @Override
                    public void onSuccess(HomeAdsBean result) {
                        String code = result.getCode();
                        // On a failed business result the cached ads are delivered along with the
                        // server message and code, so the view can keep showing the last good
                        // slideshow.
                        if (!result.success()) {
                            String msg = result.getMsg();
                            ((HomePresenter) p).getContract().slideshowInfos(
                                    YdMobclickAgent.getCacheDate(), msg, code);
                        } else {
                            HomeAdsBean.DataBean resultData = result.getData();
                            ((HomePresenter) p).getContract().slideshowInfos(resultData, null,
                                    null);
                            // The fresh data is saved only after it has been delivered; it then
                            // becomes the fallback for later failures and the data for the next
                            // cached display.
                            YdMobclickAgent.saveData(resultData);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // A null error message is replaced by a fixed default, so on a transport
                        // failure the view gets text to show.
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        ((HomePresenter) p).getContract().slideshowInfos(YdMobclickAgent
                                .getCacheDate(), errorMsg, errorCode);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clearing the flag here, rather than in onSuccess or onFailure, releases
                        // the guard on both outcomes.
                        requestAD = false;
                    }
                });
            }


            @Override
            public void getUserInfo() {

                if (isRequestUserInfo) {
                    return;
                }
                isRequestUserInfo = true;
                GetUserInfoParams getUserInfoParams = new GetUserInfoParams(0);
                // The login token read from SPController defaults to an empty string when none is
                // stored, so the header is still sent.
                YDRestClient.getAsyncHttpClient().addHeader("token",
                        SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));

                YDRestClient.getAsyncHttpClient().addHeader("appVersion",
                        AppConfig.getAppVersionName());
                YDRestClient.getAsyncHttpClient().addHeader("innerVersion", AppConfig.getAppVersionCode() +
                        "");

                YDRestClient.post(getUserInfoParams, UrlConstant.HOME_GET_USERDETAIL, new RuYiBaseResponseHandle<UserInfoExRes>
                        (UserInfoExRes.class) {
                    @Override
                    public void onSuccess(UserInfoExRes result) {
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Only the code 2000 is taken as success; any other code passes null data
                        // with the server message.
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ((HomePresenter) p).getContract().userInfo(null, msg, code);
                        } else {
                            UserInfoExRes.UserInfoExResBean userInfoExResBean = result.getData();
                            // A success code without a data body is reported as an error with a
                            // fixed message, and nothing is saved.
                            if (userInfoExResBean == null) {
                                ((HomePresenter) p).getContract().userInfo(null, "服务器返回异常", code);
                                return;
                            }
                            //保存用户详细信息
                            SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(userInfoExResBean));
                            ((HomePresenter) p).getContract().userInfo(userInfoExResBean, null,
                                    code);
                        }
                    }

                    // This failure handler also asks the presenter to hide loading, and it passes
                    // errorMsg on without a default, so the message may be null.
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ((HomePresenter) p).getContract().hideLoading();
                        ((HomePresenter) p).getContract().userInfo(null, errorMsg, errorCode);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isRequestUserInfo = false;
                    }
                });
            }

            @Override
            public void getHotGoodsTitles() {
                if (isRequestGoodsTitles) {
                    return;
                }
                isRequestGoodsTitles = true;

                // Asks for a page size of 50; clientType, listId and type are sent as fixed
                // request values.
                GetHotShopParams getHotShopParams = new GetHotShopParams(0);
                getHotShopParams.put("pageSize", 50);
                getHotShopParams.put("clientType", 2);
                getHotShopParams.put("listId", "");
                getHotShopParams.put("type", 4);


                YDRestClient.post(getHotShopParams, UrlConstant.HOME_HOT_GOOD_TITLES, new RuYiBaseResponseHandle<HotGoodsTitles>
                        (HotGoodsTitles.class) {
                    @Override
                    public void onSuccess(HotGoodsTitles result) {
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Only the code decides success: the title list from result.getData() is
                        // forwarded as it is, even if it is null or empty.
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ((HomePresenter) p).getContract().hotGoodsInfosTitles(null, msg, code);
                        } else {
                            ((HomePresenter) p).getContract().hotGoodsInfosTitles(result.getData(), null,
                                    code);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        ((HomePresenter) p).getContract().hotGoodsInfosTitles(null, errorMsg, errorCode);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isRequestGoodsTitles = false;
                    }
                });
            }

            // Posts the category id given as type. No busy flag is kept and there is no onFinish
            // override, so every call starts a new request.
            @Override
            public void getHotGoods(int type) {
                GetHotShopParams getHotShopParams = new GetHotShopParams(0);
                getHotShopParams.put("id", type);

                YDRestClient.post(getHotShopParams, UrlConstant.HOME_HOT_GOODS, new RuYiBaseResponseHandle<HotGoodsExRes>
                        (HotGoodsExRes.class) {
                    @Override
                    public void onSuccess(HotGoodsExRes result) {
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ((HomePresenter) p).getContract().hotGoodsInfos(null, msg, code);
                        } else {
                            HotGoodsExRes.GoodsExResBean hotGoodsExResBean = result.getData();
                            // A success code with no data both shows a toast and reports the error
                            // to the presenter.
                            if (hotGoodsExResBean == null) {
                                ToastUtils.showToastSafe("服务器返回异常");
                                ((HomePresenter) p).getContract().hotGoodsInfos(null,
                                        "服务器返回异常", code);
                                return;
                            }
                            ((HomePresenter) p).getContract().hotGoodsInfos(hotGoodsExResBean, null,
                                    code);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        ((HomePresenter) p).getContract().hotGoodsInfos(null, errorMsg, errorCode);
                    }
                });
            }
        };
    }

}
