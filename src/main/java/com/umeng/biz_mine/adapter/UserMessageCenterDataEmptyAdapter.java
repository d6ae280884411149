package com.umeng.biz_mine.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One "no records" row shown when a message list comes back empty; type is the message type.
 */
public class UserMessageCenterDataEmptyAdapter extends ShoppingCardDataEmptyAdapter {

    public UserMessageCenterDataEmptyAdapter(Context context, LayoutHelper layoutHelper) {
        this(context, layoutHelper, 0);
    }

    public UserMessageCenterDataEmptyAdapter(Context context, LayoutHelper layoutHelper, int type) {
        super(context, layoutHelper, type);
    }
}
