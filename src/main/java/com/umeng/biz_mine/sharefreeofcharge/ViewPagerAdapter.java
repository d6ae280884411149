/*
 * Serves the supplied fragment list to a ViewPager by position. The tab title at each position
 * comes from the HorizonTabInfo at the same index. getCount depends only on the fragment list and
 * is 0 when that list is null.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.umeng.biz_res_com.bean.commonservice.response.HorizonTabInfo;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<FreeOfChargeGoodsFragment> fragmentList;
    List<HorizonTabInfo> titles;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<FreeOfChargeGoodsFragment> fragmentList, List<HorizonTabInfo> titles) {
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
        // Titles are read by the fragment position, so a non-null titles list needs at least as
        // many entries as fragmentList; a null list gives empty titles.
        return titles == null ? "" : titles.get(position).getTabName();
    }
}
