/*
 * Lays children out in rows from left to right and starts a new row when the next child would pass
 * the right padding edge. Children and rows are separated by 10dp gaps. onMeasure and onLayout
 * apply the same wrap test, so the measured rows match the laid-out rows whenever the layout width
 * equals the measured width. addTags replaces all children with styled text tags whose clicks
 * toggle selection and report to one listener.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式标签布局：子View从左到右排列，放不下时换行。addTags 用字符串生成标签。
 */
public class YuDaFlowLayout extends ViewGroup {

    /**
     * Gaps in px between children in a row and between rows, fixed at 10dp.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private TagOnClickListener mTagOnClickListener;

    public YuDaFlowLayout(Context context) {
        this(context, null);
    }

    public YuDaFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuDaFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = dp(10);
        mVerticalSpacing = dp(10);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 用字符串列表重新生成标签(原来的标签被清掉)
     */
    public void addTags(Context context, List<String> tags) {
        // Old tags are removed first, so a null list leaves the layout empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Index and text are captured per tag so that each click reports its own list
            // position.
            final int index = i;
            final String text = tags.get(i);
            final TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#2E2A20"));
            tv.setSingleLine(true);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F4F4F4"));
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is toggled before the callback runs, so isChecked is the new
                    // state.
                    v.setSelected(!v.isSelected());
                    if (mTagOnClickListener != null) {
                        mTagOnClickListener.onClick(index, text, v.isSelected());
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTagOnClickListener(TagOnClickListener listener) {
        this.mTagOnClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so every child goes in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild combines the parent specs with this view's padding and the child's
            // layout size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A child starts a new row only when the current row already holds one, so a child
            // wider than maxWidth still gets a row of its own. For example, maxWidth 300, spacing
            // 20 and widths 120, 120, 100 give rows of 260 and 100.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + cw > maxWidth) {
                totalHeight += lineHeight + mVerticalSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so its height and width are added here;
        // with no visible children both stay 0.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY keeps the given width; other modes use the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize fits the content height to the height spec.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this matches the measure
            // test lineWidth + gap + cw > maxWidth.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            // Children are top-aligned in their row, and the tallest one sets where the next row
            // starts.
            child.layout(x, y, x + cw, y + ch);
            x += cw + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /**
     * 标签点击回调
     */
    public interface TagOnClickListener {
        void onClick(int index, String str, boolean isChecked);
    }
}
