package com.prisalin.pinduoduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisalin.pinduoduo.bean.PTitleBean;

import java.util.List;

/**
 * Pages of the channel mall. The fragments are built beforehand, one per title, so fragmentList
 * and titles are matched by index.
 */
public class PinduoduoMainAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList;
    PTitleBean[] titles;

    public PinduoduoMainAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, PTitleBean[] titles) {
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
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab text is the title's name; a null titles array gives an empty title.
        return titles == null ? "" : titles[position].getTitle();
    }
}
