package com.lib.jiabao.adapter

import com.lib.jiabao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyTimeTwoAdapterTest {
    @Test
    fun padsThePeriodsInPlaceWithTwoBlanksAtEachEndEveryTime() {
        val periods = mutableListOf("08:00-10:00")
        MyTimeTwoAdapter(R.layout.itemview_select_time_date, periods, null)
        assertEquals(listOf("", "", "08:00-10:00", "", ""), periods)
        MyTimeTwoAdapter(R.layout.itemview_select_time_date, periods, null)
        assertEquals(9, periods.size)
    }
}
