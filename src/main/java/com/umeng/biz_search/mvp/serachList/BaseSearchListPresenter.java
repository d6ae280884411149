/*
 * Relays between BaseSearchListModel and a fragment held only through a weak reference, so a
 * pending HTTP callback does not keep a destroyed fragment alive. bindView must run before results
 * arrive; after unBindView, or once the fragment is collected, getView returns null and each show
 * method's cast-and-call fails inside its try and is only logged.
 */
package com.umeng.biz_search.mvp.serachList;

import com.umeng.biz_res_com.bean.RecommentBean;
import com.umeng.biz_res_com.bean.SearchListResBean;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.lang.ref.WeakReference;

public class BaseSearchListPresenter {
    private WeakReference<BaseFragment> mVWeakReference;
    /**
     * Created eagerly with this presenter as its callback target, so each presenter owns exactly
     * one model.
     */
    public BaseSearchListModel mModel = new BaseSearchListModel(this);

    public void bindView(BaseFragment v) {
        UtilsLog.e(" ");
        mVWeakReference = new WeakReference<>(v);
    }

    public void unBindView() {
        UtilsLog.e(" ");
        // Clearing and nulling the reference makes later show calls fail inside their try blocks
        // instead of reaching a dead fragment.
        if (mVWeakReference != null) {
            mVWeakReference.clear();
            mVWeakReference = null;
            System.gc();
        }
    }

    public BaseFragment getView() {
        if (mVWeakReference != null) {
            return mVWeakReference.get();
        }
        return null;
    }

    public void getData(BaseParams params)
    {
        mModel.getData(params);
    }

    public void showHasDataUi(SearchListResBean.DataBean dataBean) {
        // Assumes the bound view is a BaseSearchListFragment; any other BaseFragment raises a
        // ClassCastException that is caught here.
        try {
            ((BaseSearchListFragment) getView()).showHasDataUi(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showNoDataUi() {
        try {
            ((BaseSearchListFragment) getView()).showNoDataUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void showRecommentData(RecommentBean.DataBean bean) {
        try {
            ((BaseSearchListFragment) getView()).showRecommentData(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void requestCommentGood(BaseParams params)
    {
        mModel.requestCommentGood(params);
    }
}
