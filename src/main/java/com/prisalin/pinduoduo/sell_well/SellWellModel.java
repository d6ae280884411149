/*
 * Sends the two ranking requests to the same recommendation endpoint; they differ only in
 * sortType, 1 for getSellWellList and 2 for getTodaySeriousSelect. Each builds a parameter map,
 * posts it with YDRestClient and reports back through the presenter's contract: hideLoading first,
 * showList for a usable page, and loadGoodsOver on each return path so the page's refresh
 * indicators stop. A page is usable only when data is present and the code is "2000"; other codes
 * end with a toast of the message, except "5000", which ends silently. Failures show the error
 * text unless the error code is "-100".
 */
package com.prisalin.pinduoduo.sell_well;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.RecommentBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

public class SellWellModel extends BaseModel<SellWellPreseter, SellWellContract.Model> {
    public SellWellModel(SellWellPreseter preseter) {
        super(preseter);
    }

    @Override
    public SellWellContract.Model getContract() {
        return new SellWellContract.Model() {


            /**
             * 实时热销榜
             */
            @Override
            public void getSellWellList(String limit,String offset,String listId) {
                BaseParams params = new BaseParams(0);
                params.put("channel", 1);
                params.put("clientType", 2);
                // A null listId is sent as an empty string, which is what a refresh request
                // carries.
                params.put("listId", listId==null?"":listId);
                // The offset argument carries a page number, not a row offset; SellWellActivity
                // passes "2" for the second page.
                params.put("pageNum", offset);
                params.put("pageSize", limit);
                // sortType 1 selects the real-time best-seller ranking; getTodaySeriousSelect
                // sends 2.
                params.put("sortType", 1);
                YDRestClient.post(params, UrlConstant.SEARCH_LIST_RECOMMENT, new RuYiBaseResponseHandle<RecommentBean>(RecommentBean.class) {
                    @Override
                    public void onSuccess(RecommentBean result) {
                        p.getContract().hideLoading();
                        RecommentBean.DataBean data = result.getData();
                        // Checked before the code, so a response without data ends with no toast
                        // whatever its code.
                        if (data == null) {
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        String code = result.getCode();
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            // Code "5000" ends the request without a toast; any other non-"2000"
                            // code shows the server message.
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(msg);
                            }
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        p.getContract().showList(data);
                        // Called after showList so the indicators stop only once the rows are
                        // updated.
                        p.getContract().loadGoodsOver();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorInfo) {
                        p.getContract().hideLoading();
                        // A missing error text is replaced by a fixed fallback message before it
                        // is shown.
                        errorInfo = errorInfo == null ? "服务器异常" : errorInfo;
                        // Error code "-100" ends the request without a toast.
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorInfo);
                        }
                        p.getContract().loadGoodsOver();
                    }
                });
            }

            @Override
            public void getTodaySeriousSelect(String limit,String offset,String listId) {
                // Builds the same request as getSellWellList except that sortType is 2.
                BaseParams params = new BaseParams(0);
                params.put("channel", 1);
                params.put("clientType", 2);
                params.put("listId", listId==null?"":listId);
                params.put("pageNum", offset);
                params.put("pageSize", limit);
                params.put("sortType", 2);
                YDRestClient.post(params, UrlConstant.SEARCH_LIST_RECOMMENT, new RuYiBaseResponseHandle<RecommentBean>(RecommentBean.class) {
                    @Override
                    public void onSuccess(RecommentBean result) {
                        p.getContract().hideLoading();
                        RecommentBean.DataBean data = result.getData();
                        if (data == null) {
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        String code = result.getCode();
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            if (!code.equals("5000")) {
                                ToastUtils.showToastSafe(msg);
                            }
                            p.getContract().loadGoodsOver();
                            return;
                        }
                        // The page goes to showList only after both the data and code checks pass.
                        p.getContract().showList(data);
                        p.getContract().loadGoodsOver();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorInfo) {
                        p.getContract().hideLoading();
                        errorInfo = errorInfo == null ? "服务器异常" : errorInfo;
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorInfo);
                        }
                        p.getContract().loadGoodsOver();
                    }
                });
            }


        };

    }
}
