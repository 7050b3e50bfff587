package com.lib.jiabao.view.main.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.utils.SystemUtils
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.business.AddBigShopActivity
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BigShopFragmentTest {
    @Test
    fun theFragmentBooksAtAnAddressFromTheAddressBook() {
        Demo.login()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BigShopFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun text(id: Int) = host.view<TextView>(id).text.toString()
        host.view<View>(R.id.ll_choice_address).performClick()
        val book = next(host, AddressManageActivity::class.java)
        waitFor { book.view<RecyclerView>(R.id.recyclerView).childCount > 0 }
        book.view<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.cl_main_body).performClick()
        giveResult(book, host)
        assertTrue(text(R.id.tv_addressee_information).matches(Regex(".(先生|女士) +1\\d{10}")))

        waitFor { fragment.dataList.isNotEmpty() }
        host.view<View>(R.id.ll_choice_time).performClick()
        SystemUtils.parentpopupWindow.contentView.findViewById<View>(R.id.txtConfirm).performClick()
        Demo.idle()
        assertEquals(fragment.dataList[0].day + " 08:00-10:00", text(R.id.tv_time))
        host.view<View>(R.id.ll_choice_type).performClick()
        val items = next(host, AddBigShopActivity::class.java)
        val right = items.view<RecyclerView>(R.id.add_big_recy_right)
        waitFor { right.childCount == 2 }
        right.getChildAt(1).findViewById<View>(R.id.big_right_add_iv).performClick()
        Demo.idle()
        items.view<View>(R.id.tv_submit).performClick()
        giveResult(items, host)
        assertEquals("共1件", text(R.id.tv_big_type))

        host.view<View>(R.id.tv_submit).performClick()
        waitFor { host.isFinishing }
        val success = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArouterUrl.LARGEORDERDETAIL, success.getStringExtra("url"))
        assertTrue(success.getStringExtra("serial")!!.startsWith("B"))
    }
}
