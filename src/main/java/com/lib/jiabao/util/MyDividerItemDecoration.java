/*
 * Draws a divider after each child of a linear list and reserves room for it. getItemOffsets adds
 * the top gap, the divider thickness and the bottom gap below each item, or to its right in a
 * horizontal list. onDraw then places the drawable inside that room, offsetTop past the child's
 * edge. Gaps are given in dp and converted to px with the context's density. Without a drawable,
 * only the gaps are reserved and nothing is drawn.
 */
package com.lib.jiabao.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider after every row of a list, with a gap (in dp) above and below it. A drawable without
 * its own size (e.g. a colour) is drawn 1 px thick.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final int orientation;
    private Drawable divider;
    private int offsetTop, offsetBottom;

    public MyDividerItemDecoration(Context context, int orientation) {
        density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
    }

    public void setDividerOffsetTopAndBottom(int topDp, int bottomDp) {
        // Truncates: 5 dp at density 2.75 gives 13.75, which becomes 13 px.
        offsetTop = (int) (topDp * density);
        offsetBottom = (int) (bottomDp * density);
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private int thickness() {
        if (divider == null) return 0;
        // Vertical lists use the drawable's height, horizontal lists its width.
        int t = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A ColorDrawable reports -1 for its size, so it is drawn 1 px thick.
        return t > 0 ? t : 1;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, gaps of 13 px and 8 px with a 2 px drawable reserve 23 px after each item.
        int size = offsetTop + thickness() + offsetBottom;
        if (orientation == LinearLayoutManager.VERTICAL) out.set(0, 0, 0, size);
        else out.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int t = thickness();
        // Only attached children are visited, so dividers follow the rows currently laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + offsetTop;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + t);
            } else {
                // In a horizontal list, offsetTop is the gap to the left of the divider.
                int left = child.getRight() + offsetTop;
                divider.setBounds(left, parent.getPaddingTop(), left + t, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
