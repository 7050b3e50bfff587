package com.lib.jiabao.view.main.mine.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatro.httplib.model.MyRecyleAddressBean
import com.lib.jiabao.R
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.rows
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressManageActivityTest {
    @Before
    fun login() = Demo.login()

    private fun open(origin: String) =
        Robolectric.buildActivity(AddressManageActivity::class.java, Intent().putExtra("origin", origin)).setup().get()

    private val Activity.list get() = findViewById<RecyclerView>(R.id.recyclerView)
    private fun Activity.addresses() = rows(list).map { it.findViewById<TextView>(R.id.tv_address).text.toString() }
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun save(form: Activity, vararg fields: Pair<Int, String>, refusal: String? = null) {
        fields.forEach { form.findViewById<EditText>(it.first).setText(it.second) }
        form.findViewById<View>(R.id.tv_save).performClick()
        if (refusal != null) assertEquals(refusal, toast())
    }

    @Test
    fun deletesDownToTheEmptyStateThenAddsAndEditsThroughTheForm() {
        val manage = open("1")
        waitFor { manage.list.childCount > 0 }
        while (!manage.shown(R.id.rv_empty)) {
            val before = manage.addresses()
            rows(manage.list)[0].findViewById<View>(R.id.tv_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_set_default).performClick()
            waitFor { manage.shown(R.id.rv_empty) || manage.addresses() != before }
        }
        assertEquals(false, manage.shown(R.id.rv_bottom) || manage.shown(R.id.recyclerView))

        manage.findViewById<View>(R.id.tv_add_address2).performClick()
        val add = next(manage, AddressAddActivity::class.java)
        save(add, refusal = "请输入联系人")
        save(add, R.id.et_contact to "李四", R.id.et_phone to "1390000", refusal = "请输入正确手机号")
        save(add, R.id.et_phone to "13900000001", refusal = "请输入所在地区")
        save(add, R.id.et_district to "上城区", refusal = "请输入详细地址")
        save(add, R.id.et_address to "清泰街1号")
        giveResult(add, manage)
        waitFor { manage.shown(R.id.recyclerView) && manage.addresses() == listOf("上城区 清泰街1号") }

        rows(manage.list)[0].findViewById<View>(R.id.tv_edit).performClick()
        val edit = next(manage, AddressAddActivity::class.java)
        assertEquals("李四", edit.findViewById<EditText>(R.id.et_contact).text.toString())
        save(edit, R.id.et_address to "清泰街2号")
        giveResult(edit, manage)
        waitFor { manage.addresses() == listOf("上城区 清泰街2号") }
    }

    @Test
    fun setsTheDefaultAndInPickModeReturnsTheTappedAddress() {
        Demo.post("/customer/address/save", "contact" to "王五", "telephone" to "13900000002", "gender" to "2",
            "district" to "滨江区", "address" to "江南大道9号")
        val pick = open("2")
        waitFor { "滨江区 江南大道9号" in pick.addresses() }
        rows(pick.list)[pick.addresses().indexOf("滨江区 江南大道9号")].findViewById<View>(R.id.iv_box).performClick()
        waitFor { pick.addresses()[0] == "滨江区 江南大道9号" }
        assertEquals("默认地址修改成功", toast())

        rows(pick.list)[0].findViewById<View>(R.id.cl_main_body).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        val result = shadowOf(pick).resultIntent
        assertEquals("滨江区", result.getStringExtra("address_area"))
        val forOrder = result.getSerializableExtra("address_data") as MyRecyleAddressBean.DataBean.ListBean
        assertEquals(listOf("王五", "2", "13900000002", "滨江区江南大道9号"),
            listOf(forOrder.name, forOrder.gender, forOrder.phone, forOrder.address))
    }
}
