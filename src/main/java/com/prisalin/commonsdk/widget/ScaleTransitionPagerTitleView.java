/*
 * Pager title view that, on top of the parent's colour transition, scales itself between mMinScale
 * and full size as its page enters or leaves. It stays bold in both directions.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * The scale at which the title is fully deselected. Both setters write this field, and the new
     * value takes effect on the next onEnter or onLeave.
     */
    private float mMinScale = 0.75f;

    public void setmMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ScaleTransitionPagerTitleView(Context context, float mMinScale) {
        super(context);
        this.mMinScale = mMinScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight); // 实现颜色渐变
        // enterPercent 0 gives mMinScale and 1 gives 1.0. For example, with 0.75 and 0.5 the
        // result is 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight); // 实现颜色渐变
        // Mirror of onEnter: leavePercent 0 gives 1.0 and 1 gives mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
