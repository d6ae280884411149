/*
 * Fetches one page of card orders filtered by order status and hands the result back through the
 * presenter's contract. The contract's requestCardData is the only entry point. It delegates to
 * request, which posts the status, the page number and a fixed page size of 5. Each success or
 * failure callback then ends in a single updateUi call, carrying the page data when it has records
 * and null otherwise.
 */
package com.example.biz_earn.mvp.model;

import com.example.biz_earn.bean.CardBean;
import com.example.biz_earn.mvp.CardManagerContract;
import com.example.biz_earn.mvp.presenter.CardManagerPresenter;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.List;

public class CardManagerModel extends BaseModel<CardManagerPresenter, CardManagerContract.Model> {

    public CardManagerModel(CardManagerPresenter searchPresenter) {
        super(searchPresenter);
    }

    /**
     * Contract object returned by getContract. It keeps no state and only forwards the status and
     * page number to request.
     */
    private CardManagerContract.Model mModelContract = new CardManagerContract.Model() {
        @Override
        public void requestCardData(int orderStatus, int pageNum) {
            request(orderStatus, pageNum);
        }
    };

    @Override
    public CardManagerContract.Model getContract() {
        return mModelContract;
    }

    private void request(int orderStatus, int pageNum) {
        BaseParams params = new BaseParams(0);
        params.put("orderStatus", orderStatus);
        params.put("pageNum", pageNum);
        params.put("pageSize", 5);
        // The handler deserializes the reply into CardBean. A reply is usable only when its code
        // is "2000" and its data is non-null.
        YDRestClient.post(params, UrlConstant.SHOPING_CARD, new RuYiBaseResponseHandle<CardBean>(CardBean.class) {
            @Override
            public void onSuccess(CardBean result) {
                if (null != result && null != result.getCode() && result.getCode().equals("2000") && null != result.getData()) {
                    CardBean.DataBean data = result.getData();
                    List<CardBean.DataBean.RecordsBean> records = data.getRecords();
                    // Null covers both an empty page and a bad reply, so the view cannot tell them
                    // apart. For example, a page past the last one comes back with zero records
                    // and ends in updateUi(null).
                    if (data.getRecords() != null && records.size() > 0) {
                        p.getContract().updateUi(data);
                    } else {
                        p.getContract().updateUi(null);
                    }
                } else {
                    p.getContract().updateUi(null);
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A missing message falls back to a fixed text. The toast is skipped only for
                // error code -100, but updateUi(null) runs in every failure case.
                String errorInfo = errorMsg;
                if (errorInfo == null) {
                    errorInfo = "服务器异常";
                }
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(errorInfo);
                }
                p.getContract().updateUi(null);
            }
        });
    }

}
