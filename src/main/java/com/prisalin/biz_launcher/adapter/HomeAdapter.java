package com.prisalin.biz_launcher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.prisalin.biz_launcher.self.SelfViewPagerAdapter;
import com.prisalin.commonsdk.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter of the main tabs: one pre-built fragment per page, no page titles.
 */
public class HomeAdapter extends SelfViewPagerAdapter {

    public HomeAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm, fragmentList, null);
    }
}
