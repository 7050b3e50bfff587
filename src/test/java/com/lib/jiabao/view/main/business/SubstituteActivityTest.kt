/*
 * Fills SubstituteActivity's large-item form one field at a time and asserts each refusal in the
 * order the form checks them. The local submit helper writes the given texts into the rows and
 * then expects the submit button to be refused with the given message. The type is picked through
 * LargeTypeActivity and AddSubstituteActivity, and their results are passed back in turn. The lift
 * choice and a photo must be set before the type screen confirms.
 */
package com.lib.jiabao.view.main.business

import com.infrastructure.utils.SystemUtils
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class SubstituteActivityTest : AppTest() {
    @Test
    fun refusesInItsOrderThenBooksTheTypesPickedWithLiftAndPhoto() {
        val form = Robolectric.buildActivity(SubstituteActivity::class.java).setup().get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        fun submit(refusal: String, vararg input: Pair<Int, String>) {
            input.forEach { row(it.first).setRightText(it.second) }
            form.refused(R.id.big_updata, refusal)
        }
        submit("联系人不能为空", R.id.big_linkman to "")
        submit("联系电话不能为空", R.id.big_linkman to "赵六", R.id.big_phone to "")
        submit("小区不能为空", R.id.big_phone to "1380000")
        // The time row will not open until a block has been chosen.
        form.refused(R.id.big_time, "请先选择所在小区")
        form.click(R.id.big_housing)
        val blocks = next(form, MyHousingEstateActivity::class.java)
        tapRow(blocks.view(R.id.rv_housing), 3, 0)
        giveResult(blocks, form)
        assertEquals("文三路100号", row(R.id.big_address).rightEtText)
        submit("详细地址不能为空", R.id.big_address to "")
        submit("上门时间不能为空", R.id.big_address to "文三路100号3幢")
        waitFor { form.dataList.size == 3 }
        form.click(R.id.big_time)
        // The time picker is the popup held in SystemUtils.parentpopupWindow; confirming it
        // untouched takes the first day with 09:00-12:00.
        SystemUtils.parentpopupWindow.contentView.findViewById<android.view.View>(R.id.txtConfirm).performClick()
        assertEquals(form.dataList[0].appointment + " 09:00-12:00", row(R.id.big_time).rightText)

        submit("大件类型不能为空")
        form.click(R.id.big_type)
        val types = next(form, LargeTypeActivity::class.java)
        types.refused(R.id.tv_confirm, "请选择大件类型")
        types.click(R.id.tv_type)
        val items = next(types, AddSubstituteActivity::class.java)
        // Taps on rows 0, 1 and 1 choose one sofa and two mattresses, giving three items with a
        // total of 70.0.
        for (r in listOf(0, 1, 1)) tapRow(items.view(R.id.recycle_data), 3, r, R.id.big_right_add_iv)
        assertEquals("70.0" to "3", items.text(R.id.tv_scrap_total_price) to items.text(R.id.tv_scrap_total_num))
        items.click(R.id.tv_submit)
        giveResult(items, types)
        assertEquals("沙发x1、床垫x2", types.text(R.id.tv_type))
        types.refused(R.id.tv_confirm, "请选择有无电梯")
        types.click(R.id.rb_no_elevator)
        // Choosing no lift adds the floor fee shown here, and the form later shows the same amount
        // as its price.
        assertEquals("上楼费：¥5.00元", types.text(R.id.tv_floor_price))
        addPhoto(types)
        types.click(R.id.tv_confirm)
        // Confirming uploads the photo, so the test waits for the screen to finish and then checks
        // that the returned image URL is under the server's uploads path.
        waitFor { types.isFinishing }
        assertTrue(shadowOf(types).resultIntent.getStringExtra("image")!!.startsWith(NetworkConfig.SERVER + "/uploads/"))
        giveResult(types, form)
        assertEquals("沙发x1、床垫x2", row(R.id.big_type).rightText)
        assertEquals("¥5.00元", form.text(R.id.txt_price))

        // The phone 1380000 passed the empty check earlier but fails the format check here, so an
        // 11-digit number replaces it before booking.
        submit("请输入正确手机号")
        row(R.id.big_phone).setRightText("13800000000")
        form.click(R.id.big_updata)
        assertBooked(form, ArouterUrl.BIGDOORDETIAL, "L")
    }
}
