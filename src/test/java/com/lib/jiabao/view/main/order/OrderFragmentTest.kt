package com.lib.jiabao.view.main.order

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.DemoUser
import com.lib.jiabao.view.main.DemoUser.waitFor
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.order.bigdoor.BigDoorDetailsActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    @Test
    fun theIndicatorPicksTheKindAndARowOpensItsDetail() {
        DemoUser.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.findViewById<LinearLayout>(R.id.bottomBar)).getChildAt(4).performClick()
        val root = activity.findViewById<MagicIndicator>(R.id.order_indicator).parent as android.view.View
        val titles = (root.findViewById<MagicIndicator>(R.id.order_indicator).getChildAt(0) as CommonNavigator).titleContainer
        val list = root.findViewById<RecyclerView>(R.id.order_list)
        for ((i, kind) in listOf("appoint", "self", "large").withIndex()) {
            titles.getChildAt(i).performClick()
            val orders = DemoUser.ask("/customer/order/list", "kind" to kind).getJSONArray("data")
            waitFor { list.adapter!!.itemCount == orders.length() && list.findViewHolderForAdapterPosition(0) != null }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            val first = orders.getJSONObject(0)
            assertEquals("订单编号：" + first.getString("serial"), row.findViewById<TextView>(R.id.tv_serial).text.toString())
            val status = mapOf("1" to "待接单", "2" to if (i == 1) "待支付" else "待上门", "8" to "待支付", "5" to "已取消", "6" to "已完成")
            assertEquals(status[first.getString("status")], row.findViewById<TextView>(R.id.tv_status).text.toString())
            row.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            val detail = listOf(AppointDetailActivity::class.java, SelfOrderDetailActivity::class.java, BigDoorDetailsActivity::class.java)[i]
            assertEquals(detail.name to first.getString("serial"), opened.component!!.className to opened.getStringExtra("serial"))
        }
    }
}
