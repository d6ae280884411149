/*
 * Relays search-screen calls between SearchActivity and SearchModel. Requests for hot keywords and
 * history, clearing, and adding a search string go down through m.getContract(). Hot-keyword
 * results and history lists go up through getView().getContract(). getModel builds a new
 * SearchModel bound to this presenter each time it is called.
 */
package com.umeng.biz_search.mvp.present;

import com.umeng.biz_search.mvp.SearchActivity;
import com.umeng.biz_search.mvp.SearchContract;
import com.umeng.biz_search.mvp.model.SearchModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

import java.util.List;

public class SearchPresenter extends BaseActivityPreseter<SearchActivity, SearchModel, SearchContract.Preseter> {


    /**
     * The base class takes the presenter's contract from getContract, so this instance is the only
     * route between view and model.
     */
    private SearchContract.Preseter mPreseterContract = new SearchContract.Preseter() {
        @Override
        public void requestHotKeyWordAndHis() {
            m.getContract().requestHotKeyWordAndHis();
        }

        @Override
        public void requestHotKeyWordSuccess(List<String> mHotKeyData) {
            // The success and failure callbacks catch and print any exception from the view call,
            // so it never reaches the caller. getHisDataResopnse has no such guard.
            try {
                getView().getContract().requestHotKeyWordSuccess(mHotKeyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void requestHotKeyWordFailed() {
            try {
                getView().getContract().requestHotKeyWordFailed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getHisDataResopnse(List<String> list) {
            getView().getContract().getHisDataResopnse(list);
        }

        @Override
        public void clearData() {
            m.getContract().clearData();
        }

        @Override
        public void add( String searchStr) {
            m.getContract().add(searchStr);
        }
    };

    @Override
    public SearchContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public SearchModel getModel() {
        return new SearchModel(this);
    }
}
