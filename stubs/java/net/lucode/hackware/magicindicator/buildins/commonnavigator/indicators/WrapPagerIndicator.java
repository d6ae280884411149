// Stand-in for MagicIndicator (WrapPagerIndicator), written for this project because no registry serves the
// library (net.lucode.hackware.magicindicator). Own code: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A filled rounded box behind the current title's text, with some padding around it, sliding
 * between titles as the pager scrolls.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int mFillColor;
    private final float mHorizontalPadding;
    private final float mVerticalPadding;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Rect> mContentBounds = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = 10 * density;
        mVerticalPadding = 6 * density;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mContentBounds.isEmpty() || mPosition >= mContentBounds.size()) {
            return;
        }
        Rect from = mContentBounds.get(mPosition);
        Rect to = mPosition + 1 < mContentBounds.size() ? mContentBounds.get(mPosition + 1) : from;
        mRect.set(from.left + (to.left - from.left) * mOffset - mHorizontalPadding,
                from.top + (to.top - from.top) * mOffset - mVerticalPadding,
                from.right + (to.right - from.right) * mOffset + mHorizontalPadding,
                from.bottom + (to.bottom - from.bottom) * mOffset + mVerticalPadding);
        float radius = mRect.height() / 2;
        mPaint.setColor(mFillColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected page snaps the box onto its title here with no slide; the library's
        // WrapPagerIndicator leaves onPageSelected empty and moves the box only from
        // onPageScrolled.
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        mContentBounds = contentBounds;
        invalidate();
    }
}
