/*
 * Checks four entries on the main screen: while logged out each opens LoginActivity, and after
 * DemoUser.login plus a pause and resume each opens its own screen, in the map's order.
 */
package com.lib.jiabao.view.main.mine

import com.lib.jiabao.R
import com.lib.jiabao.view.login.view.LoginActivity
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.business.RecycleActivity
import com.lib.jiabao.view.main.mine.address.AddressManageActivity
import com.lib.jiabao.view.main.mine.company.ApplyForCompanyUserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @Test
    fun entriesAskForLoginThenOpenTheirScreens() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        val entries = mapOf(R.id.tv_address to AddressManageActivity::class.java, R.id.tv_station to RecycleActivity::class.java,
            R.id.tv_scan to ScanUserQRActivity::class.java, R.id.tv_company to ApplyForCompanyUserActivity::class.java)
        // Clicks each entry in key order and collects the class that each started intent targets.
        fun opened() = entries.keys.map { a.click(it); a.next().component!!.className }
        assertEquals(entries.map { LoginActivity::class.java.name }, opened())
        DemoUser.login()
        // Pausing and then resuming lets the screen pick up the new login before the entries are
        // clicked again.
        controller.pause().resume()
        assertEquals(entries.values.map { it.name }, opened())
    }
}
