package com.lib.jiabao.view.main.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app_le.modulebase.bus.LiveDataBus
import com.lib.jiabao.R
import com.lib.jiabao.view.main.DemoUser
import com.lib.jiabao.view.main.DemoUser.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelfOrderDetailActivityTest {
    @Before
    fun login() {
        DemoUser.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    private fun open(serial: String, modifyStatus: String = "0"): SelfOrderDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfOrderDetailActivity::class.java)
            .putExtra("serial", serial).putExtra("modifyStatus", modifyStatus)
        val activity = Robolectric.buildActivity(SelfOrderDetailActivity::class.java, intent).setup().get()
        waitFor { text(activity, R.id.tv_order_sn) == serial }
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private fun dialed(activity: Activity) = shadowOf(activity).nextStartedActivity.dataString

    @Test
    fun eachStatusShowsItsTextsAndButtons() {
        // serial, modifyStatus, status, info, cancel button text or null when hidden, finish row, box row
        for (row in listOf(
            listOf("S20261217001", "0", "待支付", "管家正在核算中，请耐心等待。", "取消订单", false, true),
            listOf("S20261217003", "0", "已取消", "本次自助回收订单已取消", null, false, false),
            listOf("S20261217004", "0", "已完成", "本次自助回收订单已完成", null, true, true),
            listOf("S20261217005", "1", "已完成", "您的订单已被修改，如有疑问，请联系管家或拨打客服电话投诉。", "去投诉", true, true))) {
            val a = open(row[0] as String, row[1] as String)
            assertEquals(row.subList(2, 4), listOf(text(a, R.id.tv_status), text(a, R.id.tv_info)))
            assertEquals(row[4], if (shown(a, R.id.tv_cancel)) text(a, R.id.tv_cancel) else null)
            assertEquals(row.subList(5, 7), listOf(shown(a, R.id.rv_finish), shown(a, R.id.rv_box_info)))
        }
        val modified = open("S20261217005", "1")
        modified.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("tel:400-000-0000", dialed(modified))
        modified.findViewById<View>(R.id.tv_again).performClick()
        assertEquals("tel:13900000002", dialed(modified))
    }

    @Test
    fun moreThanThreeKindsCollapseBehindTheToggle() {
        val a = open("S20261217001")
        val items = a.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        assertEquals("还有2种回收品类" to 3, text(a, R.id.tv_more) to items.itemCount)
        a.findViewById<View>(R.id.rv_more).performClick()
        assertEquals("收起" to 5, text(a, R.id.tv_more) to items.itemCount)
        a.findViewById<View>(R.id.rv_more).performClick()
        assertEquals("还有2种回收品类" to 3, text(a, R.id.tv_more) to items.itemCount)
    }

    @Test
    fun cancelAsksThenTellsTheListsAndReloads() {
        val a = open("S20261217002")
        assertEquals("待支付", text(a, R.id.tv_status))
        a.findViewById<View>(R.id.tv_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals("8", DemoUser.detail("self", "S20261217002").getString("status"))
        a.findViewById<View>(R.id.tv_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { text(a, R.id.tv_status) == "已取消" }
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast())
        assertEquals(true, LiveDataBus.get().with("refresh_self_order").value)
        assertEquals("5", DemoUser.detail("self", "S20261217002").getString("status"))
    }
}
