/*
 * Shows one TextView tab per ViewPager page in a horizontally scrolling row and draws an indicator
 * bar that follows page swipes. setViewPager attaches a PageListener and builds the tabs. The
 * listener feeds the scroll position and fraction to onDraw, which blends the indicator between
 * neighbouring tabs. It also restyles tabs on selection, keeps the current tab in view and
 * forwards each event to the optional delegate. Padding, background and expand mode are read only
 * when tabs are built, so set them before setViewPager or call notifyDataSetChanged afterwards.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager的标题指示器：标题取自 adapter.getPageTitle，选中的标题下画指示条，点击标题切换页面。
 * 尺寸参数中 indicatorWidth 为px(0表示与标题同宽)，其余高度/间距为dp，文字大小为sp。
 */
public class SimpleViewpagerIndicator extends HorizontalScrollView {

    /**
     * Holds the tab TextViews in page order. Child index equals page index, which click handling,
     * styling and indicator lookup all rely on.
     */
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The page the indicator is drawn from, together with the fraction toward the next page; both
     * update continuously while swiping.
     */
    private int mCurrentPosition = 0;
    private float mCurrentPositionOffset = 0f;
    /**
     * The page whose tab gets the selected text style. It changes only on onPageSelected or a
     * rebuild, so styling lags behind the indicator during a drag.
     */
    private int mSelectedPosition = 0;

    private boolean mExpand = false;
    /**
     * In px; when above 0 it overrides both the tab width and the text width for the indicator.
     */
    private int mIndicatorWidth = 0;
    private boolean mIndicatorWrapText = false;
    private int mIndicatorColor = Color.parseColor("#FABE00");
    /**
     * mIndicatorHeight, mUnderlineHeight, mTabPadding and mScrollOffset are in dp and converted
     * where they are used; the text sizes are in sp.
     */
    private int mIndicatorHeight = 2;
    private boolean mShowUnderline = false;
    private int mUnderlineColor = Color.TRANSPARENT;
    private int mUnderlineHeight = 1;
    private int mTabTextSize = 14;
    private int mTabTextColor = Color.GRAY;
    private Typeface mTabTypeface = null;
    private int mTabTypefaceStyle = Typeface.NORMAL;
    private int mTabBackgroundResId = 0;
    private int mTabPadding = 12;
    private int mSelectedTabTextSize = 14;
    private int mSelectedTabTextColor = Color.BLACK;
    private Typeface mSelectedTabTypeface = null;
    private int mSelectedTabTypefaceStyle = Typeface.BOLD;
    /**
     * Margin in dp kept between the left edge and the current tab when the row scrolls.
     */
    private int mScrollOffset = 52;
    /**
     * The last x passed to scrollTo, used to skip repeated scrolls to the same position.
     */
    private int mLastScrollX = 0;

    public SimpleViewpagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the tab row stretch to the view's width, which the weights in expand
        // mode need. Will-not-draw is cleared because onDraw paints the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Truncates toward zero; for example, 2dp at density 2.625 is 5.25, giving 5.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public SimpleViewpagerIndicator setExpand(boolean expand) {
        mExpand = expand;
        return this;
    }

    /**
     * Takes px, unlike the other size setters, and is read on each draw.
     */
    public SimpleViewpagerIndicator setIndicatorWidth(int indicatorWidth) {
        mIndicatorWidth = indicatorWidth;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorWrapText(boolean indicatorWrapText) {
        mIndicatorWrapText = indicatorWrapText;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorHeight(int indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        return this;
    }

    public SimpleViewpagerIndicator setShowUnderline(boolean showUnderline, int underlineColor, int underlineHeight) {
        mShowUnderline = showUnderline;
        mUnderlineColor = underlineColor;
        mUnderlineHeight = underlineHeight;
        return this;
    }

    public SimpleViewpagerIndicator setTabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        return this;
    }

    public SimpleViewpagerIndicator setTabTextColor(int tabTextColor) {
        mTabTextColor = tabTextColor;
        return this;
    }

    public SimpleViewpagerIndicator setTabTypeface(Typeface tabTypeface) {
        mTabTypeface = tabTypeface;
        return this;
    }

    public SimpleViewpagerIndicator setTabTypefaceStyle(int tabTypefaceStyle) {
        mTabTypefaceStyle = tabTypefaceStyle;
        return this;
    }

    public SimpleViewpagerIndicator setTabBackgroundResId(int tabBackgroundResId) {
        mTabBackgroundResId = tabBackgroundResId;
        return this;
    }

    public SimpleViewpagerIndicator setTabPadding(int tabPadding) {
        mTabPadding = tabPadding;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextSize(int selectedTabTextSize) {
        mSelectedTabTextSize = selectedTabTextSize;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextColor(int selectedTabTextColor) {
        mSelectedTabTextColor = selectedTabTextColor;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTypeface(Typeface selectedTabTypeface) {
        mSelectedTabTypeface = selectedTabTypeface;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTypefaceStyle(int selectedTabTypefaceStyle) {
        mSelectedTabTypefaceStyle = selectedTabTypefaceStyle;
        return this;
    }

    public SimpleViewpagerIndicator setScrollOffset(int scrollOffset) {
        mScrollOffset = scrollOffset;
        return this;
    }

    /**
     * Only one delegate is kept. It receives each ViewPager event after this view has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    /**
     * 绑定ViewPager，需在设置adapter之后调用
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from the adapter. It needs setViewPager first because it reads
     * mViewPager, and must be called again when the adapter's count or titles change.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // Null titles become empty tabs, so the row still has one child per page.
            addTab(i, title == null ? "" : title.toString());
        }
        // Both positions move to the pager's current item so that style and indicator agree after
        // a rebuild.
        mCurrentPosition = mSelectedPosition = mViewPager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        // Padding and background are read only here, so later changes need a rebuild.
        tab.setPadding(dp(mTabPadding), 0, dp(mTabPadding), 0);
        if (mTabBackgroundResId != 0) {
            tab.setBackgroundResource(mTabBackgroundResId);
        }
        // The captured position makes each tab select its own page.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(position);
            }
        });
        // Expand mode gives every tab width 0 and weight 1, splitting the row evenly. Otherwise
        // tabs wrap their text and the row may scroll.
        LinearLayout.LayoutParams lp = mExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tab, position, lp);
    }

    /**
     * Each tab gets either the selected or the normal size, color and typeface; sizes are applied
     * as sp.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            if (i == mSelectedPosition) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedTabTextSize);
                tab.setTextColor(mSelectedTabTextColor);
                tab.setTypeface(mSelectedTabTypeface, mSelectedTabTypefaceStyle);
            } else {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTextSize);
                tab.setTextColor(mTabTextColor);
                tab.setTypeface(mTabTypeface, mTabTypefaceStyle);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // offset is the swiped part of the current tab's width in px. For example, tab left 300,
        // offset 40 and a 52dp margin at density 2 give 340 - 104 = 236.
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab at rest stays at its own left edge without the margin; every other
        // case subtracts it.
        if (position > 0 || offset > 0) {
            newScrollX -= dp(mScrollOffset);
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edit mode and an empty row skip drawing, since there is no tab to measure.
        if (isInEditMode() || mTabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        if (mShowUnderline) {
            mPaint.setColor(mUnderlineColor);
            // Coordinates are in scrolled content space, so the underline spans the whole tab row,
            // not only the visible part.
            canvas.drawRect(0, height - dp(mUnderlineHeight), mTabsContainer.getWidth(), height, mPaint);
        }
        float[] cur = indicatorBounds(mTabsContainer.getChildAt(mCurrentPosition));
        float left = cur[0];
        float right = cur[1];
        // The last tab has no successor, so its indicator stays in place.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            float[] next = indicatorBounds(mTabsContainer.getChildAt(mCurrentPosition + 1));
            // Linear blend toward the next tab: offset 0.25, moving from 0..100 toward 100..220,
            // gives 25..130.
            left = mCurrentPositionOffset * next[0] + (1f - mCurrentPositionOffset) * left;
            right = mCurrentPositionOffset * next[1] + (1f - mCurrentPositionOffset) * right;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - dp(mIndicatorHeight), right, height, mPaint);
    }

    /**
     * Returns left and right x in content coordinates. A fixed width takes precedence, then the
     * text width, then the full tab.
     */
    private float[] indicatorBounds(View tab) {
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mIndicatorWidth > 0) {
            float center = (left + right) / 2f;
            // For example, a tab at 100..200 with width 40 gives 130..170.
            return new float[]{center - mIndicatorWidth / 2f, center + mIndicatorWidth / 2f};
        }
        if (mIndicatorWrapText && tab instanceof TextView) {
            TextView tv = (TextView) tab;
            // Measured with the tab's current paint, so the selected tab's larger text gives a
            // wider indicator.
            float textWidth = tv.getPaint().measureText(tv.getText().toString());
            float center = (left + right) / 2f;
            return new float[]{center - textWidth / 2f, center + textWidth / 2f};
        }
        return new float[]{left, right};
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Skips scrolling when the adapter has more pages than there are tabs, until a rebuild
            // adds them.
            if (mTabsContainer.getChildCount() > position) {
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selection restyles the tabs without moving the indicator, which follows the scroll
            // events.
            mSelectedPosition = position;
            updateTabStyles();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // On idle the row snaps to the settled page with no partial offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mViewPager.getCurrentItem(), 0);
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
