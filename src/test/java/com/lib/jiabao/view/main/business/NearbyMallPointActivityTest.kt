/*
 * Opens NearbyMallPointActivity at positions written into the app's shared location and reads its
 * rows with pointRows. One position lies near the points, which must come back nearest first; the
 * other is far away, so the list stays empty and the empty label shows.
 */
package com.lib.jiabao.view.main.business

import android.view.View
import com.lib.jiabao.R
import com.lib.jiabao.engine.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NearbyMallPointActivityTest {
    /**
     * The coordinates go into the application object before setup, so the activity reads them when
     * it is created, and the decor view is returned for pointRows.
     */
    private fun open(lat: Double, lng: Double): View {
        MainApplication.sharedInstance().mLatitude = lat
        MainApplication.sharedInstance().mLongitude = lng
        return Robolectric.buildActivity(NearbyMallPointActivity::class.java).setup().get().window.decorView
    }

    @Test
    fun listsTheMallPointsNearThePositionTheAppHoldsOrSaysThereAreNone() {
        val rows = pointRows(open(29.7870, 119.6842))
        assertEquals(listOf("富春积分超市", "银湖绿色商店", "东洲便民兑换店"), rows.map { it.first })
        assertEquals(rows.map { it.second }.sorted(), rows.map { it.second })
        val far = open(31.2304, 121.4737)
        assertEquals(emptyList<Any>(), pointRows(far))
        assertEquals(View.VISIBLE, far.findViewById<View>(R.id.tv_empty).visibility)
    }
}
