/*
 * Checks HomeFragment in the logged-out and logged-in states. Logged out, it waits for the three
 * banner pages and the 15-row, two-column price grid, then follows banner pages and shortcuts to
 * the screens they start. Logged in, a cookie stored before hosting makes the fragment show its
 * popup and asset panel. Both tests also call the fragment's update methods directly with
 * Gson-built beans, so each display rule is checked without waiting on a request.
 */
package com.lib.jiabao.view.main.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlatro.httplib.model.BalanceBean
import com.lanlatro.httplib.model.BannerBean
import com.lanlatro.httplib.model.WasteSmallListBean
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.R
import com.lib.jiabao.view.main.business.ConsumptionActivity
import com.lib.jiabao.view.main.business.RecyclePriceActivity
import com.lib.jiabao.view.main.business.TreasureActivity
import com.lib.jiabao.view.main.business.click
import com.lib.jiabao.view.main.idle
import com.lib.jiabao.view.main.waitFor
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun showsBannerAndPriceGridLoggedOutAndBannerPagesOpenTheirEntry() {
        val fragment = HomeFragment()
        val activity = host(fragment)
        val root = activity.window.decorView
        val banner = root.findViewById<Banner>(R.id.banner)
        val prices = root.findViewById<RecyclerView>(R.id.price_recycleView)
        // banner.page(0) runs again on every poll, moving the pager back to page 0 and laying it
        // out before its adapter is read.
        waitFor { prices.adapter!!.itemCount == 15 && banner.page(0).adapter!!.itemCount == 3 }
        assertEquals(2, (prices.layoutManager as GridLayoutManager).spanCount)
        // priceRow binds row 6 into a fresh holder, so it can be read even if the grid never laid
        // that row out.
        assertEquals(listOf("铝罐", "8.5-10"), priceRow(prices, 6))
        fragment.updateRecycleType(Gson().fromJson("""{"data":{"list":[{"name":"铝罐","price":"8.5-10"}]}}""", WasteSmallListBean::class.java))
        // A one-entry list replaces the 15 rows instead of adding to them.
        assertEquals(1, prices.adapter!!.itemCount)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_login).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_assets).visibility)
        assertNull(activity.supportFragmentManager.findFragmentByTag("BaseDialog"))
        // Each call pops the next intent the activity started; null means the last click started
        // nothing.
        val started = { shadowOf(activity).nextStartedActivity }

        banner.page(0).click(0)
        val web = started()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("环保回收季", web.getStringExtra("title"))
        banner.page(1).click(1)
        assertEquals(ConsumptionActivity::class.java.name, started().component!!.className)
        banner.page(2).click(2)
        // The third banner page has no target and starts nothing.
        assertNull(started())
        fragment.updateBannerList(Gson().fromJson("""{"data":{"list":[]}}""", BannerBean::class.java))
        assertEquals(0, banner.page(0).adapter!!.itemCount)

        // Each shortcut opens the price screen at its own tab index; idle lets the click's posted
        // work run before the intent is read.
        for ((id, pos) in listOf(R.id.tv_home_waste to 0, R.id.tv_home_glass to 4, R.id.tv_home_electrical to 5)) {
            root.findViewById<View>(id).performClick()
            idle()
            val price = started()
            assertEquals(RecyclePriceActivity::class.java.name, price.component!!.className)
            assertEquals(pos, price.getIntExtra("currentPos", -1))
        }
        root.findViewById<View>(R.id.tv_classification_treasure).performClick()
        assertEquals(TreasureActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun loggedInShowsTheActivityPopupAndThePanelWithDashesForAnEmptyBalance() {
        // The cookie must be saved before host so the fragment starts in the logged-in state.
        SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", "token")
        val fragment = HomeFragment()
        val activity = host(fragment)
        val root = activity.window.decorView
        val popup = { activity.supportFragmentManager.findFragmentByTag("BaseDialog") }
        waitFor { popup()?.view != null }
        // Tapping the popup image opens its page's URL and also dismisses the dialog, as the null
        // lookup below shows.
        popup()!!.requireView().findViewById<View>(R.id.imgIv).performClick()
        idle()
        assertEquals("http://www.app.example/h5/activity/2.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertNull(popup())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_assets).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_login).visibility)
        val text = { id: Int -> root.findViewById<TextView>(id).text.toString() }
        val gson = Gson()

        // An empty balance shows --, while count and weight get the 次 and 公斤 suffixes.
        fragment.updateBalanceData(gson.fromJson("""{"data":{"balance":"","recovery_num":"3","recovery_weight":"12.5"}}""", BalanceBean::class.java))
        assertEquals(listOf("--", "3次", "12.5公斤"), listOf(text(R.id.txtBalance), text(R.id.tv_recovery_num), text(R.id.tv_recovery_weight)))
        // 20.50 is shown as 20.5, so a trailing zero is dropped; the missing count and weight keys
        // are not checked.
        fragment.updateBalanceData(gson.fromJson("""{"data":{"balance":"20.50"}}""", BalanceBean::class.java))
        assertEquals("20.5", text(R.id.txtBalance))

        // Zero hides the unread badge; four shows it with the number as text.
        fragment.updateInformationNum(0)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rl_msg_unread).visibility)
        fragment.updateInformationNum(4)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rl_msg_unread).visibility)
        assertEquals("4", text(R.id.txt_msg_num))

        // An empty point list shows the no-point text and hides the distance row; one point fills
        // in the name and distance and shows the row again.
        fragment.updateLocation(gson.fromJson("""{"list":[]}""", NearbyCollectionPointsBean.DataBean::class.java))
        assertEquals("暂无回收点", text(R.id.tv_collection_points_name))
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_distance).visibility)
        fragment.updateLocation(gson.fromJson("""{"list":[{"block":"翠苑一区","distance":"0.8km"}]}""", NearbyCollectionPointsBean.DataBean::class.java))
        assertEquals(listOf("翠苑一区", "0.8km"), listOf(text(R.id.tv_collection_points_name), text(R.id.tv_collection_points_distance)))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_distance).visibility)
    }
}
