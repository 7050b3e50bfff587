package com.lib.jiabao.view.main.business

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BigShopActivityTest {
    private fun AddBigShopActivity.tap(row: Int, button: Int) {
        findViewById<RecyclerView>(R.id.add_big_recy_right).getChildAt(row).findViewById<View>(button).performClick()
        Demo.idle()
    }

    @Test
    fun booksABulkPickupAtABlockWithAPeriodAndCountedItems() {
        Demo.login()
        val form = Robolectric.buildActivity(BigShopActivity::class.java).setup().get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        fun submit(refusal: String) {
            form.view<View>(R.id.tv_submit).performClick()
            assertEquals(refusal, toast())
        }
        submit("小区不能为空")
        row(R.id.big_housing).performClick()
        val blocks = next(form, MyHousingEstateActivity::class.java)
        val list = blocks.view<RecyclerView>(R.id.rv_housing)
        waitFor { list.childCount == 3 }
        list.getChildAt(1).performClick()
        giveResult(blocks, form)
        assertEquals(listOf("古荡新村", "古墩路8号"), listOf(row(R.id.big_housing).rightText, row(R.id.big_address).rightEtText))

        submit("上门时间不能为空")
        waitFor { form.dataList.size == 3 }
        row(R.id.big_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val days = dialog.findViewById<RecyclerView>(R.id.rv_day)
        waitFor { days.childCount == 3 }
        days.getChildAt(1).performClick()
        val periods = dialog.findViewById<RecyclerView>(R.id.rv_period)
        waitFor { periods.adapter!!.itemCount == 7 && periods.childCount > 3 }
        periods.getChildAt(0).performClick()
        assertTrue(dialog.isShowing)
        periods.getChildAt(3).performClick()
        assertEquals(form.dataList[1].day + " 10:00-12:00", row(R.id.big_time).rightText)

        submit("请选择回收物品")
        row(R.id.big_type).performClick()
        val items = next(form, AddBigShopActivity::class.java)
        waitFor { items.findViewById<RecyclerView>(R.id.add_big_recy_right).childCount == 2 }
        listOf(0 to R.id.big_right_add_iv, 0 to R.id.big_right_add_iv, 0 to R.id.big_right_add_iv, 1 to R.id.big_right_add_iv)
            .forEach { items.tap(it.first, it.second) }
        items.tap(0, R.id.big_right_minus_iv)
        assertEquals("""[{"second_id":101,"weight":2.0},{"second_id":102,"weight":1.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals("2.25", items.findViewById<TextView>(R.id.tv_scrap_total_price).text.toString())
        items.tap(1, R.id.big_right_minus_iv)
        assertEquals("""[{"second_id":101,"weight":2.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals(listOf(101), items.addBigAllDataList.map { it.id })
        items.tap(1, R.id.big_right_add_iv)
        items.findViewById<View>(R.id.tv_submit).performClick()
        giveResult(items, form)
        assertEquals("共3件", row(R.id.big_type).rightText)
        assertEquals("2.25", form.view<TextView>(R.id.big_shop_all_price).text.toString())
        val first = form.view<android.view.ViewGroup>(R.id.big_shop_ll).getChildAt(0)
        assertEquals("废纸-纸板箱", first.findViewById<TextView>(R.id.tv_waste_name).text.toString())

        form.view<View>(R.id.tv_submit).performClick()
        waitFor { form.isFinishing }
        val success = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BigShopSucceedActivity::class.java.name, success.component!!.className)
        assertEquals(ArouterUrl.LARGEORDERDETAIL, success.getStringExtra("url"))
        assertTrue(success.getStringExtra("serial")!!.startsWith("B"))
    }
}
