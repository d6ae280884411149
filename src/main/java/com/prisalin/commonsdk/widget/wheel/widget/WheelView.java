/*
 * Wraps the caller's BaseWheelAdapter in an inner adapter that adds getHalf() blank rows before
 * and after the data, so list position i shows data item i - half. Once a row sits flush at the
 * top, the first visible list position is the data index of the middle row. While scrolling, only
 * the highlight moves; when scrolling stops, the list snaps to a whole row and reports the middle
 * item. Height is fixed to wheelSize rows of mItemHeight, and data may be given before or after
 * the adapter.
 */
package com.prisalin.commonsdk.widget.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.commonsdk.widget.wheel.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * 滚轮选择控件：显示 wheelSize 行(奇数)，中间一行为选中项，停止滚动时对齐到最近的一行并回调选中。
 */
public class WheelView<T> extends ListView {

    /**
     * 皮肤：Holo 在选中行上下画两条分隔线
     */
    public enum Skin {
        Common, Holo, None
    }

    /**
     * 文字样式，textSize/selectedTextSize 为sp，selectedTextZoom 为选中行的放大倍数
     */
    public static class WheelViewStyle {
        /**
         * -1 marks a field as unset, and styleItem and setStyle then leave that property of the
         * views unchanged.
         */
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float textAlpha = -1;
        public float selectedTextZoom = -1;

        public WheelViewStyle() {
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private int mWheelSize = 3;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private int mItemHeight;
    /**
     * Stays -1 until a row is first marked; getCurrentPosition reports that case as 0.
     */
    private int mCurrentPosition = -1;
    private OnWheelItemSelectedListener<T> mOnWheelItemSelectedListener;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This is the adapter really installed on the ListView. With wheelSize 5 (half 2) and 3 items,
     * getCount gives 3 + 4 = 7: list positions 0, 1, 5 and 6 are padding, while 2, 3 and 4 show
     * items 0, 1 and 2.
     */
    private final BaseAdapter mInnerAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            int count = mWheelAdapter == null ? 0 : mWheelAdapter.getCount();
            return count + getHalf() * 2;
        }

        @Override
        public Object getItem(int position) {
            int real = position - getHalf();
            return isReal(real) ? mWheelAdapter.getItem(real) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep padding views and item views in separate recycle pools, so the
            // wheel adapter only gets back a convertView it built.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isReal(position - getHalf()) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int real = position - getHalf();
            View view;
            if (isReal(real)) {
                view = mWheelAdapter.getView(real, convertView, parent);
            } else {
                view = convertView != null ? convertView : new View(getContext());
            }
            // Every row is forced to full width and exactly mItemHeight, replacing whatever
            // bindView set. centerPosition, alignment and onMeasure all depend on equal row
            // heights.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            styleItem(view, real == mCurrentPosition);
            return view;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = dp(DEFAULT_ITEM_HEIGHT_DP);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        setWillNotDraw(false);
        super.setAdapter(mInnerAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Only the idle state snaps and notifies, so the listener fires once per stop,
                    // and fires again even when the row did not change.
                    alignToNearest();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int position = centerPosition();
                // While moving, the highlight follows the middle row onto real items only, and the
                // listener is not called.
                if (position != mCurrentPosition && isReal(position)) {
                    mCurrentPosition = position;
                    refreshStyles();
                }
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int getHalf() {
        return mWheelSize / 2;
    }

    private boolean isReal(int real) {
        return mWheelAdapter != null && real >= 0 && real < mWheelAdapter.getCount();
    }

    /**
     * 当前在中间一行的数据位置
     */
    private int centerPosition() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        int first_pos = getFirstVisiblePosition();
        // 第一行露出一半以上算作该行
        if (first.getBottom() < mItemHeight / 2) {
            first_pos++;
        }
        // Because of the padding, this first visible list position is also the data index of the
        // middle row.
        return first_pos;
    }

    private void alignToNearest() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int position = centerPosition();
        if (mWheelAdapter != null && mWheelAdapter.getCount() > 0) {
            // Clamps to the data range. With no data the position stays unclamped, and
            // selectPosition then skips the listener.
            position = Math.max(0, Math.min(position, mWheelAdapter.getCount() - 1));
        }
        // The jump is skipped when the row is already flush at the top.
        if (first.getTop() != 0 || getFirstVisiblePosition() != position) {
            setSelectionFromTop(position, 0);
        }
        selectPosition(position);
    }

    private void selectPosition(int position) {
        mCurrentPosition = position;
        refreshStyles();
        if (isReal(position) && mOnWheelItemSelectedListener != null) {
            mOnWheelItemSelectedListener.onItemSelected(position, mWheelAdapter.getItem(position));
        }
    }

    private void refreshStyles() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is list position first + i, whose data index is first + i - half.
            styleItem(getChildAt(i), first + i - getHalf() == mCurrentPosition);
        }
    }

    /**
     * Walks nested ViewGroups so every TextView in a row is styled. For example, textSize 16 with
     * selectedTextSize unset and zoom 1.5 gives the middle row 24 sp and the other rows 16 sp.
     */
    private void styleItem(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            int color = selected ? mStyle.selectedTextColor : mStyle.textColor;
            if (color != -1) {
                tv.setTextColor(color);
            }
            int size = selected && mStyle.selectedTextSize != -1 ? mStyle.selectedTextSize : mStyle.textSize;
            if (size != -1) {
                float zoom = selected && mStyle.selectedTextZoom > 0 ? mStyle.selectedTextZoom : 1f;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * zoom);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleItem(group.getChildAt(i), selected);
            }
        }
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    /**
     * 显示的行数，取奇数
     */
    public void setWheelSize(int wheelSize) {
        // Even sizes are raised by one, so 4 becomes 5 and a single middle row exists. Both the
        // row count and the measured height change, hence the notify and the layout request.
        if (wheelSize % 2 == 0) {
            wheelSize++;
        }
        mWheelSize = wheelSize;
        mInnerAdapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        // Data set earlier through setWheelData is handed to the new adapter, which must not be
        // null.
        if (mList != null) {
            mWheelAdapter.setData(mList);
        }
        // Changes in the wheel adapter's data are forwarded so the inner adapter recounts its
        // padding.
        mWheelAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mInnerAdapter.notifyDataSetChanged();
            }
        });
        mInnerAdapter.notifyDataSetChanged();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        refreshStyles();
        invalidate();
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(list);
        }
        // The current row is kept if it still exists in the new data; otherwise the wheel falls
        // back to item 0. The listener is not called.
        if (mCurrentPosition < 0 || !isReal(mCurrentPosition)) {
            mCurrentPosition = 0;
        }
        setSelectionFromTop(mCurrentPosition, 0);
    }

    /**
     * 换数据并回到第一项
     */
    public void resetDataFromTop(List<T> list) {
        // Resetting first stops setWheelData from keeping an old row that is still in range;
        // selectPosition then reports item 0.
        mCurrentPosition = 0;
        setWheelData(list);
        setSelectionFromTop(0, 0);
        selectPosition(0);
    }

    public int getCurrentPosition() {
        return mCurrentPosition < 0 ? 0 : mCurrentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mOnWheelItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height offer is ignored. For example, 3 rows of 40 dp measure exactly 120
        // dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            mBorderPaint.setColor(mStyle.holoBorderColor != -1 ? mStyle.holoBorderColor : Color.parseColor("#E5E5E5"));
            mBorderPaint.setStrokeWidth(dp(1));
            // The lines bound the middle row. With 120-pixel rows and wheelSize 3 they sit at y =
            // 120 and y = 240, drawn above the children.
            float top = mItemHeight * getHalf();
            float bottom = top + mItemHeight;
            canvas.drawLine(0, top, getWidth(), top, mBorderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mBorderPaint);
        }
    }
}
