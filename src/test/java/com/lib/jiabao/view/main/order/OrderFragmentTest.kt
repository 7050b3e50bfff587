/*
 * Tests the order list in MainActivity under Robolectric. For each of the three tabs of the order
 * indicator, it clicks the tab and fetches the same kind's orders through DemoUser.ask. It then
 * waits until the list holds that many rows and checks that the first row's serial and status
 * texts match the first order. Finally it checks that clicking the row starts that kind's detail
 * activity with the serial.
 */
package com.lib.jiabao.view.main.order

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.order.bigdoor.BigDoorDetailsActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    @Test
    fun theIndicatorPicksTheKindAndARowOpensItsDetail() {
        DemoUser.login()
        val a = start(MainActivity::class.java)
        // The navigator is the indicator's first child; its title container holds the clickable
        // titles in the same order the loop walks.
        val titles = (a.findViewById<MagicIndicator>(R.id.order_indicator).getChildAt(0) as CommonNavigator).titleContainer
        val list = a.findViewById<RecyclerView>(R.id.order_list)
        for ((i, detail) in listOf(AppointDetailActivity::class.java, SelfOrderDetailActivity::class.java, BigDoorDetailsActivity::class.java).withIndex()) {
            titles.getChildAt(i).performClick()
            val orders = DemoUser.ask("/customer/order/list", "kind" to listOf("appoint", "self", "large")[i]).getJSONArray("data")
            waitFor { list.adapter!!.itemCount == orders.length() && list.findViewHolderForAdapterPosition(0) != null }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            val first = orders.getJSONObject(0)
            // Code "2" reads 待支付 on the second tab (i == 1) and 待上门 on the others. A code missing
            // from the map gives null, so the assertion fails.
            val status = mapOf("1" to "待接单", "2" to if (i == 1) "待支付" else "待上门", "8" to "待支付", "5" to "已取消", "6" to "已完成")
            assertEquals(listOf("订单编号：" + first.getString("serial"), status[first.getString("status")]),
                listOf(R.id.tv_serial, R.id.tv_status).map { row.findViewById<TextView>(it).text.toString() })
            row.performClick()
            // The row click must start the kind's detail activity carrying the first order's
            // serial as the "serial" extra.
            assertEquals(detail.name to first.getString("serial"), a.next().let { it.component!!.className to it.getStringExtra("serial") })
        }
    }
}
