/*
 * Sets the same left and right inset on every RecyclerView item, in pixels, so two neighbouring
 * items end up two margins apart. Top and bottom are left untouched.
 */
package com.prisalin.biz_launcher.Itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same margin on its left and right side.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = margin;
        outRect.right = margin;
    }
}
