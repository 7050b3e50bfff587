/* Stand-in for the Android-PullToRefresh library (com.handmark), which no registry serves: wraps a
   refreshable view; pulling down from the top (header) or reaching the end (footer) calls the listener. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    protected Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean headerShown, busy;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(-1, -1));
        super.setOnRefreshListener(() -> startRefresh(true));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        setEnabled(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** True while the current refresh came from pulling down at the top. */
    public boolean isHeaderShown() {
        return headerShown;
    }

    /** Starts a refresh from the top (header) or from the end (footer) unless one is running. */
    protected void startRefresh(boolean fromStart) {
        if (busy) {
            if (fromStart) setRefreshing(false);
            return;
        }
        busy = true;
        headerShown = fromStart;
        onRefreshStarted(fromStart);
        if (listener != null) listener.onRefresh(this);
    }

    protected void onRefreshStarted(boolean fromStart) {
    }

    public void onRefreshComplete() {
        busy = false;
        setRefreshing(false);
    }
}
