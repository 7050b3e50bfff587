package com.lib.jiabao.view.main.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.login.view.LoginActivity
import com.lib.jiabao.view.main.DemoUser
import com.lib.jiabao.view.main.DemoUser.waitFor
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.ScanUserQRActivity
import com.lib.jiabao.view.main.business.RecycleActivity
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import com.lib.jiabao.view.main.mine.company.ApplyForCompanyUserActivity
import com.lib.jiabao.view.main.order.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @Test
    fun entriesAskForLoginThenOpenTheirScreensBesideTheOrders() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val mine = activity.supportFragmentManager.fragments[MainActivity.TAB_MINE] as MineFragment
        val orders = mine.childFragmentManager.findFragmentById(R.id.order_container) as OrderFragment
        val list = orders.requireView().findViewById<RecyclerView>(R.id.order_list)
        val entries = mapOf(R.id.tv_address to AddressManageActivity::class.java, R.id.tv_station to RecycleActivity::class.java,
            R.id.tv_scan to ScanUserQRActivity::class.java, R.id.tv_company to ApplyForCompanyUserActivity::class.java)
        fun opened(id: Int): String {
            mine.requireView().findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(entries.map { LoginActivity::class.java.name }, entries.keys.map { opened(it) })
        assertEquals(0, list.adapter!!.itemCount)
        DemoUser.login()
        controller.pause().resume()
        assertEquals("演示用户", mine.requireView().findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(entries.values.map { it.name }, entries.keys.map { opened(it) })
        waitFor { list.adapter!!.itemCount > 0 }
    }
}
