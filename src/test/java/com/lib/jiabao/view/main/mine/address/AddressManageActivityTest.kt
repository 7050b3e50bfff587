/*
 * Tests the address list: deleting every address down to the empty state, adding and editing one
 * through AddressAddActivity, setting a default, and returning a tapped address. The origin extra
 * picks the mode, and open("2") is the one that sets a result.
 */
package com.lib.jiabao.view.main.mine.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.lanlatro.httplib.model.MyRecyleAddressBean
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AddressManageActivityTest : AppTest() {
    private fun open(origin: String) =
        Robolectric.buildActivity(AddressManageActivity::class.java, Intent().putExtra("origin", origin)).setup().get()

    private val Activity.list get() = view<RecyclerView>(R.id.recyclerView)
    /**
     * Reads the address text from attached rows only, so it reflects what is on screen.
     */
    private fun Activity.addresses() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_address).text.toString() }
    private fun Activity.shown(id: Int) = view<View>(id).isShown

    /**
     * Fills each field, then either expects the save to be refused with the given message or, for
     * null, just saves.
     */
    private fun save(form: Activity, refusal: String?, vararg fields: Pair<Int, String>) {
        fields.forEach { form.view<EditText>(it.first).setText(it.second) }
        if (refusal != null) form.refused(R.id.tv_save, refusal) else form.click(R.id.tv_save)
    }

    @Test
    fun deletesDownToTheEmptyStateThenAddsAndEditsThroughTheForm() {
        val manage = open("1")
        waitFor { manage.list.childCount > 0 }
        // Deletes the first row and waits until the list changes or the empty view shows, so the
        // loop ends however many addresses the server starts with.
        while (!manage.shown(R.id.rv_empty)) {
            val before = manage.addresses()
            manage.list.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
            // The dialog's button with id tv_set_default accepts the deletion.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_set_default).performClick()
            waitFor { manage.shown(R.id.rv_empty) || manage.addresses() != before }
        }
        assertFalse(manage.shown(R.id.rv_bottom) || manage.shown(R.id.recyclerView))

        manage.click(R.id.tv_add_address2)
        val add = next(manage, AddressAddActivity::class.java)
        // Each save adds one field and gets the next refusal: contact, a seven-digit phone,
        // district, then address.
        save(add, "请输入联系人")
        save(add, "请输入正确手机号", R.id.et_contact to "李四", R.id.et_phone to "1390000")
        save(add, "请输入所在地区", R.id.et_phone to "13900000001")
        save(add, "请输入详细地址", R.id.et_district to "上城区")
        save(add, null, R.id.et_address to "清泰街1号")
        giveResult(add, manage)
        // The row shows the district and the address joined by a space.
        waitFor { manage.shown(R.id.recyclerView) && manage.addresses() == listOf("上城区 清泰街1号") }

        manage.list.getChildAt(0).findViewById<View>(R.id.tv_edit).performClick()
        val edit = next(manage, AddressAddActivity::class.java)
        assertEquals("李四", edit.text(R.id.et_contact))
        save(edit, null, R.id.et_address to "清泰街2号")
        giveResult(edit, manage)
        waitFor { manage.addresses() == listOf("上城区 清泰街2号") }
    }

    @Test
    fun setsTheDefaultAndInPickModeReturnsTheTappedAddress() {
        // Creates an address through the API first so the pick list is sure to hold it.
        post("/customer/address/save", "contact" to "王五", "telephone" to "13900000002", "gender" to "2",
            "district" to "滨江区", "address" to "江南大道9号")
        val pick = open("2")
        waitFor { "滨江区 江南大道9号" in pick.addresses() }
        // Tapping the box makes this address the default, which moves it to the top and shows a
        // success toast.
        tapRow(pick.list, pick.list.childCount, pick.addresses().indexOf("滨江区 江南大道9号"), R.id.iv_box)
        waitFor { pick.addresses()[0] == "滨江区 江南大道9号" }
        assertEquals("默认地址修改成功", toast())

        tapRow(pick.list, pick.list.childCount, 0, R.id.cl_main_body)
        val result = shadowOf(pick).resultIntent
        assertEquals("滨江区", result.getStringExtra("address_area"))
        val forOrder = result.getSerializableExtra("address_data") as MyRecyleAddressBean.DataBean.ListBean
        // In the returned bean the address joins district and street without a space, unlike the
        // list row.
        assertEquals(listOf("王五", "2", "13900000002", "滨江区江南大道9号"), listOf(forOrder.name, forOrder.gender, forOrder.phone, forOrder.address))
    }
}
