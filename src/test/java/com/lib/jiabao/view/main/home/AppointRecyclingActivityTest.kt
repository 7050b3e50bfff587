package com.lib.jiabao.view.main.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import com.lib.jiabao.view.main.order.AppointDetailActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppointRecyclingActivityTest {
    @Test
    fun booksAtAPickedAddressWithAPhotoAndOpensTheOrder() {
        Demo.login()
        val form = Robolectric.buildActivity(AppointRecyclingActivity::class.java).setup().get()
        val categories = form.view<LinearLayout>(R.id.ll_category)
        fun submit(refusal: String) {
            form.view<View>(R.id.tv_submit).performClick()
            assertEquals(refusal, toast())
        }
        submit("请选择上门地址")
        form.view<View>(R.id.tv_address).performClick()
        val book = next(form, AddressManageActivity::class.java)
        val rows = book.view<RecyclerView>(R.id.recyclerView)
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).findViewById<View>(R.id.cl_main_body).performClick()
        giveResult(book, form)
        assertTrue(form.view<TextView>(R.id.tv_address).text.isNotEmpty())

        submit("请选择上门时间")
        waitFor { categories.childCount == 4 }
        form.view<View>(R.id.tv_period).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertTrue(form.view<TextView>(R.id.tv_period).text.endsWith(" 10:00-12:00"))

        submit("请选择回收品类")
        (categories.getChildAt(0) as CheckBox).isChecked = true
        form.view<View>(R.id.tv_add_img).performClick()
        val photo = File.createTempFile("sofa", ".jpg").apply { writeText("jpeg") }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        Demo.idle()
        assertEquals(1, form.view<RecyclerView>(R.id.rv_img).adapter!!.itemCount)

        form.view<View>(R.id.tv_submit).performClick()
        waitFor { form.isFinishing }
        val detail = shadowOf(form).nextStartedActivity
        assertEquals(AppointDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("serial")!!.startsWith("A"))
    }
}
