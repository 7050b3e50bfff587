package com.lib.jiabao.view.company

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.infrastructure.ui.TitleBar
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.business.AddWasteShopActivity
import com.lib.jiabao.view.main.business.BigShopSucceedActivity
import com.lib.jiabao.view.main.business.HousingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SortingSubscribeActivityTest {
    @Test
    fun booksASortingPickupAtASearchedBlockWithWeighedItems() {
        Demo.login()
        val controller = Robolectric.buildActivity(SortingSubscribeActivity::class.java).setup()
        val form = controller.get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        fun submit(refusal: String) {
            form.view<View>(R.id.big_updata).performClick()
            assertEquals(refusal, toast())
        }
        submit("小区不能为空")
        row(R.id.big_housing).performClick()
        val search = next(form, HousingActivity::class.java)
        val found = search.view<RecyclerView>(R.id.housing_recy)
        waitFor { found.childCount == 3 }
        search.view<EditText>(R.id.housing_et).setText("古荡")
        waitFor { found.childCount == 1 }
        found.getChildAt(0).performClick()
        giveResult(search, form)
        assertEquals("古荡新村", row(R.id.big_housing).rightText)

        submit("详细地址不能为空")
        row(R.id.big_address).setRightText("5幢")
        submit("上门时间不能为空")
        row(R.id.big_time).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertTrue(row(R.id.big_time).rightText.endsWith(" 14:00-16:00"))

        submit("请选择回收物品")
        row(R.id.big_type).performClick()
        val items = next(form, AddWasteShopActivity::class.java)
        val list = items.view<RecyclerView>(R.id.add_big_recy_right)
        waitFor { list.childCount == 2 }
        fun weigh(row: Int, text: String) {
            list.getChildAt(row).findViewById<EditText>(R.id.et_weight).apply { requestFocus(); setText(text) }
            items.view<View>(R.id.et_request_focus).requestFocus()
        }
        weigh(0, "2.5")
        weigh(1, "3")
        assertEquals(listOf(101, 102), items.addBigAllDataList.map { it.id })
        weigh(1, "0")
        assertEquals("""[{"second_id":101,"weight":2.5},{"second_id":102,"weight":-1.0}]""", Gson().toJson(items.addBigShopList))
        assertEquals(listOf(101), items.addBigAllDataList.map { it.id })
        items.view<TitleBar>(R.id.add_big_tb).rightText.performClick()
        controller.newIntent(shadowOf(items).nextStartedActivity)
        val first = form.view<android.view.ViewGroup>(R.id.big_shop_ll).getChildAt(0)
        assertEquals("×2.5公斤", first.findViewById<TextView>(R.id.tv_waste_number).text.toString())
        assertEquals("1.25", form.view<TextView>(R.id.big_shop_all_price).text.toString())

        form.view<View>(R.id.big_updata).performClick()
        waitFor { form.isFinishing }
        val success = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BigShopSucceedActivity::class.java.name, success.component!!.className)
        assertEquals(ArouterUrl.LARGEORDERDETAIL, success.getStringExtra("url"))
        assertTrue(success.getStringExtra("serial")!!.startsWith("B"))
    }
}
