/*
 * Pull-to-refresh header that keeps the library's classic style, exposing only a context
 * constructor.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新的Header(经典样式)
 */
public class MyHeaderView extends ClassicsHeader {

    public MyHeaderView(Context context) {
        super(context);
    }
}
