/*
 * Sends the goods-list POST for a channel type, sort field, order, page and sort type, and reports
 * the outcome through the presenter's contract. Each call builds a fresh parameter set with a
 * fixed channel, client type and page size, plus a new random request id. Each response path shown
 * ends with one loadGoodsOver call, and a page that has data goes to setGoods first, so the
 * fragment's paging state sees it before the load is closed.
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

public class WphTodayHotModule extends BaseFragmentModel<WphTodayHotPresenter, WphTodayHotContract.Module> {
    public WphTodayHotModule(WphTodayHotPresenter pddTodayHotPresenter) {
        super(pddTodayHotPresenter);
    }

    @Override
    public WphTodayHotContract.Module getContract() {
        return (channelType, fieldName, order, page, sortType) -> {
            PddGetGoodsParams baseParams = new PddGetGoodsParams(0);
            baseParams.put("channel", 3);
            baseParams.put("channelType", channelType);
            baseParams.put("clientType", 2);
            baseParams.put("fieldName", fieldName);
            baseParams.put("listId", "");
            baseParams.put("order", order);
            baseParams.put("pageNum", page);
            // Twenty goods per page; the fragment's page number counts pages of this size.
            baseParams.put("pageSize", 20);
            // A new UUID on every call, so a repeated request for the same page carries a
            // different id.
            baseParams.put("requestId", UUID.randomUUID().toString());
            baseParams.put("sortType", sortType);
            RuYiBaseResponseHandle<WphGoodsExRes> pddGoodsClassifyRuYiResponseHandle = new RuYiBaseResponseHandle<WphGoodsExRes>(WphGoodsExRes.class) {

                @Override
                public void onSuccess(WphGoodsExRes result) {
                    p.getContract().hideLoading();
                    LogUtils.i("onSuccess");
                    String code = result.getCode();
                    LogUtils.i("code" + ": " + code);
                    // Any code other than "2000" shows the server's message and closes the load
                    // without passing any goods.
                    if (!code.equals("2000")) {
                        String msg = result.getMsg();
                        ToastUtils.showToastSafe(msg);
                        p.getContract().loadGoodsOver();
                        return;
                    }
                    WphGoodsExRes.WphGoodsExResBean pddGoodsExResBean = result.getData();

                    // Success code but no data: a fixed toast, then the load is closed.
                    if (pddGoodsExResBean == null) {
                        ToastUtils.showToastSafe("服务器返回异常");
                        p.getContract().loadGoodsOver();
                        return;
                    }
                    // setGoods must run before loadGoodsOver, because the fragment marks the page
                    // as filled in setGoods and checks that mark in loadGoodsOver; in the other
                    // order, every load-more would roll its page number back.
                    p.getContract().setGoods(pddGoodsExResBean);
                    p.getContract().loadGoodsOver();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    p.getContract().hideLoading();
                    String errorInfo = errorMsg;
                    // A null message is replaced by a fixed fallback text before it is shown.
                    if (errorInfo == null) {
                        errorInfo = "服务器异常";
                    }
                    // Error code "-100" is only logged, and every other code is shown as a toast.
                    if (!"-100".equals(errorCode)) {
                        ToastUtils.showToastSafe(errorInfo);
                    } else {
                        UtilsLog.e(errorMsg);
                    }
                    // A failure still closes the load, so the indicators stop and a page that
                    // brought nothing is rolled back.
                    p.getContract().loadGoodsOver();
                }
            };
            YDRestClient.post(baseParams, UrlConstant.CHANNEL_GOOGD_LIST, pddGoodsClassifyRuYiResponseHandle);
        };
    }
}
