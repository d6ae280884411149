package com.umeng.biz_mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * Pager of the raise-quota tabs; the titles come as an array.
 */
public class PromotCardListAdapter extends AccountPagerAdapter {

    public PromotCardListAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm, fragmentList, Arrays.asList(titles));
    }
}
