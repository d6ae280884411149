/*
 * Fetches paged goods lists over HTTP and reports the results back through the contract that
 * getContract returns. getGoodsBean and getfreePoastager build the same parameter set, differing
 * only in the type value (2 versus 5) and the endpoint constant, and post it with YDRestClient.
 * Both response handlers first hide the loading state. On code "2000" with a non-null data bean
 * they pass the bean to goodsBean and then call loadGoodsOver; every other outcome shows or logs a
 * message and calls loadGoodsOver alone.
 */
package com.prisalin.pinduoduo.activity;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.home.TodayFaddishGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.param.TodayFaddishParams;

public class TodayFaddishModel extends BaseModel<TodayFaddishPresenter, TodayFaddishContract.Module> {
    public TodayFaddishModel(TodayFaddishPresenter presenter) {
        super(presenter);
    }

    @Override
    public TodayFaddishContract.Module getContract() {
        // A new anonymous contract is built on each getContract call; it holds no state of its
        // own, so each request reads listId and offset only from its arguments.
        return new TodayFaddishContract.Module() {
            @Override
            public void getGoodsBean(String listId, int offset) {
                UtilsLog.e("去走今日爆款接口");
                // Only listId and pageNum vary: page size 50, clientType 2 and type 2 go out with
                // every call, and the caller's offset is sent unchanged as pageNum.
                TodayFaddishParams paramsFour = new TodayFaddishParams(0);
                paramsFour.put("clientType", 2);
                paramsFour.put("pageSize", 50);
                paramsFour.put("listId",listId);
                paramsFour.put("pageNum", offset);
                paramsFour.put("type", 2);

                YDRestClient.post(paramsFour, UrlConstant.EXPLOSION_SALE, new RuYiBaseResponseHandle<TodayFaddishGoodsExRes>(TodayFaddishGoodsExRes.class) {
                    @Override
                    public void onSuccess(TodayFaddishGoodsExRes todayFaddishGoodsExRes) {
                        // Loading is hidden before the code is inspected, so it is cleared
                        // whatever the response contains.
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = todayFaddishGoodsExRes.getCode();
                        LogUtils.i("code: " + code);
                        // Only the exact string "2000" is treated as success; any other code goes
                        // to the else branch.
                        if (code.equals("2000")) {
                            TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean todayFaddishGoodsExResBean = todayFaddishGoodsExRes.getData();
                            // A success code with no data bean is handled as an error. A toast is
                            // shown and loadGoodsOver still runs so the view can end its load
                            // state, then the method returns without calling goodsBean.
                            if (todayFaddishGoodsExResBean == null) {
                                ToastUtils.showToastSafe("服务器返回异常");
                                try {
                                    p.getContract().loadGoodsOver();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                return;
                            }
                            try {
                                // goodsBean runs before loadGoodsOver so the view already has the
                                // new items when it is told loading ended. If goodsBean throws,
                                // the catch swallows the exception and loadGoodsOver is skipped.
                                p.getContract().goodsBean(todayFaddishGoodsExResBean);
                                p.getContract().loadGoodsOver();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            String msg = todayFaddishGoodsExRes.getMsg();
                            // Code "5000" suppresses the toast but still ends loading; any other
                            // non-success code shows the server's msg.
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(msg);
                            }
                            try {
                                p.getContract().loadGoodsOver();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String error, String errorMessage) {
                        // Failures follow the same order as success: hide loading, report the
                        // problem, then call loadGoodsOver.
                        p.getContract().hideLoading();
                        String errorInfo = errorMessage;
                        if (errorInfo == null) {
                            errorInfo = "服务器异常";
                        }
                        // An error of "-100" is only logged, with the raw errorMessage, which may
                        // be null. Any other error shows errorInfo, which falls back to a fixed
                        // text when errorMessage is null.
                        if (!"-100".equals(error)) {
                            ToastUtils.showToastSafe(errorInfo);
                        } else {
                            UtilsLog.e(errorMessage);
                        }
                        try {
                            p.getContract().loadGoodsOver();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void getfreePoastager(String listId, int offset){
                // Same flow as getGoodsBean, with type 5 and the ONE_POINT_NINE_MAILINGFREE
                // endpoint. The handler below repeats the success, missing-data, "5000" and "-100"
                // rules, so a change to one method usually needs the same change here.
                UtilsLog.e("1.9包邮");
                TodayFaddishParams todayFaddishParams=new TodayFaddishParams(0);
                todayFaddishParams.put("clientType",2);
                todayFaddishParams.put("pageSize",50);
                todayFaddishParams.put("listId",listId);
                todayFaddishParams.put("pageNum", offset);
                todayFaddishParams.put("type", 5);

                YDRestClient.post(todayFaddishParams,UrlConstant.ONE_POINT_NINE_MAILINGFREE,new RuYiBaseResponseHandle<TodayFaddishGoodsExRes>(TodayFaddishGoodsExRes.class) {
                    @Override
                    public void onSuccess(TodayFaddishGoodsExRes todayFaddishGoodsExRes) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = todayFaddishGoodsExRes.getCode();
                        LogUtils.i("code: " + code);
                        if (code.equals("2000")) {
                            TodayFaddishGoodsExRes.TodayFaddishGoodsExResBean todayFaddishGoodsExResBean = todayFaddishGoodsExRes.getData();
                            if (todayFaddishGoodsExResBean == null) {
                                ToastUtils.showToastSafe("服务器返回异常");
                                try {
                                    p.getContract().loadGoodsOver();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                return;
                            }
                            try {
                                p.getContract().goodsBean(todayFaddishGoodsExResBean);
                                p.getContract().loadGoodsOver();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            String msg = todayFaddishGoodsExRes.getMsg();
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(msg);
                            }
                            try {
                                p.getContract().loadGoodsOver();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String error, String errorMessage) {
                        p.getContract().hideLoading();
                        String errorInfo = errorMessage;
                        if (errorInfo == null) {
                            errorInfo = "服务器异常";
                        }
                        if (!"-100".equals(error)) {
                            ToastUtils.showToastSafe(errorInfo);
                        } else {
                            UtilsLog.e(errorMessage);
                        }
                        try {
                            p.getContract().loadGoodsOver();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

        };
    }
}
