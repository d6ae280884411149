/*
 * Search list fragment for channel id 3, otherwise inheriting BaseSearchListFragment.
 */
package com.umeng.biz_search.mvp.serachList;

public class WphSearchBaseListFragment extends BaseSearchListFragment {
    @Override
    public int getChannelId() {
        return 3;
    }
}
