/*
 * Fills the form from the passed address when editing. On save, it collects the four text fields
 * plus id, province, city, gender and default flag into one map, checks it, and hands it to
 * AddressViewModel.saveAddress. The activity closes with RESULT_OK once saveData fires.
 */
package com.lib.jiabao.view.main.mine.address

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanlatro.httplib.model.address.AddressResponse
import com.lib.jiabao.R
import com.lib.jiabao.util.ToastTools
import com.lib.jiabao.view.base.BaseLifeCycleActivity
import com.lib.jiabao.view.main.mine.viewmodel.AddressViewModel

/** Adds an address, or edits the one passed as "address_bean"; a saved address returns RESULT_OK. */
class AddressAddActivity : BaseLifeCycleActivity<AddressViewModel>() {
    private var bean: AddressResponse.ListBean? = null
    /**
     * Keys are the request field names. mapOf keeps insertion order, and the zip in initView
     * relies on it to pair contact, telephone, district and address with their views, so the two
     * orders must match.
     */
    private val fields = mapOf("contact" to R.id.et_contact, "telephone" to R.id.et_phone, "district" to R.id.et_district, "address" to R.id.et_address)

    override fun getLayoutId() = R.layout.activity_address_add

    override fun initView() {
        // A missing extra gives null, which puts the screen in add mode.
        bean = intent.getSerializableExtra("address_bean") as AddressResponse.ListBean?
        findViewById<TextView>(R.id.tv_title).text = if (bean == null) "新增地址" else "编辑地址"
        bean?.let {
            listOf(it.contact, it.telephone, it.district, it.address).zip(fields.values).forEach { (text, id) -> findViewById<EditText>(id).setText(text) }
            findViewById<CompoundButton>(R.id.rb_female).isChecked = it.gender == "2"
            findViewById<CompoundButton>(R.id.cb_default).isChecked = it.is_default == "1"
        }
        setOnClickListeners(findViewById(R.id.tv_back), findViewById(R.id.tv_save))
    }

    override fun onClick(v: View?) {
        // return finish() ends the handler for the back view, so only the save view reaches the
        // form checks.
        if (v?.id == R.id.tv_back) return finish()
        // When adding, id, province and city go as empty strings; when editing they are carried
        // over from the bean, since the form has no fields for province and city.
        val body = fields.mapValues { findViewById<EditText>(it.value).text.toString().trim() } + mapOf(
            "id" to (bean?.id ?: ""), "province" to (bean?.province ?: ""), "city" to (bean?.city ?: ""),
            "gender" to if (findViewById<CompoundButton>(R.id.rb_female).isChecked) "2" else "1",
            "is_default" to if (findViewById<CompoundButton>(R.id.cb_default).isChecked) "1" else "0"
        )
        // The checks run in order and only the first failing one is shown; saveAddress runs only
        // when all pass.
        when {
            body["contact"]!!.isEmpty() -> ToastTools.showToast("请输入联系人")
            // Only the length is checked: any 11 characters pass, while a 10-digit number fails.
            body["telephone"]!!.length != 11 -> ToastTools.showToast("请输入正确手机号")
            body["district"]!!.isEmpty() -> ToastTools.showToast("请输入所在地区")
            body["address"]!!.isEmpty() -> ToastTools.showToast("请输入详细地址")
            else -> mViewModel.saveAddress(body)
        }
    }

    override fun initDataObserver() {
        mViewModel.saveData.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
    }
}
