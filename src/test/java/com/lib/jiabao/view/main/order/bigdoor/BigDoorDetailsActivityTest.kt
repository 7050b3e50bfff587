/*
 * Posts a new large order for tomorrow and opens BigShopSucceedActivity with its serial. It checks
 * that one button leads to MainActivity and the other to BigDoorDetailsActivity. On the detail
 * screen it checks the shown fields, moves the visiting time through the picker dialog, and
 * cancels the order, after which the event row is hidden. A second test opens the seeded order
 * L20261216001 and checks its total, item count, collector name and the tel: intent for the
 * collector's phone.
 */
package com.lib.jiabao.view.main.order.bigdoor

import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.business.BigShopSucceedActivity
import java.time.LocalDate
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class BigDoorDetailsActivityTest : AppTest() {
    @Test
    fun successPageLeadsHomeOrToTheOrderWhichCanMoveItsTimeAndBeCancelled() {
        val day = LocalDate.now().plusDays(1).toString()
        // The serial in the answer's data is the key for every later lookup.
        val serial = post("/customer/large/order-add", "receipt_name" to "赵六", "receipt_phone" to "13800000000",
            "block_id" to "1", "address_info" to "3幢201", "whether_elevator" to "0",
            "subscribe_time" to """{"date":"$day","time":"09:00-12:00"}""",
            "category_info" to """[{"category_id":"1","name":"沙发","num":2,"price":"30"}]""").getJSONObject("data").getString("serial")
        BigShopSucceedActivity.open(serial, ArouterUrl.BIGDOORDETIAL)
        val success = opened()
        val home = Robolectric.buildActivity(BigShopSucceedActivity::class.java, success).setup().get()
        assertEquals("恭喜您，预约上门成功啦", home.text(R.id.txt_content_detail))
        home.click(R.id.success_return_homepage)
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // A fresh instance is built from the same intent, because the first one already left
        // through the homepage button.
        Robolectric.buildActivity(BigShopSucceedActivity::class.java, success).setup().get().click(R.id.success_check_order)
        val order = opened()
        assertEquals(serial, order.getStringExtra("serial"))

        val detail = Robolectric.buildActivity(BigDoorDetailsActivity::class.java, order).setup().get()
        waitFor { detail.text(R.id.tv_order_number) == serial }
        // The expected numbers fit the posted items. "共2件" is the posted num of 2, and ¥65 equals
        // two items at 30 plus the ¥5 shown in txt_price.
        assertEquals(listOf("待接单", "赵六", "翠苑一区3幢201", "$day 09:00-12:00", "¥5元", "¥65", "共2件"),
            listOf(R.id.tv_order_status, R.id.tv_contact_name, R.id.tv_visit_address, R.id.tv_waiting_door_time,
                R.id.txt_price, R.id.tv_pay_number).map { detail.text(it) } + detail.tvWasteNumber.text)
        assertTrue(detail.view<RadioButton>(R.id.rb2).isChecked)

        detail.click(R.id.tv_modify_door_time)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        choose(2, 1)
        // After choose(2, 1), the wait expects the slot to read three days from today at
        // 14:00-17:00.
        waitFor { detail.text(R.id.tv_waiting_door_time) == LocalDate.now().plusDays(3).toString() + " 14:00-17:00" }
        assertEquals("上门时间已修改", toast())

        detail.click(R.id.tv_cancel_appointment)
        // Confirms the cancel dialog through its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { detail.text(R.id.tv_order_status) == "已取消" }
        assertFalse(detail.view<android.view.View>(R.id.ll_order_event).isShown)
        detail.refused(R.id.tv_cancel_appointment, "预约已取消")
    }

    @Test
    fun theSeededOrderShowsItsItemsTotalAndTheCollectorToDial() {
        val order = Intent(RuntimeEnvironment.getApplication(), BigDoorDetailsActivity::class.java).putExtra("serial", "L20261216001")
        val detail = Robolectric.buildActivity(BigDoorDetailsActivity::class.java, order).setup().get()
        waitFor { detail.text(R.id.tv_order_status) == "待上门" }
        assertEquals(listOf("¥70", "共3件", "王管家"), listOf(detail.text(R.id.tv_pay_number), detail.tvWasteNumber.text, detail.text(R.id.tv_recovery_name)))
        // The list has two entries even though the count shown for this order is 共3件.
        assertEquals(2, detail.recyclerView.adapter!!.itemCount)
        detail.click(R.id.tv_recovery_phone)
        assertEquals("tel:13900000001", detail.next().dataString)
    }
}
