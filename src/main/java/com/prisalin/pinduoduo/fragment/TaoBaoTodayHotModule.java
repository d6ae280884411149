/*
 * Builds the goods-list request for channel 5, posts it to the channel goods endpoint and reports
 * the outcome to the presenter. Every outcome that gets through without an exception ends with
 * loadGoodsOver, so the view can close its indicators and settle its page counter.
 */
package com.prisalin.pinduoduo.fragment;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.home.WphGoodsExRes;
import com.prisalin.commonsdk.mvp.BaseFragmentModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.pinduoduo.param.PddGetGoodsParams;

import java.util.UUID;

public class TaoBaoTodayHotModule extends BaseFragmentModel<TaoBaoTodayHotPresenter, TaoBaoTodayHotContract.Module> {
    /**
     * Response code that marks success; it is compared as successCode.equals(code), so a null code
     * counts as a failure.
     */
    String successCode = "2000";
    /**
     * Failure code that is logged instead of shown to the user.
     */
    String errorCodes = "-100";


    public TaoBaoTodayHotModule(TaoBaoTodayHotPresenter taoBaoTodayHotPresenter) {
        super(taoBaoTodayHotPresenter);
    }

    @Override
    public TaoBaoTodayHotContract.Module getContract() {
        return (listId, optId, page, tbCategoryId, tbKey) -> {
            PddGetGoodsParams baseParams = new PddGetGoodsParams(0);
            baseParams.put("channel", 5);
            // The option id is sent as cid1, while the listId and optId keys are sent as empty
            // strings.
            baseParams.put("cid1", optId);
            baseParams.put("channelType", "");
            baseParams.put("clientType", 2);
            // Results are ordered by the PRICE field.
            baseParams.put("fieldName", "PRICE");
            baseParams.put("listId", "");
            baseParams.put("optId", "");
            baseParams.put("order", 0);
            baseParams.put("pageNum", page);
            baseParams.put("pageSize", 20);
            // A new random UUID is generated for each request.
            baseParams.put("requestId", UUID.randomUUID().toString());
            baseParams.put("sortType", "");
            // A null category id or key is sent as an empty string.
            baseParams.put("tbCategoryId", tbCategoryId == null ? "" : tbCategoryId);
            baseParams.put("tbKey", tbKey == null ? "" : tbKey);

            YDRestClient.post(baseParams, UrlConstant.CHANNEL_GOOGD_LIST, new RuYiBaseResponseHandle<WphGoodsExRes>(WphGoodsExRes.class) {
                @Override
                public void onSuccess(WphGoodsExRes result) {
                    try {
                        String code = result.getCode();
                        // Any other code, null included, shows the server message and ends the
                        // load.
                        if (!successCode.equals(code)) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        WphGoodsExRes.WphGoodsExResBean wphGoodsExResBean = result.getData();
                        if (wphGoodsExResBean == null) {
                            ToastUtils.showToastSafe("服务器返回异常");
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        // Goods are passed first so that the view's filled flag is set before
                        // loadGoodsOver checks it.
                        p.getContract().setGoods(wphGoodsExResBean);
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
                        // Uses a generic message when the failure carries none.
                        if (errorInfo == null) {
                            errorInfo = "服务器异常";
                        }
                        if (!errorCodes.equals(errorCode)) {
                            ToastUtils.showToastSafe(errorInfo);
                        } else {
                            UtilsLog.e(errorMsg);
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
