/*
 * Adds spacing around the cells of a grid-like RecyclerView. Each item gets half the vertical
 * space above and below. The first row loses its top gap and the last row loses its bottom gap. A
 * left inset grows with the column index, so leftover horizontal width is spread across the
 * columns.
 */
package com.prisalin.biz_launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class InnerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "InnerItemDecoration";
    private int space;
    private int columns;
    private int width;//item的总宽度
    private int height;
    private int itemHeight;//子view的高度
    private int itemWidth;//子view的宽度

    public InnerItemDecoration(int space, int height, int width, int itemHeight, int itemWidth, int columns) {
        this.space = space;
        this.columns = columns;
        this.width = width;
        this.height = height;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //列号，行号
        int position = parent.getChildAdapterPosition(view);//获取当前元素的位置
        int totalCount = parent.getAdapter().getItemCount();
        //设置上下间距
        outRect.top = space / 2;
        outRect.bottom = space / 2;
        //1.横向间距，进行均分
        double space = (double) (width - (itemWidth * columns)) / ((columns - 1) * columns);
        int column = position % columns;//得到当前是第几列
        outRect.left = (int) (column * space);

        //2.上边间距
        if (position < columns) {//第一行
            outRect.top = 0;
        }
        //3.下边间距
        int rows = (int) Math.ceil(totalCount / (double) columns) * columns;
        if (position >= rows - columns) {
            outRect.bottom = 0;
        }
    }
}
