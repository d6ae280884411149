/*
 * Sets up a SmartRefreshLayout's header and footer from an Activity. The first two methods install
 * a MyHeaderView header with a Scale-style footer, either the library's ClassicsFooter or
 * YdClassicsFooter. The third installs the library's Falsify header and footer. Each method also
 * builds a ClassicsHeader and resolves the primary and accent color resource ids, so an invalid id
 * fails with Resources.NotFoundException before the layout is changed.
 */
package com.prisalin.commonsdk.utils;

import android.app.Activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.prisalin.commonsdk.widget.MyHeaderView;

public class SmartRefreshLayoutUtils {
    /**
     * 加载头部
     */
    public static void loadHeadColor(int primary, int accents, Activity activity, RefreshLayout refreshLayout) {
        //创建经典样式 Header
        ClassicsHeader classicsHeader = new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale);
        //设置主题色
        classicsHeader.setPrimaryColors(activity.getResources().getColor(primary), activity.getResources().getColor(accents));
        // Replaces any header the layout already had. A later call to any of these methods
        // replaces it again.
        refreshLayout.setRefreshHeader(new MyHeaderView(activity));
        //设置 Footer 为经典样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
    }

    /**
     * 加载头部
     */
    public static void loadHeadColors(int primary, int accents, Activity activity, RefreshLayout refreshLayout) {
        //创建经典样式 Header
        ClassicsHeader classicsHeader = new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Scale);
        //设置主题色
        classicsHeader.setPrimaryColors(activity.getResources().getColor(primary), activity.getResources().getColor(accents));
        // Same header as loadHeadColor; only the footer class differs.
        refreshLayout.setRefreshHeader(new MyHeaderView(activity));
        //设置 Footer 为自定义经典样式
        refreshLayout.setRefreshFooter(new YdClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
    }

    /**
     * 使用空的 Header 和 Footer
     */
    public static void loadHeadColorEmpty(int primary, int accents, Activity activity, RefreshLayout refreshLayout) {
        //创建经典样式 Header
        ClassicsHeader classicsHeader = new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate);
        //设置主题色
        classicsHeader.setPrimaryColors(activity.getResources().getColor(primary), activity.getResources().getColor(accents));
        // The Falsify header and footer take the place of visible ones, in line with this method's
        // empty setup.
        refreshLayout.setRefreshHeader(new FalsifyHeader(activity));
        //设置 Footer 为空样式
        refreshLayout.setRefreshFooter(new FalsifyFooter(activity));
    }
}
