/*
 * Classic-style pull-up load-more footer that offers only the Context constructor and adds no
 * behaviour of its own.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 列表上拉加载的Footer(经典样式)
 */
public class YdClassicsFooter extends ClassicsFooter {

    public YdClassicsFooter(Context context) {
        super(context);
    }
}
