/*
 * Checks ConsumptionActivity's titled pager. Its first page lists nearby mall points and the
 * balance, and its second page holds the mall web view, which takes back presses first. pointRows
 * is shared with NearbyMallPointActivityTest and reads rows from any view that holds the point
 * list and its empty label. The location comes from system properties that a test sets and the
 * After method clears, so a later test does not inherit the position.
 */
package com.lib.jiabao.view.main.business

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.lanlatro.httplib.model.BalanceBean
import com.lib.jiabao.R
import com.lib.jiabao.view.main.mall.MallFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Waits (about 5 s at most) until the list under root shows rows or says there are none; gives (name, distance) of each row. */
fun pointRows(root: View): List<Pair<String, Double>> {
    val list = root.findViewById<RecyclerView>(R.id.rv_points)
    repeat(100) {
        // Returns as soon as rows are laid out or the empty label shows; each distance is read
        // with its km suffix removed, so "1.5km" gives 1.5.
        if (list.childCount > 0 || root.findViewById<View>(R.id.tv_empty).isShown) return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_block).text.toString() to
                it.findViewById<TextView>(R.id.tv_distance).text.toString().removeSuffix("km").toDouble()
        }
        // Between checks the thread sleeps, then the main looper runs, so background responses can
        // post their updates to the list.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    // After 100 rounds of about 50 ms with neither condition met, it returns an empty list instead
    // of failing, so the caller's assertion reports the difference.
    return emptyList()
}

@RunWith(RobolectricTestRunner::class)
class ConsumptionActivityTest {
    private val activity by lazy { Robolectric.buildActivity(ConsumptionActivity::class.java).setup().get() }
    private val pager by lazy { activity.findViewById<ViewPager>(R.id.view_pager)!! }

    @After
    fun clearLocation() {
        System.clearProperty("jiabao.location.lat")
        System.clearProperty("jiabao.location.lng")
    }

    /**
     * Collects every TextView under a view depth first, in child order, which gives the tab titles
     * in their shown order.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheTitledPagesWithTheMallPointsNearTheFixNearestFirstAndTheBalance() {
        // The position is set before the lazy activity is first touched, so the page reads it when
        // it is created.
        System.setProperty("jiabao.location.lat", "29.8102")
        System.setProperty("jiabao.location.lng", "119.7105")
        val titles = activity.resources.getStringArray(R.array.consumption_title).toList()
        val tabs = textViews(activity.findViewById(R.id.m_indicator))
        assertEquals(titles, tabs.map { it.text.toString() })
        val page = activity.supportFragmentManager.fragments[0] as NearbyMallPointFragment
        val rows = pointRows(page.requireView())
        assertEquals(listOf("东洲便民兑换店", "银湖绿色商店", "富春积分超市"), rows.map { it.first })
        // The distances must already be in ascending order, nearest point first.
        assertEquals(rows.map { it.second }.sorted(), rows.map { it.second })
        val balance = page.requireView().findViewById<TextView>(R.id.tv_balance)
        // A balance of "12.50" shows as 12.5, and an empty balance shows as --.
        page.updateBalanceData(Gson().fromJson("""{"code":0,"data":{"balance":"12.50"}}""", BalanceBean::class.java))
        assertEquals("绿叶币余额：12.5", balance.text.toString())
        page.updateBalanceData(Gson().fromJson("""{"code":0,"data":{"balance":""}}""", BalanceBean::class.java))
        assertEquals("绿叶币余额：--", balance.text.toString())
        tabs[1].performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun backGoesBackInTheMallFirstAndOtherwiseCloses() {
        pager.currentItem = 1
        val web = activity.supportFragmentManager.fragments.filterIsInstance<MallFragment>()[0].requireView() as WebView
        assertEquals(MallFragment.mallUrl(), shadowOf(web).lastLoadedUrl)
        // Two history entries give the web view a page to go back to, so the back control returns
        // to the index URL and the activity stays open.
        shadowOf(web).pushEntryToHistory(MallFragment.mallUrl())
        shadowOf(web).pushEntryToHistory(MallFragment.mallUrl().replace("index", "goods") + "?id=1")
        activity.findViewById<View>(R.id.tv_back).performClick()
        assertEquals(MallFragment.mallUrl(), web.url)
        assertFalse(activity.isFinishing)
        // Once the web view is back on its first entry, the next back press finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // A fresh activity that stays on its first page closes on the first back press.
        val other = Robolectric.buildActivity(ConsumptionActivity::class.java).setup().get()
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
