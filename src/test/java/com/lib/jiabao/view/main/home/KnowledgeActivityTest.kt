/*
 * Checks paging in the knowledge list: pulling up adds pages until the server has none left,
 * pulling down reloads the first page, and tapping a row opens WebActivity with the article URL
 * and title.
 */
package com.lib.jiabao.view.main.home

import android.widget.AbsListView
import android.widget.HeaderViewListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.idle
import com.lib.jiabao.view.main.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class KnowledgeActivityTest {
    @Test
    fun pullingUpAppendsPagesUntilNoneAndPullingDownStartsOver() {
        val activity = Robolectric.buildActivity(KnowledgeActivity::class.java).setup().get()
        val pull = activity.window.decorView.findViewById<PullToRefreshListView>(R.id.pullRefreshListView)
        val list = pull.refreshableView
        // Counts data rows from the wrapped adapter, leaving out the header and footer views the
        // list adds.
        val rows = { (list.adapter as HeaderViewListAdapter).wrappedAdapter.count }
        // Selects the last row, then calls the list's private scroll listener with the idle state,
        // which is how the pull-to-refresh view notices that the end was reached.
        val pullUp = {
            list.setSelection(list.count - 1)
            idle()
            ReflectionHelpers.getField<AbsListView.OnScrollListener>(list, "mOnScrollListener")
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        }
        waitFor { rows() == 5 }
        pullUp()
        waitFor { rows() == 8 }
        pullUp()
        waitFor { ShadowToast.getTextOfLatestToast() == "没有更多数据了~" }
        // The list holds 5 rows, then 8; the third pull shows the no-more-data toast and adds
        // none.
        assertEquals(8, rows())

        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
        waitFor { rows() == 5 }
        list.performItemClick(null, 2, 2)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // resolveActivity is non-null only if the intent's target is declared in the manifest.
        assertNotNull(activity.packageManager.resolveActivity(web, 0))
        assertEquals("http://www.app.example/h5/knowledge/2.html", web.getStringExtra("url"))
        assertEquals("知识园地", web.getStringExtra("title"))
    }
}
