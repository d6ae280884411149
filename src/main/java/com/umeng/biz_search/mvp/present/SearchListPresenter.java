/*
 * Connects SearchListActivity to SearchListModel through the shared activity presenter base. Its
 * contract is an empty implementation, and getModel builds a new model bound to this presenter
 * each time it is called.
 */
package com.umeng.biz_search.mvp.present;

import com.umeng.biz_search.mvp.SearchListActivity;
import com.umeng.biz_search.mvp.SearchListContract;
import com.umeng.biz_search.mvp.model.SearchListModel;
import com.prisalin.commonsdk.mvp.BaseActivityPreseter;

public class SearchListPresenter extends BaseActivityPreseter<SearchListActivity, SearchListModel, SearchListContract.Preseter> {


    private SearchListContract.Preseter mPreseterContract = new SearchListContract.Preseter() {

    };
    @Override
    public SearchListContract.Preseter getContract() {
        return mPreseterContract;
    }

    @Override
    public SearchListModel getModel() {
        return new SearchListModel(this);
    }
}
