package com.umeng.biz_mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the history tabs (all, earned, spent) for quota and points.
 */
public class ShopingCardPagerAdapter extends AccountPagerAdapter {

    public ShopingCardPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, fragmentList, titles);
    }
}
