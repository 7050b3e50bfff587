/*
 * Fixes the device location through two system properties, opens the recycling-site screen, and
 * checks that the three sites are listed nearest first by comparing their distances with the
 * sorted order.
 */
package com.lib.jiabao.view.main.home.siterecycling

import com.lib.jiabao.view.main.business.pointRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SiteRecyclingMapActivityTest {
    @After
    fun clearLocation() {
        // Cleared after each test so a later test does not start with this fix.
        System.clearProperty("jiabao.location.lat")
        System.clearProperty("jiabao.location.lng")
    }

    @Test
    fun listsTheRecyclingSitesNearTheFixNearestFirst() {
        System.setProperty("jiabao.location.lat", "29.7702")
        System.setProperty("jiabao.location.lng", "119.7150")
        val screen = Robolectric.buildActivity(SiteRecyclingMapActivity::class.java).setup().get()
        val rows = pointRows(screen.window.decorView)
        assertEquals(listOf("新桥回收站", "江滨回收站", "恩波回收站"), rows.map { it.first })
        assertEquals(rows.map { it.second }.sorted(), rows.map { it.second })
    }
}
