/*
 * Keeps SwipeRefreshLayout from taking horizontal drags. On each down it records the start point.
 * Once a move goes further sideways than both the slop and its own vertical distance, it stops
 * intercepting for the rest of that gesture. All other events go to the normal refresh handling.
 */
package com.lib.jiabao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh that leaves sideways drags (e.g. of a banner) to its children. */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float startX, startY;
    private boolean sideways;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at the system touch slop; setTouchSlop can replace it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** How far (px) a finger must move sideways before the drag counts as sideways. */
    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as sideways, it stays with the child until the next down
                // clears the flag.
                if (sideways) return false;
                float dx = Math.abs(ev.getX() - startX), dy = Math.abs(ev.getY() - startY);
                // With a slop of 8, a move of dx 10 and dy 4 counts as sideways; dx 10 and dy 12
                // does not.
                if (dx > touchSlop && dx > dy) {
                    sideways = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
