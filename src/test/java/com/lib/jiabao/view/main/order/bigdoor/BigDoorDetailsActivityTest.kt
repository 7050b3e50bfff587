package com.lib.jiabao.view.main.order.bigdoor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.business.BigShopSucceedActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BigDoorDetailsActivityTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun success(serial: String) = Robolectric.buildActivity(BigShopSucceedActivity::class.java, Intent().putExtra("bundle",
        Bundle().apply {
            putString("serial", serial)
            putString("title", "预约上门")
            putString("content", "预约成功")
            putString("contentDetail", "恭喜您，预约上门成功啦")
            putString("url", ArouterUrl.BIGDOORDETIAL)
        })).setup().get()

    @Test
    fun successPageLeadsHomeOrToTheOrderWhichCanMoveItsTimeAndBeCancelled() {
        Demo.login()
        val day = LocalDate.now().plusDays(1).toString()
        val serial = Demo.post("/customer/large/order-add", "receipt_name" to "赵六", "receipt_phone" to "13800000000",
            "block_id" to "1", "address_info" to "3幢201", "whether_elevator" to "0",
            "subscribe_time" to """{"date":"$day","time":"09:00-12:00"}""",
            "category_info" to """[{"category_id":"1","name":"沙发","num":2,"price":"30"}]""")
            .getJSONObject("data").getString("serial")

        val home = success(serial)
        assertEquals("恭喜您，预约上门成功啦", home.view<TextView>(R.id.txt_content_detail).text.toString())
        home.view<View>(R.id.success_return_homepage).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        success(serial).view<View>(R.id.success_check_order).performClick()
        val opened = app.nextStartedActivity
        assertEquals(serial, opened.getStringExtra("serial"))

        val detail = Robolectric.buildActivity(BigDoorDetailsActivity::class.java, opened).setup().get()
        fun text(id: Int) = detail.view<TextView>(id).text.toString()
        waitFor { text(R.id.tv_order_number) == serial }
        assertEquals(listOf("待上门", "赵六", "翠苑一区3幢201", "$day 09:00-12:00", "¥5元", "¥65"),
            listOf(R.id.tv_order_status, R.id.tv_contact_name, R.id.tv_visit_address, R.id.tv_waiting_door_time,
                R.id.txt_price, R.id.tv_pay_number).map(::text))
        assertEquals("共2件", detail.tvWasteNumber.text.toString())
        assertEquals(true, detail.view<RadioButton>(R.id.rb2).isChecked)

        detail.view<View>(R.id.tv_modify_door_time).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val later = LocalDate.now().plusDays(3).toString()
        waitFor { text(R.id.tv_waiting_door_time) == "$later 14:00-17:00" }
        assertEquals("上门时间已修改", toast())

        detail.view<View>(R.id.tv_cancel_appointment).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { text(R.id.tv_order_status) == "已取消" }
        assertFalse(detail.view<View>(R.id.ll_order_event).isShown)
        detail.view<View>(R.id.tv_cancel_appointment).performClick()
        assertEquals("预约已取消", toast())
    }
}
