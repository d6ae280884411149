/*
 * Reports each scroll position change of a NestedScrollView to a single listener. onScrollChanged
 * passes the new and previous horizontal and vertical offsets through after the parent's own
 * handling has run.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class YDObservableScrollView extends NestedScrollView {

    private OnObservableScrollViewScrollChanged mOnObservableScrollViewScrollChanged;

    public YDObservableScrollView(Context context) {
        super(context);
    }

    public YDObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YDObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A null listener, which is the initial state, means changes are not reported. Setting a
        // new listener replaces the old one.
        if (mOnObservableScrollViewScrollChanged != null) {
            mOnObservableScrollViewScrollChanged.onObservableScrollViewScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnObservableScrollViewScrollChanged(OnObservableScrollViewScrollChanged listener) {
        this.mOnObservableScrollViewScrollChanged = listener;
    }

    public interface OnObservableScrollViewScrollChanged {
        void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt);
    }
}
