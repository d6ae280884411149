/*
 * Model layer of the result screen: it hands its presenter to BaseModel and exposes a Model
 * contract with no methods, so it holds no data and makes no requests of its own.
 */
package com.umeng.biz_search.mvp.model;

import com.umeng.biz_search.mvp.SearchListContract;
import com.umeng.biz_search.mvp.present.SearchListPresenter;
import com.prisalin.commonsdk.mvp.BaseModel;

public class SearchListModel extends BaseModel<SearchListPresenter, SearchListContract.Model> {

    public SearchListModel(SearchListPresenter searchPresenter) {
        super(searchPresenter);
    }

    private SearchListContract.Model mModelContract = new SearchListContract.Model() {
    };

    @Override
    public SearchListContract.Model getContract() {
        return mModelContract;
    }
}
