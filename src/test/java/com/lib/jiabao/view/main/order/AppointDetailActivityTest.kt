/*
 * Checks the appointment detail screen for each order status: the status and info texts, which
 * buttons and rows show, the red time span of a late order, cancelling with a reason, calling the
 * collector, booking again, and rating a finished order once. DemoUser.open opens each order by a
 * serial that differs only in its last digit.
 */
package com.lib.jiabao.view.main.order

import android.Manifest
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppointDetailActivityTest {
    // open("7") and the status read at the end of the cancel test refer to the same order.
    private fun open(serial: String) = DemoUser.open(AppointDetailActivity::class.java, "A2026121800$serial")

    @Test
    fun eachStatusShowsItsTextsAndRowsAndFiveKindsFold() {
        // status, part of the info; shown: cancel, assess, collector, receive/pay/cancel time
        for ((serial, row) in mapOf(
            "1" to listOf("待接单", "陆续接单", true, false, false, false, false, false),
            "2" to listOf("待接单", "09:00-11:00的订单已超时", true, false, false, false, false, false),
            "3" to listOf("待上门", "赶来的路上", true, false, true, true, false, false),
            "4" to listOf("已取消", "取消原因：不想卖了", false, false, false, false, false, true),
            "6" to listOf("已完成", "已经完成", false, true, true, true, true, false))) {
            val a = open(serial)
            // The actual row has the same shape as the expected one: the info text counts only if
            // it contains the expected part, else null, followed by the six views' visibility.
            assertEquals(row, listOf(a.text(R.id.tv_status), row[1].takeIf { a.text(R.id.tv_info).contains(it as String) }) +
                listOf(R.id.tv_cancel, R.id.tv_assess, R.id.rv_user_info, R.id.rv_receive_time, R.id.rv_pay_time, R.id.rv_cancel_time).map { a.shown(it) })
        }
        val late = open("2").findViewById<TextView>(R.id.tv_info).text as Spanned
        // Exactly one colour span must exist, and it covers the overdue time slot.
        val red = late.getSpans(0, late.length, ForegroundColorSpan::class.java).single()
        assertEquals("09:00-11:00", late.substring(late.getSpanStart(red), late.getSpanEnd(red)))
        open("1").assertFolds()
    }

    @Test
    fun cancelNeedsAReasonAndTheLastOneItsText() {
        val a = open("7")
        // The cancel click is repeated until the reason dialog appears.
        waitFor { a.click(R.id.tv_cancel); ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RecyclerView>(R.id.reason_recyclerView)
        fun confirm(reason: Int?): String? {
            // Taps the reason's checkbox once its row is laid out; null taps none, and the latest
            // toast text is returned.
            if (reason != null) waitFor { reasons.findViewHolderForAdapterPosition(reason)?.itemView?.findViewById<CheckBox>(R.id.cb_reason)?.performClick() == true }
            dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("请选择取消原因", confirm(null))
        // Reason 2 needs written text, so confirming it without text is refused.
        assertEquals("请填写具体取消原因", confirm(2))
        confirm(0)
        waitFor { a.text(R.id.tv_status) == "已取消" }
        // After cancelling, the info shows the chosen reason and the stored status becomes 5.
        assertEquals("取消原因：不想卖了" to "5", a.text(R.id.tv_info) to DemoUser.status("appoint", "A20261218007"))
    }

    @Test
    fun contactDialsTheCollectorAndAgainBooksAnew() {
        val a = open("3")
        // CALL_PHONE is granted first so the contact click can start the tel: intent to the
        // collector's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        a.click(R.id.tv_contact)
        assertEquals("tel:13900000001", a.next().dataString)
        a.click(R.id.tv_again)
        assertEquals(AppointRecyclingActivity::class.java.name, a.next().component!!.className)
    }

    @Test
    fun assessSendsARatingOnceThenShowsIt() {
        val a = open("5")
        assertEquals("待评价", a.text(R.id.tv_assess))
        a.click(R.id.tv_assess)
        // The rating screen is built from the intent the detail screen started.
        val rate = start(OrderRatingBarActivity::class.java, a.next())
        rate.click(R.id.btn_submit)
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast())
        rate.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        rate.findViewById<TextView>(R.id.et_content).text = "很好"
        rate.click(R.id.btn_submit)
        waitFor { rate.isFinishing && a.text(R.id.tv_assess) == "查看评价" }
        a.click(R.id.tv_assess)
        val given = start(OrderRatingBarActivity::class.java, a.next())
        waitFor { given.text(R.id.et_content) == "很好" }
        // Reopened, the rating shows the saved 5 stars and text and hides submit, so a rating is
        // sent only once.
        assertEquals(5f to false, given.findViewById<RatingBar>(R.id.rating_bar).rating to given.shown(R.id.btn_submit))
    }
}
