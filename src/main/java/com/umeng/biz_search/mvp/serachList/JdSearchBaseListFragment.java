/*
 * Search list fragment for channel id 2, otherwise inheriting BaseSearchListFragment.
 */
package com.umeng.biz_search.mvp.serachList;

public class JdSearchBaseListFragment extends BaseSearchListFragment {
    @Override
    public int getChannelId() {
        return 2;
    }
}
