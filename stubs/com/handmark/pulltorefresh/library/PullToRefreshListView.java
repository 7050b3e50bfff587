/* Stand-in for the Android-PullToRefresh library (com.handmark), which no registry serves: a ListView
   whose row 0 is the (empty) pull header, with a spinner footer added while loading more at the end. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private ProgressBar footer;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context);
        lv.addHeaderView(new View(context), null, false);
        footer = new ProgressBar(context);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A drag that ends with the last row in view loads more (rows exist besides the header).
                if ((mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) && scrollState == SCROLL_STATE_IDLE
                        && view.getCount() > 1 && view.getLastVisiblePosition() == view.getCount() - 1)
                    startRefresh(false);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        return lv;
    }

    @Override
    protected void onRefreshStarted(boolean fromStart) {
        if (!fromStart) mRefreshableView.addFooterView(footer, null, false);
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        mRefreshableView.removeFooterView(footer);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }
}
