/*
 * Drives three booking forms end to end: the large-item fragment, the substitute fragment with a
 * photo upload, and the recycling appointment screen. Each test fills one field at a time, passing
 * refused the message the form is expected to give while a required field is still missing. It
 * then submits and checks the order that opens. Child screens are reached through next, a row is
 * tapped with tapRow, and giveResult hands the child's result back to the waiting screen, so those
 * three calls run in that order each time.
 */
package com.lib.jiabao.view.main.home

import android.app.Activity
import android.content.Intent
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.utils.SystemUtils
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.business.AddBigShopActivity
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import com.lib.jiabao.view.main.home.appointrecycling.adapter.DetailImgAdapter
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import com.lib.jiabao.view.main.order.AppointDetailActivity
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class HomeBookingsTest : AppTest() {
    private fun pickAddress(screen: Activity, field: Int) {
        screen.click(field)
        // The let turns the address book into its list, and waitFor holds until at least one row
        // is bound, so tapRow has a row 0 to tap.
        val rows = next(screen, AddressManageActivity::class.java).let { book -> book.view<RecyclerView>(R.id.recyclerView).also { waitFor { it.childCount > 0 } } }
        tapRow(rows, rows.childCount, 0, R.id.cl_main_body)
        // The book's activity is taken from the list's context, because only the list comes out of
        // the let.
        giveResult(rows.context as Activity, screen)
    }

    @Test
    fun theFragmentBooksAtAnAddressFromTheAddressBook() {
        val fragment = BigShopFragment()
        val host = host(fragment)
        pickAddress(host, R.id.ll_choice_address)
        // One character, then 先生 or 女士, then spaces and an eleven-digit number starting with 1;
        // for example 王女士 13900000002 passes.
        assertTrue(host.text(R.id.tv_addressee_information).matches(Regex(".(先生|女士) +1\\d{10}")))

        waitFor { fragment.dataList.isNotEmpty() }
        host.click(R.id.ll_choice_time)
        // Confirming without scrolling keeps the first day and the first slot, hence the expected
        // first day plus 08:00-10:00; dataList must be loaded first or index 0 would fail.
        SystemUtils.parentpopupWindow.contentView.findViewById<android.view.View>(R.id.txtConfirm).performClick()
        assertEquals(fragment.dataList[0].day + " 08:00-10:00", host.text(R.id.tv_time))
        host.click(R.id.ll_choice_type)
        val items = next(host, AddBigShopActivity::class.java)
        // Two rows are expected and the add icon of row 1 is tapped once, so the summary reads
        // 共1件.
        tapRow(items.view(R.id.add_big_recy_right), 2, 1, R.id.big_right_add_iv)
        items.click(R.id.tv_submit)
        giveResult(items, host)
        assertEquals("共1件", host.text(R.id.tv_big_type))

        host.click(R.id.tv_submit)
        assertBooked(host, ArouterUrl.LARGEORDERDETAIL, "B")
    }

    @Test
    fun theFragmentUploadsItsPhotoThenPlacesTheOrder() {
        val fragment = SubstituteFragment()
        val host = host(fragment)
        fun pickBlock(row: Int) {
            host.click(R.id.big_housing)
            val blocks = next(host, MyHousingEstateActivity::class.java)
            tapRow(blocks.view(R.id.rv_housing), 3, row)
            giveResult(blocks, host)
        }
        pickBlock(2)
        // Booking has not opened for block 2, so choosing a time is refused until block 0 is
        // picked.
        host.refused(R.id.big_time, "该小区还未开通预约")
        pickBlock(0)
        // The click is repeated until a dialog appears, since the times may still be loading on
        // the first tap.
        waitFor { host.click(R.id.big_time) && ShadowAlertDialog.getLatestAlertDialog() != null }
        choose(0, 0)
        // Request code 3 receives a one-entry category list as JSON, which the fragment renders as
        // name x count.
        fragment.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("category_info",
            """[{"id":"3","category_id":"3","name":"衣柜","price":"40","num":1}]"""))
        assertEquals("衣柜x1", host.view<MyMultipleText>(R.id.big_type).rightText)
        host.refused(R.id.big_updata, "请选择有无电梯")
        host.click(R.id.rb_elevator)
        // Request code 4 hands over the photo; after submitting, picUrls must hold exactly one
        // URL.
        fragment.onActivityResult(4, Activity.RESULT_OK, photo())
        host.click(R.id.big_updata)
        assertBooked(host, ArouterUrl.BIGDOORDETIAL, "L")
        assertEquals(1, fragment.presenter.picUrls.size)
    }

    @Test
    fun booksAtAPickedAddressWithAPhotoAndOpensTheOrder() {
        val form = Robolectric.buildActivity(AppointRecyclingActivity::class.java).setup().get()
        val categories = form.view<LinearLayout>(R.id.ll_category)
        form.refused(R.id.tv_submit, "请选择上门地址")
        pickAddress(form, R.id.tv_address)
        assertTrue(form.text(R.id.tv_address).isNotEmpty())

        form.refused(R.id.tv_submit, "请选择上门时间")
        waitFor { categories.childCount == 4 }
        form.click(R.id.tv_period)
        // choose(0, 1) must yield the 10:00-12:00 slot, which the label shows after the chosen
        // day.
        choose(0, 1)
        assertTrue(form.text(R.id.tv_period).endsWith(" 10:00-12:00"))
        form.refused(R.id.tv_submit, "请选择回收品类")
        (categories.getChildAt(0) as CheckBox).isChecked = true
        addPhoto(form)
        assertEquals(1, form.view<RecyclerView>(R.id.rv_img).adapter!!.itemCount)

        form.click(R.id.tv_submit)
        waitFor { form.isFinishing }
        val detail = shadowOf(form).nextStartedActivity
        assertEquals(AppointDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("serial")!!.startsWith("A"))
        val photos = start(AppointDetailActivity::class.java, detail).view<RecyclerView>(R.id.img_recyclerView).adapter as DetailImgAdapter
        waitFor { photos.itemCount == 1 }
        // A plain OkHttp request to the first photo URL must return the body jpeg, so the detail
        // screen shows the photo that was uploaded.
        assertEquals("jpeg", OkHttpClient().newCall(Request.Builder().url(photos.data[0]).build()).execute().body()!!.string())
    }
}
