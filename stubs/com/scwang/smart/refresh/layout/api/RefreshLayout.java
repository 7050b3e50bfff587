/* Stand-in for SmartRefreshLayout's RefreshLayout (see ../SmartRefreshLayout.java for why). */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
