/*
 * Builds the goods-list request for one page of an option, posts it to the channel goods endpoint
 * and reports the outcome back through the presenter. The request carries the logged-in user's id
 * and bind flag when stored user info is present. Every response path, success or failure, ends
 * with loadGoodsOver, so the view can close its refresh indicators and settle its page counter.
 */
package com.prisalin.pinduoduo.fragment;

import android.text.TextUtils;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.home.PddGoodsExRes;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.param.PddGetGoodsParams;

import java.util.UUID;

public class PddTodayHotModule extends BaseFragmentModel<PddTodayHotPresenter, PddTodayHotContract.Module> {
    public PddTodayHotModule(PddTodayHotPresenter pddTodayHotPresenter) {
        super(pddTodayHotPresenter);
    }

    @Override
    public PddTodayHotContract.Module getContract() {
        return new PddTodayHotContract.Module() {
            @Override
            public void getGoodsByOpt(String listId, int optId, int page) {
                // Fixed fields: channel 1, client type 2, order 0 and 20 goods per page.
                PddGetGoodsParams baseParams = new PddGetGoodsParams(0);
                baseParams.put("channel",1);
                baseParams.put("clientType",2);
                baseParams.put("fieldName", "");
                baseParams.put("listId",listId);
                baseParams.put("optId",optId);
                baseParams.put("order",0);
                baseParams.put("pageNum",page);
                baseParams.put("pageSize",20);
                // A fresh random UUID is generated for each request.
                baseParams.put("requestId",UUID.randomUUID().toString());
                baseParams.put("sortType","");

                // Stored user info as a JSON string; it is empty when none is saved.
                String personInfo = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");

                if(!TextUtils.isEmpty(personInfo)){
                    Gson gson = new Gson();
                    UserInfoExRes.UserInfoExResBean personInfoResModel = gson.fromJson(personInfo, UserInfoExRes.UserInfoExResBean.class);
                    // Only a parsed record with a positive id adds userId and takes pddAuth from
                    // its bind flag; in every other case pddAuth is false and no userId is sent.
                    if (personInfoResModel != null && personInfoResModel.getId() > 0) {
                        baseParams.put("pddAuth",personInfoResModel.getPddBind());
                        baseParams.put("userId",personInfoResModel.getId());
                    }else{
                        baseParams.put("pddAuth",false);
                    }
                }else{
                    baseParams.put("pddAuth",false);
                }
                YDRestClient.post(baseParams, UrlConstant.CHANNEL_GOOGD_LIST, new RuYiBaseResponseHandle<PddGoodsExRes>(PddGoodsExRes.class) {
                    @Override
                    public void onSuccess(PddGoodsExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Any code other than "2000" counts as a failure; its message is shown
                        // unless the code is "5000", which ends the load silently.
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(msg);
                            }
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        PddGoodsExRes.PddGoodsExResBean pddGoodsExResBean = result.getData();
                        // A success code with no data is reported as a server error, and the load
                        // still ends.
                        if(pddGoodsExResBean==null){
                            ToastUtils.showToastSafe("服务器返回异常");
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        // Goods are handed over first so that the view's page flag is set before
                        // loadGoodsOver reads it.
                        p.getContract().setGoods(pddGoodsExResBean);
                        p.getContract().loadGoodsOver();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        p.getContract().hideLoading();
                        String errorInfo = errorMsg;
                        // Falls back to a generic message when the failure carries none.
                        if (errorInfo == null) {
                            errorInfo = "服务器异常";
                        }
                        // Error code "-100" is only logged and not shown; every other code is
                        // shown as a toast.
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorInfo);
                        }else {
                            UtilsLog.e(errorMsg);
                        }
                        p.getContract().loadGoodsOver();
                    }
                });
            }
        };
    }
}
