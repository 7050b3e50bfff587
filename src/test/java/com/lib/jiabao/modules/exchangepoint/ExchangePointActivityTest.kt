/*
 * Starts the exchange-point screen through actionStart, with the location fix set by system
 * properties, and checks its rows as name and distance pairs, nearest first. The After method
 * clears those properties so that later tests see no fixed location.
 */
package com.lib.jiabao.modules.exchangepoint

import android.app.Activity
import com.lib.jiabao.view.main.business.pointRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExchangePointActivityTest {
    @After
    fun clearLocation() {
        System.clearProperty("jiabao.location.lat")
        System.clearProperty("jiabao.location.lng")
    }

    @Test
    fun listsTheExchangePointsNearTheFixNearestFirst() {
        System.setProperty("jiabao.location.lat", "29.7756")
        System.setProperty("jiabao.location.lng", "119.6701")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExchangePointActivity.actionStart(home)
        // Under Robolectric, actionStart only records the intent, so the screen is built from that
        // intent here.
        val started = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(ExchangePointActivity::class.java, started).setup().get()
        assertEquals(listOf("鹿山换购中心" to 0.0, "春江换购中心" to 3.96), pointRows(screen.window.decorView))
    }
}
