package com.umeng.biz_search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.prisalin.biz_launcher.self.SelfViewPagerAdapter;
import com.prisalin.commonsdk.base.BaseFragment;
import com.umeng.biz_search.bean.SearchListTypeBean;
import com.umeng.biz_search.mvp.serachList.BaseSearchListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result pager: one platform fragment per page, titled by the platform at the same index
 * of titles.
 */
public class SearchListAdapter extends SelfViewPagerAdapter {

    SearchListTypeBean[] titles;

    public SearchListAdapter(@NonNull FragmentManager fm, List<BaseSearchListFragment> fragmentList, SearchListTypeBean[] titles) {
        super(fm, new ArrayList<BaseFragment>(fragmentList), null);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position].getTitle();
    }
}
