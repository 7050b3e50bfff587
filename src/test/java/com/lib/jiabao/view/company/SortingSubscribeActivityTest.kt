/*
 * Books a pickup end to end as the logged-in demo user. The form refuses to submit until each
 * field is set, and each field is filled through its own screen or dialog, whose result the test
 * hands back by hand. The refusals come in a fixed order, so the fields are filled in that order.
 * A second test checks that a late answer to an earlier search never replaces the list for the
 * last typed word.
 */
package com.lib.jiabao.view.company

import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.infrastructure.ui.TitleBar
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.business.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class SortingSubscribeActivityTest : AppTest() {
    @Test
    fun booksASortingPickupAtASearchedBlockWithWeighedItems() {
        val controller = Robolectric.buildActivity(SortingSubscribeActivity::class.java).setup()
        val form = controller.get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        form.refused(R.id.big_updata, "小区不能为空")
        form.click(R.id.big_housing)
        val search = next(form, HousingActivity::class.java)
        waitFor { search.view<RecyclerView>(R.id.housing_recy).childCount == 3 }
        search.view<EditText>(R.id.housing_et).setText("古荡")
        // Waits for the filtered list to shrink to one row, then taps it.
        tapRow(search.view(R.id.housing_recy), 1, 0)
        giveResult(search, form)
        assertEquals("古荡新村", row(R.id.big_housing).rightText)

        form.refused(R.id.big_updata, "详细地址不能为空")
        row(R.id.big_address).setRightText("5幢")
        form.refused(R.id.big_updata, "上门时间不能为空")
        form.click(R.id.big_time)
        // Picks the first entry of the first dialog, then the third entry of the dialog that opens
        // next.
        choose(0, 2)
        assertTrue(row(R.id.big_time).rightText.endsWith(" 14:00-16:00"))

        form.refused(R.id.big_updata, "请选择回收物品")
        form.click(R.id.big_type)
        val items = next(form, AddWasteShopActivity::class.java)
        val list = items.view<RecyclerView>(R.id.add_big_recy_right)
        fun weigh(row: Int, text: String) {
            waitFor { list.childCount == 2 }
            list.getChildAt(row).findViewById<EditText>(R.id.et_weight).apply { requestFocus(); setText(text) }
            // Moving focus to another field is what commits the typed weight.
            items.view<EditText>(R.id.et_request_focus).requestFocus()
        }
        weigh(0, "2.5")
        weigh(1, "3")
        assertEquals(listOf(101, 102), items.addBigAllDataList.map { it.id })
        weigh(1, "0")
        weigh(1, ".")
        // A zero or unparsable weight is kept as -1.0, and its item drops out of the chosen ones.
        assertEquals("""[{"second_id":101,"weight":2.5},{"second_id":102,"weight":-1.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals(listOf(101), items.addBigAllDataList.map { it.id })
        items.view<TitleBar>(R.id.add_big_tb).rightText.performClick()
        // Confirming starts the form again, so its intent must be delivered as a new intent.
        controller.newIntent(shadowOf(items).nextStartedActivity)
        assertEquals("×2.5公斤", form.view<ViewGroup>(R.id.big_shop_ll).getChildAt(0).findViewById<TextView>(R.id.tv_waste_number).text)
        // The total covers only the 2.5 kg of item 101.
        assertEquals("1.25", form.text(R.id.big_shop_all_price))

        form.click(R.id.big_updata)
        assertBooked(form, ArouterUrl.LARGEORDERDETAIL, "B")
    }

    @Test
    @Config(qualifiers = "h120dp")
    fun searchesTypedQuicklyListOnlyTheLastOnesBlocks() {
        val search = Robolectric.buildActivity(HousingActivity::class.java).setup().get()
        val list = search.view<RecyclerView>(R.id.housing_recy)
        waitFor { list.childCount == 2 && search.housingList.size == 3 }
        for (word in listOf("古", "古荡")) search.view<EditText>(R.id.housing_et).setText(word)
        list.scrollBy(0, 200)
        waitFor { search.housingList.size == 1 }
        // Gives any late answer to the first search time to arrive before the check.
        Thread.sleep(300)
        idle()
        assertEquals(listOf("古荡新村"), search.housingList.map { it.name })
    }
}
