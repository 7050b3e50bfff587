/*
 * Walks BigShopActivity's bulk-pickup form through its checks in order: block, visit time, items,
 * then submission. Each refusal is asserted before the field it names is filled, so the test also
 * pins the order in which the form validates. Child screens are started from the intents the form
 * sends, and their results are handed back with helpers inherited from AppTest. The second test
 * opens the time picker twice to check that its period list is not doubled.
 */
package com.lib.jiabao.view.main.business

import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

class BigShopActivityTest : AppTest() {
    @Test
    fun booksABulkPickupAtABlockWithAPeriodAndCountedItems() {
        val form = Robolectric.buildActivity(BigShopActivity::class.java).setup().get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        // An empty form is refused with the block message before any other check.
        form.refused(R.id.tv_submit, "小区不能为空")
        form.click(R.id.big_housing)
        val blocks = next(form, MyHousingEstateActivity::class.java)
        tapRow(blocks.view(R.id.rv_housing), 3, 1)
        giveResult(blocks, form)
        assertEquals(listOf("古荡新村", "古墩路8号"), listOf(row(R.id.big_housing).rightText, row(R.id.big_address).rightEtText))

        form.refused(R.id.tv_submit, "上门时间不能为空")
        // The days load asynchronously, and the time picker can only be used once all three have
        // arrived.
        waitFor { form.dataList.size == 3 }
        form.click(R.id.big_time)
        val dialog = ShadowDialog.getLatestDialog()
        tapRow(dialog.findViewById(R.id.rv_day), 3, 1)
        // After another day is tapped, the first day's periods are still the three loaded ones.
        assertEquals(listOf("08:00-10:00", "10:00-12:00", "14:00-16:00"), form.dataList[0].periods)
        val periods = dialog.findViewById<RecyclerView>(R.id.rv_period)
        // The wait covers both the adapter count and enough laid-out rows, because tapping needs
        // bound row views.
        waitFor { periods.adapter!!.itemCount == 7 && periods.childCount > 3 }
        // Tapping the first period row leaves the dialog open; the fourth row sets the time to the
        // second day plus 10:00-12:00.
        tapRow(periods, periods.childCount, 0)
        assertTrue(dialog.isShowing)
        tapRow(periods, periods.childCount, 3)
        assertEquals(form.dataList[1].day + " 10:00-12:00", row(R.id.big_time).rightText)

        form.refused(R.id.tv_submit, "请选择回收物品")
        form.click(R.id.big_type)
        val items = next(form, AddBigShopActivity::class.java)
        val list = items.view<RecyclerView>(R.id.add_big_recy_right)
        // Three adds on item 101, one add on 102, then one minus on 101 leave weights 2 and 1, as
        // the JSON check shows.
        for ((r, button) in listOf(0 to R.id.big_right_add_iv, 0 to R.id.big_right_add_iv, 0 to R.id.big_right_add_iv,
                1 to R.id.big_right_add_iv, 0 to R.id.big_right_minus_iv)) tapRow(list, 2, r, button)
        assertEquals("""[{"second_id":101,"weight":2.0},{"second_id":102,"weight":1.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals("2.25", items.text(R.id.tv_scrap_total_price))
        // Bringing item 102 down to zero removes it from both the request list and the full data
        // list.
        tapRow(list, 2, 1, R.id.big_right_minus_iv)
        assertEquals("""[{"second_id":101,"weight":2.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals(listOf(101), items.addBigAllDataList.map { it.id })
        // Adding 102 again gives three pieces in total, two of 101 and one of 102, which the form
        // shows as its count.
        tapRow(list, 2, 1, R.id.big_right_add_iv)
        items.click(R.id.tv_submit)
        giveResult(items, form)
        assertEquals("共3件", row(R.id.big_type).rightText)
        assertEquals("2.25", form.text(R.id.big_shop_all_price))
        assertEquals("废纸-纸板箱", form.view<ViewGroup>(R.id.big_shop_ll).getChildAt(0).findViewById<TextView>(R.id.tv_waste_name).text)

        form.click(R.id.tv_submit)
        // After booking, the server's appointment list must begin with a serial that starts with
        // B.
        assertBooked(form, ArouterUrl.LARGEORDERDETAIL, "B")
        assertTrue(post("/customer/order/list", "kind" to "appoint").getJSONArray("data").getJSONObject(0).getString("serial").startsWith("B"))
    }

    @Test
    fun eachOpeningOfThePickerListsTheFirstDaysPeriodsOnce() {
        val form = Robolectric.buildActivity(BigShopActivity::class.java).setup().get()
        waitFor { form.dataList.size == 3 }
        // Both openings must list the same seven rows; a list appended to on each opening would
        // change the count.
        repeat(2) {
            form.click(R.id.big_time)
            val periods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_period)
            waitFor { periods.childCount > 3 }
            assertEquals(7, periods.adapter!!.itemCount)
            tapRow(periods, periods.childCount, 2)
            assertEquals(form.dataList[0].day + " 08:00-10:00", form.view<MyMultipleText>(R.id.big_time).rightText)
        }
    }
}
