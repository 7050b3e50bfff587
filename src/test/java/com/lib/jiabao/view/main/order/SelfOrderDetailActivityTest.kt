/*
 * Tests SelfOrderDetailActivity opened through DemoUser.open, with serials built from a one-digit
 * suffix. The first test walks a table of orders, checking the status text, part of the info text,
 * the cancel button and two rows. For order 5, opened with modify flag "1", it also checks the
 * phone numbers its two buttons dial. The second test cancels order 2 through its confirm dialog,
 * then checks the screen, the stored status, the toast and the refresh value on LiveDataBus.
 */
package com.lib.jiabao.view.main.order

import android.Manifest
import android.view.View
import com.app_le.modulebase.bus.LiveDataBus
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class SelfOrderDetailActivityTest {
    private fun open(serial: String, modifyStatus: String = "0") =
        DemoUser.open(SelfOrderDetailActivity::class.java, "S2026121700$serial", modifyStatus)

    @Test
    fun eachStatusShowsItsTextsAndButtonsAndFiveKindsFold() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // status, part of the info, cancel button's text or null while hidden, finish row, box row
        for ((order, row) in mapOf(
            "1" to listOf("待支付", "核算中", "取消订单", false, true),
            "3" to listOf("已取消", "订单已取消", null, false, false),
            "4" to listOf("已完成", "订单已完成", null, true, true),
            "5" to listOf("已完成", "已被修改", "去投诉", true, true))) {
            val a = open(order, if (order == "5") "1" else "0")
            if (order == "5") for ((button, tel) in listOf(R.id.tv_cancel to "400-000-0000", R.id.tv_again to "13900000002")) {
                a.click(button)
                assertEquals("tel:$tel", a.next().dataString)
            }
            // The actual row is built in the table's shape. The info entry is kept only when
            // tv_info contains it, and the cancel text only while the button is shown. Otherwise
            // each gives null; for example, order "3" hides cancel and so matches its null entry.
            assertEquals(row, listOf(a.text(R.id.tv_status), row[1].takeIf { a.text(R.id.tv_info).contains(it as String) }, a.text(R.id.tv_cancel).takeIf { a.shown(R.id.tv_cancel) },
                a.shown(R.id.rv_finish), a.shown(R.id.rv_box_info)))
        }
        open("1").assertFolds()
    }

    @Test
    fun cancelAsksThenTellsTheListsAndReloads() {
        val a = open("2")
        assertEquals("待支付", a.text(R.id.tv_status))
        a.click(R.id.tv_cancel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The wait needs both the screen to show 已取消 and the stored status for the self kind to
        // read "5".
        waitFor { a.text(R.id.tv_status) == "已取消" && DemoUser.status("self", "S20261217002") == "5" }
        assertEquals("订单取消成功" to true, ShadowToast.getTextOfLatestToast() to LiveDataBus.get().with("refresh_self_order").value)
    }
}
