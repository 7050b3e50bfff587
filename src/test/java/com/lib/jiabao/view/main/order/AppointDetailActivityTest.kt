package com.lib.jiabao.view.main.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.DemoUser
import com.lib.jiabao.view.main.DemoUser.waitFor
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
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
class AppointDetailActivityTest {
    @Before
    fun login() {
        DemoUser.login()
    }

    private fun open(serial: String): AppointDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppointDetailActivity::class.java).putExtra("serial", serial)
        val activity = Robolectric.buildActivity(AppointDetailActivity::class.java, intent).setup().get()
        waitFor { text(activity, R.id.tv_serial) == serial }
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun eachStatusShowsItsTextsAndRows() {
        // serial, status, start of info, cancel, assess, collector, receive, pay, cancel time
        for (row in listOf(
            listOf("A20261218001", "待接单", "请耐心等候哦，我们的回收人员正在陆续", true, false, false, false, false, false),
            listOf("A20261218002", "待接单", "原定09:00-11:00的订单已超时", true, false, false, false, false, false),
            listOf("A20261218003", "待上门", "请耐心等候哦，我们的回收人员正在赶来", true, false, true, true, false, false),
            listOf("A20261218004", "已取消", "取消原因：不想卖了", false, false, false, false, false, true),
            listOf("A20261218006", "已完成", "本次预约上门回收已经完成", false, true, true, true, true, false))) {
            val a = open(row[0] as String)
            assertEquals(row[1], text(a, R.id.tv_status))
            assertEquals(true, text(a, R.id.tv_info).startsWith(row[2] as String))
            assertEquals(row.subList(3, 9), listOf(R.id.tv_cancel, R.id.tv_assess, R.id.rv_user_info, R.id.rv_receive_time,
                R.id.rv_pay_time, R.id.rv_cancel_time).map { shown(a, it) })
        }
    }

    @Test
    fun moreThanThreeKindsCollapseBehindTheToggle() {
        val a = open("A20261218001")
        val items = a.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        assertEquals("还有2种回收品类" to 3, text(a, R.id.tv_more) to items.itemCount)
        a.findViewById<View>(R.id.rv_more).performClick()
        assertEquals("收起" to 5, text(a, R.id.tv_more) to items.itemCount)
        a.findViewById<View>(R.id.rv_more).performClick()
        assertEquals("还有2种回收品类" to 3, text(a, R.id.tv_more) to items.itemCount)
        assertEquals(false, shown(open("A20261218003"), R.id.rv_more))
    }

    @Test
    fun cancelNeedsAReasonAndTheOtherOneItsTextThenReachesTheServer() {
        val a = open("A20261218007")
        waitFor { a.findViewById<View>(R.id.tv_cancel).performClick(); ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RecyclerView>(R.id.reason_recyclerView)
        fun reason(i: Int): CheckBox {
            waitFor { reasons.findViewHolderForAdapterPosition(i) != null }
            return reasons.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.cb_reason)
        }
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast())
        reason(2).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请填写具体取消原因", ShadowToast.getTextOfLatestToast())
        reason(0).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { text(a, R.id.tv_status) == "已取消" }
        assertEquals("取消原因：不想卖了", text(a, R.id.tv_info))
        assertEquals("5", DemoUser.detail("appoint", "A20261218007").getString("status"))
    }

    @Test
    fun contactDialsTheCollectorAfterThePermissionAndAgainBooksAnew() {
        val a = open("A20261218003")
        a.findViewById<View>(R.id.tv_contact).performClick()
        val asked = shadowOf(a).lastRequestedPermission
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        assertEquals("请在设置中打开权限，否则会影响你相关功能的使用", ShadowToast.getTextOfLatestToast())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        a.findViewById<View>(R.id.tv_contact).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13900000001", dial.action to dial.dataString)
        a.findViewById<View>(R.id.tv_again).performClick()
        assertEquals(AppointRecyclingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun assessSendsARatingOnceThenShowsIt() {
        val a = open("A20261218005")
        assertEquals("待评价", text(a, R.id.tv_assess))
        a.findViewById<View>(R.id.tv_assess).performClick()
        val rate = Robolectric.buildActivity(OrderRatingBarActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        rate.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast())
        (rate as Activity).findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        (rate as Activity).findViewById<TextView>(R.id.et_content).text = "很好"
        rate.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { rate.isFinishing }
        waitFor { text(a, R.id.tv_assess) == "查看评价" }
        a.findViewById<View>(R.id.tv_assess).performClick()
        val shown = Robolectric.buildActivity(OrderRatingBarActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        waitFor { text(shown, R.id.et_content) == "很好" }
        assertEquals(5f, (shown as Activity).findViewById<RatingBar>(R.id.rating_bar).rating)
        assertEquals(false, shown(shown, R.id.btn_submit))
    }
}
