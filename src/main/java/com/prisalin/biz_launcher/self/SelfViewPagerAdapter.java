/*
 * Supplies the tab fragments and titles to a ViewPager. Position i maps to entry i of both the
 * fragment list and the tab list, so the two must share length and order.
 */
package com.prisalin.biz_launcher.self;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.prisalin.commonsdk.base.BaseFragment;

import java.util.List;

public class SelfViewPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragmentList;
    List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> titles;

    public SelfViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList, List<SelfSelectionInfoBean.DataBean.BestSaleTabListBean> titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles=titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for the
        // position, and otherwise reuses the one it has.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList==null?0:fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null tab list gives empty titles.
        return titles==null?"":titles.get(position).getTabName();
    }
}
