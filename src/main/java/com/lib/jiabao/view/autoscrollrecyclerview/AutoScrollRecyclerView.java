package com.lib.jiabao.view.autoscrollrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list that, once started, creeps upwards by itself and starts over from the top at the end. */
public class AutoScrollRecyclerView extends RecyclerView {
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Off the window (its screen gone) the list stays put, and the next step waits in the
            // view's own queue until the list is shown again.
            if (isAttachedToWindow()) {
                if (canScrollVertically(1)) {
                    scrollBy(0, 2);
                } else if (canScrollVertically(-1)) {
                    scrollToPosition(0);
                }
            }
            postDelayed(this, 30);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        postDelayed(step, 30);
    }

    public void stop() {
        removeCallbacks(step);
    }
}
