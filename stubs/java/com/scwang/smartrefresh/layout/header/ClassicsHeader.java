// Stand-in for SmartRefreshLayout 1.x (ClassicsHeader), written for this project because no registry serves
// the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the app uses.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A header showing one line of text: refreshing, then done or failed. */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.GRAY);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉可以刷新");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    /** First colour fills the background, the second colours the text. */
    public ClassicsHeader setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshStart(RefreshLayout layout) {
        setText("正在刷新...");
    }

    @Override
    public void onRefreshFinish(RefreshLayout layout, boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
