package com.lib.jiabao.view.main.mine.address

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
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
    private val contact by lazy { findViewById<EditText>(R.id.et_contact) }
    private val phone by lazy { findViewById<EditText>(R.id.et_phone) }
    private val district by lazy { findViewById<EditText>(R.id.et_district) }
    private val address by lazy { findViewById<EditText>(R.id.et_address) }
    private val female by lazy { findViewById<RadioButton>(R.id.rb_female) }
    private val isDefault by lazy { findViewById<CheckBox>(R.id.cb_default) }

    override fun getLayoutId() = R.layout.activity_address_add

    override fun initView() {
        bean = intent.getSerializableExtra("address_bean") as AddressResponse.ListBean?
        findViewById<TextView>(R.id.tv_title).text = if (bean == null) "新增地址" else "编辑地址"
        bean?.let {
            contact.setText(it.contact)
            phone.setText(it.telephone)
            district.setText(it.district)
            address.setText(it.address)
            female.isChecked = it.gender == "2"
            isDefault.isChecked = it.is_default == "1"
        }
        setOnClickListeners(findViewById(R.id.tv_back), findViewById(R.id.tv_save))
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_back) return finish()
        val body = mapOf(
            "id" to (bean?.id ?: ""), "province" to (bean?.province ?: ""), "city" to (bean?.city ?: ""),
            "contact" to contact.text.toString().trim(), "telephone" to phone.text.toString().trim(),
            "gender" to if (female.isChecked) "2" else "1", "district" to district.text.toString().trim(),
            "address" to address.text.toString().trim(), "is_default" to if (isDefault.isChecked) "1" else "0"
        )
        when {
            body["contact"]!!.isEmpty() -> ToastTools.showToast("请输入联系人")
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
