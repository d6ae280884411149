/*
 * Loads the user's profile, a paged list of goods the user may like, and the seller configuration,
 * and reports each result to the presenter contract. Both HTTP requests add the stored login token
 * as a "token" header on YDRestClient's async client, then post parameters to a URL constant and
 * handle the reply in RuYiBaseResponseHandle callbacks. A reply counts as success only when its
 * code is "2000" and its data is non-null. The profile is also cached as JSON under APP_USER_INFO
 * on success and reset to an empty string on request failure.
 */
package com.prisalin.biz_launcher.fragment;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.HotGoodsExRes;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfigManager;
import com.prisalin.biz_launcher.param.GetUserInfoParams;
import com.prisalin.biz_launcher.param.GetUserLikeGoodsParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

public class MineModel extends BaseFragmentModel<MinePresenter,MineContract.Model>  {
    public MineModel(MinePresenter presenter) {
        super(presenter);
    }

    @Override
    public MineContract.Model getContract() {
        return new MineContract.Model() {

            @Override
            public void getUserInfo() {
                GetUserInfoParams getUserInfoParams = new GetUserInfoParams(0);
                // The header is added before the post so this request carries the token; with no
                // stored token the value is an empty string.
                YDRestClient.getAsyncHttpClient().addHeader("token",SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN,""));
                YDRestClient.post(getUserInfoParams, UrlConstant.HOME_GET_USERDETAIL, new RuYiBaseResponseHandle<UserInfoExRes>(UserInfoExRes.class) {
                    @Override
                    public void onSuccess(UserInfoExRes result) {
                                p.getContract().hideLoading();
                                // 请求成功
                                LogUtils.i("onSuccess");
                                String code = result.getCode();
                                LogUtils.i("code: "+code);
                                // Any code other than "2000" sends null user info to the contract
                                // instead of keeping an older profile on screen.
                                if (!code.equals("2000")){
                                    result.getMsg();
                                    p.getContract().setUserInfo(null);
                                    return;
                                }
                                UserInfoExRes.UserInfoExResBean exOutput = result.getData();
                                // A "2000" reply with no data is treated like a failure: a toast
                                // is shown and the user info is set to null.
                                if (exOutput == null) {
                                    // 服务器返回异常
                                    ToastUtils.showToastSafe("服务器返回异常");
                                    p.getContract().setUserInfo(null);
                                    return;
                                }

                                // The profile is saved as Gson JSON before the view is updated, so
                                // the cached copy matches what is shown.
                                SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, new Gson().toJson(exOutput));
                                p.getContract().setUserInfo(exOutput);

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        p.getContract().setUserInfo(null);
                        // A fallback text is used when the failure gives no message, so the toast
                        // below never shows null.
                        if (errorMsg == null) {
                            errorMsg = "服务器异常";
                        }
                        // On failure the cached profile is overwritten with an empty string, so no
                        // stale profile remains stored.
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");

                        // Only the error code "-100" suppresses the toast; every other code shows
                        // errorMsg.
                        if (!"-100".equals(errorCode)){
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }
            @Override
            public void getUserLikeGoods(int channelType, String fieldName, int order, int page) {
                    // Only page goes into the request; channelType, fieldName and order are not
                    // sent. With page 2 and the fixed pageSize of 20, the request asks for page
                    // number 2 of 20 items.
                    GetUserLikeGoodsParams getUserLikeGoodsParams = new GetUserLikeGoodsParams(0);
                YDRestClient.getAsyncHttpClient().addHeader("token",SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN,""));
                getUserLikeGoodsParams.put("pageNum",page);
                getUserLikeGoodsParams.put("pageSize",20);
                getUserLikeGoodsParams.put("clientType",2);
                getUserLikeGoodsParams.put("listId","");
                getUserLikeGoodsParams.put("type",3);
                    YDRestClient.post(getUserLikeGoodsParams, UrlConstant.MINE_MAY_LOVEGOODS, new RuYiBaseResponseHandle<HotGoodsExRes>(HotGoodsExRes.class) {
             @Override
             public void onSuccess(HotGoodsExRes result) {
                 // Each exit path here and in onFailure calls loadDataOver exactly once, whether
                 // or not goods were delivered.
                 p.getContract().hideLoading();
                 // 请求成功
                 if (!result.getCode().equals("2000")){
                     p.getContract().loadDataOver();
                     return;
                 }
                 HotGoodsExRes.GoodsExResBean exOutput = result.getData();
                 if (exOutput == null) {
                     p.getContract().loadDataOver();
                     return;
                 }
                     //返回成功
                 p.getContract().setUserLike(exOutput);
                  p.getContract().loadDataOver();
             }

             @Override
             public void onFailure(String errorCode, String errorMsg) {
                 p.getContract().hideLoading();
                 p.getContract().loadDataOver();
             }
                 });

            }


            /**
             * 获取卖家中心的配置信息
             */
            @Override
            public void getSellConfig() {
                // The config fetch is handed to SellConfigManager, and its callback passes the
                // result on unchanged.
                SellConfigManager.getSellConfig(sellConfig -> p.getContract().onGetSellConfig(sellConfig));
            }
        };
    }
}
