/*
 * Opens the collection-point screen at a fixed location given through system properties, then
 * checks which points it lists and in what order.
 */
package com.lib.jiabao.view.collection

import com.lib.jiabao.view.main.business.pointRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionPointActivityTest {
    @After
    fun clearLocation() {
        // Clearing the location keeps it from leaking into later tests in the same JVM.
        System.clearProperty("jiabao.location.lat")
        System.clearProperty("jiabao.location.lng")
    }

    @Test
    fun listsTheCollectionPointsNearTheFixNearestFirst() {
        System.setProperty("jiabao.location.lat", "29.8060")
        System.setProperty("jiabao.location.lng", "119.6810")
        val screen = Robolectric.buildActivity(CollectionPointActivity::class.java).setup().get()
        val rows = pointRows(screen.window.decorView)
        assertEquals(listOf("金桥新村", "阳光小区", "江滨花苑"), rows.map { it.first })
        // The second value of each row must already be in ascending order, that is, nearest first.
        assertEquals(rows.map { it.second }.sorted(), rows.map { it.second })
    }
}
