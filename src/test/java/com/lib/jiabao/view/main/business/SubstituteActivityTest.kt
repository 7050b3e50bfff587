package com.lib.jiabao.view.main.business

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.utils.SystemUtils
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubstituteActivityTest {
    @Test
    fun refusesInItsOrderThenBooksTheTypesPickedWithLiftAndPhoto() {
        Demo.login()
        val form = Robolectric.buildActivity(SubstituteActivity::class.java).setup().get()
        fun row(id: Int) = form.view<MyMultipleText>(id)
        fun submit(refusal: String, vararg input: Pair<Int, String>) {
            input.forEach { row(it.first).setRightText(it.second) }
            form.view<View>(R.id.big_updata).performClick()
            assertEquals(refusal, toast())
        }
        submit("联系人不能为空", R.id.big_linkman to "")
        submit("联系电话不能为空", R.id.big_linkman to "赵六", R.id.big_phone to "")
        submit("小区不能为空", R.id.big_phone to "1380000")
        row(R.id.big_time).performClick()
        assertEquals("请先选择所在小区", toast())
        row(R.id.big_housing).performClick()
        val blocks = next(form, MyHousingEstateActivity::class.java)
        val list = blocks.view<RecyclerView>(R.id.rv_housing)
        waitFor { list.childCount == 3 }
        list.getChildAt(0).performClick()
        giveResult(blocks, form)
        assertEquals("文三路100号", row(R.id.big_address).rightEtText)
        submit("详细地址不能为空", R.id.big_address to "")
        submit("上门时间不能为空", R.id.big_address to "文三路100号3幢")
        waitFor { form.dataList.size == 3 }
        row(R.id.big_time).performClick()
        SystemUtils.parentpopupWindow.contentView.findViewById<View>(R.id.txtConfirm).performClick()
        assertEquals(form.dataList[0].appointment + " 09:00-12:00", row(R.id.big_time).rightText)

        submit("大件类型不能为空")
        row(R.id.big_type).performClick()
        val types = next(form, LargeTypeActivity::class.java)
        types.view<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择大件类型", toast())
        types.view<View>(R.id.tv_type).performClick()
        val items = next(types, AddSubstituteActivity::class.java)
        val rows = items.view<RecyclerView>(R.id.recycle_data)
        waitFor { rows.childCount == 3 }
        for (i in listOf(0, 1, 1)) {
            rows.getChildAt(i).findViewById<View>(R.id.big_right_add_iv).performClick()
            Demo.idle()
        }
        assertEquals("70.0", items.view<TextView>(R.id.tv_scrap_total_price).text.toString())
        items.view<View>(R.id.tv_submit).performClick()
        giveResult(items, types)
        assertEquals("沙发x1、床垫x2", types.view<TextView>(R.id.tv_type).text.toString())
        types.view<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择有无电梯", toast())
        types.view<View>(R.id.rb_no_elevator).performClick()
        assertEquals("上楼费：¥5.00元", types.view<TextView>(R.id.tv_floor_price).text.toString())
        types.view<View>(R.id.tv_add_img).performClick()
        val photo = File.createTempFile("bed", ".jpg").apply { writeText("jpeg") }
        shadowOf(types).receiveResult(shadowOf(types).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        types.view<View>(R.id.tv_confirm).performClick()
        waitFor { types.isFinishing }
        assertTrue(shadowOf(types).resultIntent.getStringExtra("image")!!.startsWith("/upload/"))
        giveResult(types, form)
        assertEquals("沙发x1、床垫x2", row(R.id.big_type).rightText)
        assertEquals("¥5.00元", form.view<TextView>(R.id.txt_price).text.toString())

        submit("请输入正确手机号")
        row(R.id.big_phone).setRightText("13800000000")
        form.view<View>(R.id.big_updata).performClick()
        waitFor { form.isFinishing }
        val success = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BigShopSucceedActivity::class.java.name, success.component!!.className)
        assertEquals(ArouterUrl.BIGDOORDETIAL, success.getStringExtra("url"))
        assertTrue(success.getStringExtra("serial")!!.startsWith("L"))
    }
}
