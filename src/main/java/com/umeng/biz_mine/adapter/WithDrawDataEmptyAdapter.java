package com.umeng.biz_mine.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One "no records" row shown when an account list comes back empty.
 */
public class WithDrawDataEmptyAdapter extends ShoppingCardDataEmptyAdapter {

    public WithDrawDataEmptyAdapter(Context context, LayoutHelper layoutHelper, int type) {
        super(context, layoutHelper, type);
    }
}
