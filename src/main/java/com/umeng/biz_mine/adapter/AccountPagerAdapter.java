/*
 * Serves fragments and tab titles by position. The page count comes from fragmentList alone, so
 * titles needs at least as many entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package com.umeng.biz_mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager with one page per fragment; titles is read at the same index as fragmentList.
 */
public class AccountPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;
    List<String> titles;

    public AccountPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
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
        // A null fragment list gives zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives every tab an empty title.
        return titles == null ? "" : titles.get(position);
    }
}
