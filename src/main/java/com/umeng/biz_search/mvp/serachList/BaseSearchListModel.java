/*
 * Fetches search results and fallback recommendations over HTTP and hands each outcome to the
 * BaseSearchListPresenter given at construction. getData posts the search parameters; a response
 * with code "2000" and a non-empty goods list goes to showHasDataUi. A failure, any other code or
 * an empty list turns into showNoDataUi instead. requestCommentGood loads recommended goods and
 * reports back through showRecommentData in every branch, passing null whenever nothing usable
 * came back.
 */
package com.umeng.biz_search.mvp.serachList;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.bean.RecommentBean;
import com.umeng.biz_res_com.bean.SearchListResBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.ToastUtils;

public class BaseSearchListModel {
    /**
     * Receives every result; the model never talks to the view directly.
     */
    private BaseSearchListPresenter presenter;

    public BaseSearchListModel(BaseSearchListPresenter presenter) {
        this.presenter = presenter;
    }

    public void getData(BaseParams params) {
        YDRestClient.post(params, UrlConstant.SEARCH_LIST, new RuYiBaseResponseHandle<SearchListResBean>(SearchListResBean.class) {

            @Override
            public void onSuccess(SearchListResBean resultData) {
                try {
                    // Only code "2000" counts as success; a null getCode() throws inside the try
                    // and is swallowed by the catch, so no UI callback runs in that case.
                    if (resultData != null && resultData.getCode().equals("2000")) {
                        if (resultData.getData() != null) {
                            SearchListResBean.DataBean dataBean = resultData.getData();
                            if (dataBean.getGoodsList() != null && dataBean.getGoodsList().size() > 0) {
                                presenter.showHasDataUi(dataBean);
                            } else {
                                getRecommentList();
                            }
                        }else {
                            getRecommentList();
                        }
                    }else {
                        getRecommentList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failed search is treated like an empty one, so the no-data UI is shown before
                // any toast.
                getRecommentList();
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                // Errors with code "-100" stay silent; every other failure shows a toast with the
                // server message or the fixed default set above.
                if (!"-100".equals(errorCode))
                    ToastUtils.showToastSafe(errorMsg);
            }
        });
    }

    public void requestCommentGood(BaseParams params) {
        // The params must already hold a "channel" entry that unboxes to int; channel 1, the value
        // PddSearchBaseListFragment reports, is redirected below.
        int channelId = (int) params.getParams().get("channel");
        String url = UrlConstant.SEARCH_LIST_RECOMMENT;
        // For channel 1 the channel key is replaced by type 2 and the request goes to
        // HOME_HOT_GOOD instead of SEARCH_LIST_RECOMMENT; this changes the caller's params object
        // in place.
        if(channelId ==1){
            params.getParams().remove("channel");
            params.put("type",2);
            url = UrlConstant.HOME_HOT_GOOD;
        }
        YDRestClient.post(params, url, new RuYiBaseResponseHandle<RecommentBean>(RecommentBean.class) {

            @Override
            public void onSuccess(RecommentBean resultData) {
                try {
                    if (resultData != null && resultData.getCode().equals("2000")) {
                        if (resultData.getData() != null) {
                            RecommentBean.DataBean dataBean = resultData.getData();
                            if (dataBean.getGoodsList() != null && dataBean.getGoodsList().size() > 0) {
                                presenter.showRecommentData(dataBean);
                            } else {
                                presenter.showRecommentData(null);
                            }
                        }else {
                            presenter.showRecommentData(null);
                        }
                    }else {
                        presenter.showRecommentData(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when handling the response throws, the presenter is still called with
                    // null rather than left without a callback.
                    presenter.showRecommentData(null);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    presenter.showRecommentData(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Only switches the view to the no-data UI; it sends no request itself, so loading
     * recommendations takes a separate requestCommentGood call.
     */
    private void getRecommentList() {
        try {
            presenter.showNoDataUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
