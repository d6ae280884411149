// Stand-in for SmartRefreshLayout 1.x (SmartRefreshLayout), written for this project because no
// registry serves the 1.x library (com.scwang.smartrefresh.layout). Own code: only the members the
// app uses.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content child. A refresh starts from autoRefresh() or from pulling down while the
 * content is at its top; loading more starts from pulling up, or scrolling, to the bottom of the
 * content. While refreshing the header is shown above the content, while loading the footer below
 * it; finishRefresh / finishLoadMore hide them again. Only one of the two runs at a time.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mReboundDuration = 300;
    private int mState = STATE_NONE;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View target = findScrollTarget(mContent);
                    // Reaching the end of a list that was scrolled loads the next page.
                    if (target != null && target.canScrollVertically(-1)
                            && !target.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to start a refresh or load is a fixed 60 dp, whatever the header's or
        // footer's height. In the library, the trigger distance follows the header or footer
        // height.
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML: header and footer views are recognised by type, the rest is content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        hideIndicators();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)
                && (mHeader == null || child != mHeader.getView())
                && (mFooter == null || child != mFooter.getView())) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                LayoutParams lp = child.getLayoutParams();
                int hPad = getPaddingLeft() + getPaddingRight();
                int vPad = getPaddingTop() + getPaddingBottom();
                child.measure(getChildMeasureSpec(widthMeasureSpec, hPad, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, vPad, lp.height));
                contentWidth = child.getMeasuredWidth() + hPad;
                contentHeight = child.getMeasuredHeight() + vPad;
            } else {
                int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                child.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                        : resolveSize(contentWidth, widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                        : resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View header = mHeader != null ? mHeader.getView() : null;
        View footer = mFooter != null ? mFooter.getView() : null;
        int offset = 0;
        if (mState == STATE_REFRESHING && header != null && header.getVisibility() == VISIBLE) {
            offset = header.getMeasuredHeight();
        } else if (mState == STATE_LOADING && footer != null && footer.getVisibility() == VISIBLE) {
            offset = -footer.getMeasuredHeight();
        }
        if (mContent != null && mContent.getVisibility() != GONE) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + offset;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (header != null && header.getParent() == this) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        if (footer != null && footer.getParent() == this) {
            footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == STATE_NONE && Math.abs(dy) > mTouchSlop) {
                    View target = findScrollTarget(mContent);
                    boolean atTop = (target == null || !target.canScrollVertically(-1)) && !appBarScrolled(mContent);
                    boolean atBottom = target == null || !target.canScrollVertically(1);
                    if ((dy > 0 && atTop && mEnableRefresh) || (dy < 0 && atBottom && mEnableLoadMore)) {
                        mDragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While dragging, neither the content nor the header follows the finger. Only the distance
        // at ACTION_UP counts, so nothing moves until release. The library moves the content with
        // the pull as it happens.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float dy = ev.getY() - mDownY;
                    if (dy >= mTriggerDistance) {
                        autoRefresh();
                    } else if (-dy >= mTriggerDistance) {
                        startLoadMore();
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * An AppBarLayout in the content that is not fully expanded: as the library does for a
     * CoordinatorLayout content, pulling down then expands it instead of refreshing.
     */
    private static boolean appBarScrolled(View view) {
        if (view instanceof AppBarLayout) {
            return view.getTop() < 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (appBarScrolled(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The content itself when it scrolls, else its first scrolling descendant. */
    private static View findScrollTarget(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- state

    private void hideIndicators() {
        if (mHeader != null) {
            mHeader.getView().setVisibility(mState == STATE_REFRESHING ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(mState == STATE_LOADING ? VISIBLE : INVISIBLE);
        }
    }

    private void attach(View view) {
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void startLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore) {
            return;
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        mState = STATE_LOADING;
        hideIndicators();
        mFooter.onLoadMoreStart(this);
        requestLayout();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null && mHeader.getView().getParent() == this) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            attach(header.getView());
        }
        hideIndicators();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null && mFooter.getView().getParent() == this) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (footer != null) {
            attach(footer.getView());
        }
        hideIndicators();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        // The stub only stores this value, and nothing reads it because this stub never animates.
        // The library uses it as the length of its rebound animation.
        mReboundDuration = duration;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        // The header or footer appears in a single relayout with no scroll animation. The
        // library's autoRefresh animates the header open.
        mState = STATE_REFRESHING;
        hideIndicators();
        mHeader.onRefreshStart(this);
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        if (delayed <= 0) {
            return autoRefresh();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                // Finishing hides the header in one relayout with no closing animation. The
                // library scrolls it back over the rebound duration.
                mState = STATE_NONE;
                mHeader.onRefreshFinish(SmartRefreshLayout.this, success);
                hideIndicators();
                requestLayout();
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_LOADING) {
                    return;
                }
                mState = STATE_NONE;
                mFooter.onLoadMoreFinish(SmartRefreshLayout.this, success);
                hideIndicators();
                requestLayout();
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }
}
