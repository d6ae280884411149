/*
 * Supplies the search screen's two word lists: recent queries kept as a JSON array in
 * SPController, and hot keywords fetched from the server. requestHotKeyWordAndHis loads both,
 * history at once from storage and hot words later through an asynchronous POST; results and
 * failures go back through getContract() callbacks. add and clearData rewrite the stored history
 * and push the new list back straight away. mHisKeyData is reloaded from storage before each use,
 * so storage stays the source of truth.
 */
package com.umeng.biz_search.mvp.model;

import android.text.TextUtils;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_search.mvp.SearchContract;
import com.umeng.biz_search.mvp.present.SearchPresenter;
import com.umeng.biz_search.param.HotKeyWordResBean;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchModel extends BaseModel<SearchPresenter, SearchContract.Model> {

    public SearchModel(SearchPresenter searchPresenter) {
        super(searchPresenter);
    }

    /**
     * Hot words from the last successful request, in server order.
     */
    private List<String> mHotKeyData = new ArrayList<>();
    private List<String> mHisKeyData = new ArrayList<>();


    private SearchContract.Model mModelContract = new SearchContract.Model() {


        //清空数据
        @Override
        public void clearData() {
            // Stored history becomes an empty string, which getHisData then fails to parse and
            // treats as no history.
            SPController.getInstance().setValue(SpContants.id.SEARCH_HISTORY_JSON, "");
            if (mHisKeyData != null) {
                mHisKeyData.clear();
            }
            // Pushes the now-empty list so the view clears at once.
            p.getContract().getHisDataResopnse(mHisKeyData);
        }

        //添加搜索数据
        @Override
        public void add(String searchStr) {
            // Same move-to-front, cap-at-ten update as the result screen's add; the newest-first
            // list is both saved and sent to the view.
            getHisData();
            if (mHisKeyData.contains(searchStr)) {
                mHisKeyData.remove(searchStr);
            }
            if (mHisKeyData.size() >= 10) {
                mHisKeyData.add(searchStr);
                Collections.reverse(mHisKeyData);
                // After reversal index 10 holds the oldest entry; removing it keeps ten.
                mHisKeyData.remove(10);
            } else {
                mHisKeyData.add(searchStr);
                Collections.reverse(mHisKeyData);
            }
            SPController.getInstance().setValue(SpContants.id.SEARCH_HISTORY_JSON, new Gson().toJson(mHisKeyData));
            p.getContract().getHisDataResopnse(mHisKeyData);
        }

        //获取历史数据和热搜数据
        @Override
        public void requestHotKeyWordAndHis() {
            // History is delivered synchronously from local storage; hot words arrive later
            // through the network callbacks.
            getHistory();
            getHotKeyWord();
        }

    };

    @Override
    public SearchContract.Model getContract() {
        return mModelContract;
    }

    private void getHistory() {
        getHisData();
        // getHisData yields oldest first; reversing restores the stored newest-first order before
        // the list reaches the view.
        Collections.reverse(mHisKeyData);
        p.getContract().getHisDataResopnse(mHisKeyData);
    }

    private void getHisData() {
        String saveHisKeyData = SPController.getInstance().getValue(SpContants.id.SEARCH_HISTORY_JSON, "");
        mHisKeyData.clear();
        try {
            JSONArray jsonArray = new JSONArray(saveHisKeyData);
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                mHisKeyData.add((String) jsonArray.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取热搜数据
     */
    private void getHotKeyWord() {
        BaseParams params = new BaseParams(0);
        params.put("flag", "keyword");
        YDRestClient.post(params, UrlConstant.HOT_KEY_WORD, new RuYiBaseResponseHandle<HotKeyWordResBean>(HotKeyWordResBean.class) {

            @Override
            public void onSuccess(HotKeyWordResBean result) {
                // Only a non-null result whose code equals "2000" counts as success; anything else
                // reports failure.
                if (result == null || result.getCode() == null || (!result.getCode().equals("2000"))) {
                    requestFailed();
                } else {
                    String data = result.getData();
                    // An empty data string also reports failure, so a successful response never
                    // delivers an empty hot-word list.
                    if (!TextUtils.isEmpty(data) && data.length() > 0) {
                        initHotData(data);
                        // The view callback is wrapped so an exception thrown there is printed
                        // instead of escaping the network callback.
                        try {
                            p.getContract().requestHotKeyWordSuccess(mHotKeyData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestFailed();
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A null message is replaced with a default text before display.
                if (errorMsg == null) {
                    errorMsg = "服务器异常";
                }
                // Errors with code "-100" skip the toast but still report failure.
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(errorMsg);
                }
                requestFailed();
            }
        });
    }

    /**
     * Tells the view the hot-word request failed; an exception from that callback is printed and
     * swallowed.
     */
    private void requestFailed() {
        try {
            p.getContract().requestHotKeyWordFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the hot list with the comma-separated words in data; String.split keeps empty words
     * between commas but drops trailing ones, so "a,,b," gives [a, "", b].
     */
    private void initHotData(String data) {
        if (mHotKeyData == null) {
            mHotKeyData = new ArrayList<>();
        }
        mHotKeyData.clear();
        String[] split = data.split(",");
        for (int i = 0; i < split.length; i++) {
            mHotKeyData.add(split[i]);
        }
    }
}
