/*
 * Search list fragment for channel id 5, otherwise inheriting BaseSearchListFragment.
 */
package com.umeng.biz_search.mvp.serachList;

public class TaoBaoSearchBaseListFragment extends BaseSearchListFragment {
    @Override
    public int getChannelId() {
        return 5;
    }
}
