/*
 * Feeds a ViewPager from two parallel lists given by the caller: fragment i is page i, and title i
 * is its tab text. The adapter keeps the caller's list references rather than copies.
 */
package com.prisalin.biz_order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.commonsdk.mvp.BaseFragmentView;

import java.util.List;

/**
 * Pager of the order containers: one page per fragment, titled by the title at the same index.
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    List<BaseFragmentView> fragmentList;
    List<String> titles;

    public OrderViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragmentView> fragmentList, List<String> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragmentList alone, so titles needs at least as many entries
        // as fragmentList.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives empty tab text for every page.
        return titles == null ? "" : titles.get(position);
    }
}
