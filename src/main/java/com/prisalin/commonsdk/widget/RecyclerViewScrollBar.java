/*
 * Draws a horizontal scroll indicator for a RecyclerView. bindRecyclerView registers a scroll
 * listener and schedules one update after layout. update turns the list's horizontal scroll range,
 * extent and offset into two ratios. onDraw paints a rounded grey track, then a thumb whose size
 * and position come from those ratios.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动的RecyclerView下方的滚动条：灰色轨道上按滚动比例画出滑块
 */
public class RecyclerViewScrollBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * 已滚动比例 0..1
     */
    private float mRatio = 0f;
    /**
     * 可见部分占全部内容的比例
     */
    private float mThumbRatio = 1f;

    public RecyclerViewScrollBar(Context context) {
        this(context, null);
    }

    public RecyclerViewScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mThumbPaint.setColor(Color.parseColor("#FABE00"));
    }

    public void bindRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // The posted update runs after the list has laid out, so the thumb is correct before the
        // first scroll event.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                update(recyclerView);
            }
        });
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // When the content fits, or there is none, the thumb fills the track at position 0; this
        // also avoids dividing by zero below.
        if (range <= 0 || range <= extent) {
            mThumbRatio = 1f;
            mRatio = 0f;
        } else {
            // For example, range 1000, extent 250 and offset 375 give a thumb ratio of 0.25 and a
            // scroll ratio of 375 / 750 = 0.5.
            mThumbRatio = (float) extent / range;
            mRatio = (float) offset / (range - extent);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the height turns the ends of both bars into semicircles.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float thumbW = w * mThumbRatio;
        // The thumb moves within the width left over. With w 200 and the ratios above, thumbW is
        // 50 and left is 150 * 0.5 = 75.
        float left = (w - thumbW) * mRatio;
        mRect.set(left, 0, left + thumbW, h);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }
}
