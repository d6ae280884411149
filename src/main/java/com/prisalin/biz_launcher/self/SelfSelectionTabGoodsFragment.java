package com.prisalin.biz_launcher.self;

import android.os.Bundle;

/**
 * Goods list of one self-selection tab; the same list as SelfHotGoodsListFragment.
 */
public class SelfSelectionTabGoodsFragment extends SelfHotGoodsListFragment {

    public static SelfSelectionTabGoodsFragment newInstance(String tabName, String tabId) {
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        args.putString("tabName", tabName);
        SelfSelectionTabGoodsFragment fragment = new SelfSelectionTabGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
