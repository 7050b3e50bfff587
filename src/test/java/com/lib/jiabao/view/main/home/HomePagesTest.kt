/*
 * Covers the green-money balance and its monthly records, the message centre, and the paged
 * information list, using login, row and waitFor from another test package. Each test waits for
 * loads to finish before reading rows. Screens opened by a click are built from the intent the
 * first screen started, so the extras carry over.
 */
package com.lib.jiabao.view.main.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.modules.home.login
import com.lib.jiabao.modules.home.row
import com.lib.jiabao.modules.home.waitFor
import com.lib.jiabao.view.main.mine.MessageCenterActivity
import com.lib.jiabao.view.personal.money.GreenMoneyActivity
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    /**
     * Reads view id from every adapter position through row, not only from the rows attached at
     * the time.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun greenMoneyShowsTheBalanceAndOpensTheRecordsOfAChosenMonth() {
        login()
        val money = Robolectric.buildActivity(GreenMoneyActivity::class.java).setup().get()
        waitFor { (money.findViewById<View>(R.id.tv_balance) as TextView).text.toString() == "180" }
        assertEquals("碳积分：45", (money.findViewById<View>(R.id.tv_carbon) as TextView).text.toString())
        money.findViewById<View>(R.id.tv_record).performClick()
        val intent = shadowOf(money).nextStartedActivity
        // Built from the intent the balance screen started, so whatever that intent carries
        // reaches the records screen.
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java, intent).setup().get()
        val list = records.mRecyclerview
        waitFor { list.adapter!!.itemCount == 2 }
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("+120", "-50"), list.texts(R.id.tv_content))
        // The month label starts with the current year and month in yyyy年MM月 form, formatted in
        // the default locale.
        assertTrue(records.mTvMonth.text.startsWith(SimpleDateFormat("yyyy年MM月").format(Date())))
        records.mTvMonth.performClick()
        val months = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Item 11 of the month list must be a month with no records: the empty view shows and the
        // list drops to zero rows.
        months.performItemClick(null, 11, 11L)
        waitFor { records.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun messageCentreListsTheUsersMessagesAndAsksForLoginWithout() {
        // Opened before login, the centre only shows the login-prompt toast.
        Robolectric.buildActivity(MessageCenterActivity::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        login()
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = centre.findViewById<View>(R.id.rv_list) as RecyclerView
        waitFor { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(3) != null }
        assertEquals(listOf("回收订单已完成", "回收员已接单", "环保月活动", "欢迎加入"), list.texts(R.id.tv_title))
    }

    @Test
    fun informationListLoadsTheNextPageAtItsEndAndOpensAnArticle() {
        val page = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val list = page.findViewById<View>(R.id.rv_list) as RecyclerView
        // The first page holds 10 items; scrolling to the last one, position 9, makes the list
        // load two more.
        waitFor { list.adapter!!.itemCount == 10 && list.findViewHolderForAdapterPosition(0) != null }
        list.row(0).performClick()
        val article = shadowOf(page).nextStartedActivity
        assertEquals(InformationDetailActivity::class.java.name, article.component!!.className)
        assertEquals(NetworkConfig.SERVER + "/h5/news/12.html", article.getStringExtra("url"))
        list.scrollToPosition(9)
        waitFor { list.adapter!!.itemCount == 12 }
    }
}
