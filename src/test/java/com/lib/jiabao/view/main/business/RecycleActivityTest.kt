/*
 * Logs in the demo user, reads the station the server returns, and checks that RecycleActivity
 * shows it, dials its phone and opens the price list. For the account code, the activity first
 * asks for a village through SetVillageActivity for a result. The test starts that screen itself
 * from the captured intent, taps a row, and hands the result back to get the QR dialog.
 */
package com.lib.jiabao.view.main.business

import android.widget.*
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.home.choose_address.SetVillageActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecycleActivityTest {
    @Test
    fun showsTheStationDialsAndAfterAVillageTheAccountCode() {
        DemoUser.login()
        val station = DemoUser.ask("/customer/homepage/station-info").getJSONObject("data")
        val a = start(RecycleActivity::class.java)
        val phone = station.getString("recycling_user_phone")
        // The station info arrives after start, so the test waits for the phone text before it
        // compares the other fields.
        waitFor { a.text(R.id.recycle_phone) == phone }
        assertEquals(listOf("回收点：" + station.getString("station_name"), "联系人：" + station.getString("recycling_user_name"),
            station.getString("station_address")), listOf(R.id.recycle_point, R.id.recycle_linkman, R.id.recycle_address_right).map { a.text(it) })
        a.click(R.id.recycle_phone)
        assertEquals("tel:$phone", a.next().dataString)
        a.click(R.id.recycle_price)
        assertEquals(RecyclePriceActivity::class.java.name, a.next().component!!.className)
        a.click(R.id.recycle_code)
        val pick = shadowOf(a).nextStartedActivityForResult
        val village = start(SetVillageActivity::class.java, pick.intent)
        val list = village.findViewById<ListView>(R.id.village_list)
        waitFor { list.adapter != null }
        // Tapping position 1 of the village list returns that village's name, under request code
        // 3.
        list.performItemClick(null, 1, 1)
        val chosen = shadowOf(village).resultIntent
        assertEquals(3 to "文一新村", pick.requestCode to chosen.getStringExtra("BLOCK_NAME"))
        // Passing the chosen village back makes the activity show the code dialog with the user's
        // name and an image.
        shadowOf(a).receiveResult(pick.intent, shadowOf(village).resultCode, chosen)
        val qr = ShadowDialog.getLatestDialog()
        assertEquals("演示用户", qr.findViewById<TextView>(R.id.txtName).text.toString())
        assertNotNull(qr.findViewById<ImageView>(R.id.imgCode).drawable)
    }
}
