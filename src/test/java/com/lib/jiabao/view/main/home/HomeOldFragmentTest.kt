/*
 * Holds helpers shared across the home tests and checks HomeOldFragment. host gives a fragment a
 * plain activity, Banner.page turns the banner to one page and returns that page's list, and
 * priceRow reads a price row by binding it directly. The test waits for the knowledge list, the
 * prices and the banner to load, and follows banner pages and a knowledge row to their web pages.
 * It then clicks each entry and checks the activity that entry starts.
 */
package com.lib.jiabao.view.main.home

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lib.jiabao.R
import com.lib.jiabao.adapter.WasteSmallListAdapter
import com.lib.jiabao.view.collection.CollectionPointActivity
import com.lib.jiabao.view.main.business.BigShopActivity
import com.lib.jiabao.view.main.business.NearbyMallPointActivity
import com.lib.jiabao.view.main.business.RecyclePriceActivity
import com.lib.jiabao.view.main.business.SubstituteActivity
import com.lib.jiabao.view.main.business.TreasureActivity
import com.lib.jiabao.view.main.business.click
import com.lib.jiabao.view.main.business.text
import com.lib.jiabao.view.main.idle
import com.lib.jiabao.view.main.waitFor
import com.lib.jiabao.view.main.mine.MessageCenterActivity
import com.lib.jiabao.view.personal.money.GreenMoneyActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts a fragment in a plain activity, as the app's older home screens have no host of their own. */
fun host(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow attaches the fragment at once, so its views exist when host returns;
    // android.R.id.content is the activity's content frame.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** The banner's pages, shown one at a time: page i is laid out and returned. */
fun Banner.page(i: Int): RecyclerView {
    // Depends on the banner's first child being its ViewPager2, and on the pager's first child
    // being the list that holds its pages.
    val pager = getChildAt(0) as ViewPager2
    // false skips smooth scrolling so the move completes at once; idle then runs the layout this
    // posts.
    pager.setCurrentItem(i, false)
    idle()
    return pager.getChildAt(0) as RecyclerView
}

/** Row i of the (self-scrolling) price list as its adapter binds it: name and price. */
fun priceRow(prices: RecyclerView, i: Int): List<String> {
    val adapter = prices.adapter as WasteSmallListAdapter
    // The holder is built with view type 0 and bound to position i, so any row the adapter holds
    // can be read without scrolling.
    val row = adapter.createViewHolder(prices, 0).also { adapter.bindViewHolder(it, i) }
    return listOf(R.id.tv_name, R.id.tv_price).map { row.getView<TextView>(it).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class HomeOldFragmentTest {
    @Test
    fun showsBannerPricesAndKnowledgeAndOpensItsEntries() {
        val activity = host(HomeOldFragment())
        val root = activity.window.decorView
        val knowledge = root.findViewById<RecyclerView>(R.id.recycleView)
        val prices = root.findViewById<RecyclerView>(R.id.price_recycleView)
        val banner = root.findViewById<Banner>(R.id.banner)
        // Row 4 of the knowledge list must be laid out, so that row 1 can be read and clicked
        // below.
        waitFor { knowledge.findViewHolderForAdapterPosition(4) != null && prices.adapter!!.itemCount == 15 && banner.page(0).adapter!!.itemCount == 3 }
        assertEquals("塑料瓶回收前要做什么", knowledge.text(1, R.id.txtTitle))
        assertEquals(listOf("书本纸", "0.8-1.0"), priceRow(prices, 1))
        val started = { shadowOf(activity).nextStartedActivity }

        // Banner page 1 starts nothing, while page 0 opens WebActivity with its page URL.
        banner.page(1).click(1)
        assertNull(started())
        banner.page(0).click(0)
        val web = started()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("http://www.app.example/h5/activity/1.html", web.getStringExtra("url"))
        knowledge.click(1)
        assertEquals("http://www.app.example/h5/knowledge/2.html", started().getStringExtra("url"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // mapOf keeps insertion order, and each click is followed by idle and one read of the next
        // started intent, so every entry is matched to the screen it opened.
        mapOf(R.id.ll_recycle_price to RecyclePriceActivity::class.java, R.id.ll_information to KnowledgeActivity::class.java,
            R.id.tv_classification_treasure to TreasureActivity::class.java, R.id.tv_large_object to SubstituteActivity::class.java,
            R.id.tv_appointment to BigShopActivity::class.java, R.id.tv_recycling_exchange to NearbyMallPointActivity::class.java,
            R.id.rl_message to MessageCenterActivity::class.java, R.id.tv_recovery_point to CollectionPointActivity::class.java,
            R.id.ll_Green_leaf_coin to GreenMoneyActivity::class.java).forEach { (id, screen) ->
            root.findViewById<View>(id).performClick()
            idle()
            assertEquals(screen.name, started().component!!.className)
        }
    }
}
