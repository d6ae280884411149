/*
 * Adds nothing to AccountPagerAdapter: the constructor passes manager, fragments and titles
 * straight through, so its paging and title rules apply unchanged.
 */
package com.umeng.biz_mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the free-order list tabs.
 */
public class MineFreeOrdertPagerAdapter extends AccountPagerAdapter {

    public MineFreeOrdertPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, fragmentList, titles);
    }
}
