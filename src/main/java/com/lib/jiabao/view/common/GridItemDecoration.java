package com.lib.jiabao.view.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces the cells of a grid: each gets the given top and bottom offset, in pixels. */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int bottom;

    public void setTopAndBottom(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, top, 0, bottom);
    }
}
