/*
 * Turns a getGoodsByOpt call into one POST to the channel goods list endpoint and routes the reply
 * back. Each handled outcome (success, error code, missing data or network failure) ends with
 * loadGoodsOver so the screen can stop its indicators. Only a success with data calls setGoods
 * first. That call must come before loadGoodsOver, so the page counter sees that the page was
 * filled.
 */
package com.prisalin.pinduoduo.fragment;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.param.PddGetGoodsParams;

import java.util.UUID;

public class JdTodayHotModule  extends BaseFragmentModel<JdTodayHotPresenter,
        JdTodayHotContract.Module>{
    public JdTodayHotModule(JdTodayHotPresenter presenter) {
        super(presenter);
    }

    @Override
    public JdTodayHotContract.Module getContract() {
        return (listId,optId,page) ->{
            PddGetGoodsParams statementParams = new PddGetGoodsParams(0);
            statementParams.put("channel", 2);
            // 对应导航栏的ID
            statementParams.put("cid1", optId);
            statementParams.put("channelType", "");
            statementParams.put("clientType", 2);
            statementParams.put("fieldName", "PRICE");
            statementParams.put("listId", "");
            statementParams.put("optId", "");
            statementParams.put("order", 0);
            statementParams.put("pageNum", page);
            // Fixed page size of 20 items per request.
            statementParams.put("pageSize", 20);
            // A fresh random id for every request.
            statementParams.put("requestId", UUID.randomUUID().toString());
            statementParams.put("sortType", "");
            YDRestClient.post(statementParams, UrlConstant.CHANNEL_GOOGD_LIST, new RuYiBaseResponseHandle<WphGoodsExRes>(WphGoodsExRes.class) {
                @Override
                public void onSuccess(WphGoodsExRes result) {
                    try {
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // "2000" is the only success code; any other code ends the load here.
                        if (!code.equals("2000")) {
                            String errmsg = result.getMsg();
                            // Code "5000" ends the load silently, without a toast.
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(errmsg);
                            }
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        WphGoodsExRes.WphGoodsExResBean pddGoodsExResBean = result.getData();
                        // A success code with no data is treated as an error.
                        if (pddGoodsExResBean == null) {
                            ToastUtils.showToastSafe("服务器返回异常");
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        // setGoods runs before loadGoodsOver because the fragment's loadGoodsOver
                        // reads the _pageFilled flag that setGoods sets.
                        p.getContract().setGoods( pddGoodsExResBean);
                        p.getContract().loadGoodsOver();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    try {
                        p.getContract().hideLoading();
                        String errorInfo = errorMsg;
                        // Fallback text when the failure carries no message.
                        if (errorInfo == null) {
                            errorInfo = "服务器异常";
                        }
                        // "-100" is only logged; any other code is shown to the user as a toast.
                        if ("-100".equals(errorCode)) {
                            UtilsLog.e(errorMsg);
                        } else {
                            ToastUtils.showToastSafe(errorInfo);
                        }
                        p.getContract().loadGoodsOver();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        };
    }
}
