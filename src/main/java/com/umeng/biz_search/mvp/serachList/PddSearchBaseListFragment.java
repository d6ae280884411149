/*
 * Search list fragment for channel id 1, otherwise inheriting BaseSearchListFragment.
 */
package com.umeng.biz_search.mvp.serachList;

public class PddSearchBaseListFragment extends BaseSearchListFragment {
    @Override
    public int getChannelId() {
        return 1;
    }
}
