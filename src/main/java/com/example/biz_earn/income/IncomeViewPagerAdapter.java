package com.example.biz_earn.income;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the income tabs' fragments, one page per fragment in list order. Titles come from
 * the activity's indicator, not from here.
 */
public class IncomeViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList;

    public IncomeViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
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
}
