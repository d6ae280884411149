/*
 * Indeterminate ProgressBar for loading dialogs. Both constructors end in the two-argument one,
 * which switches on indeterminate spinning.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载对话框里转圈的进度
 */
public class SpinView extends ProgressBar {

    public SpinView(Context context) {
        this(context, null);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
