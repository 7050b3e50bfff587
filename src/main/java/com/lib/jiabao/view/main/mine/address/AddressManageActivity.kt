/*
 * Lists the user's saved addresses and lets them add, edit, delete or set a default address, or
 * pick one to send back to the caller. The intent extras set the mode and the preselected address
 * code. initData asks AddressViewModel for the list, and the observers in initDataObserver fill
 * the adapter. Each delete or default change, and each successful add or edit result, calls
 * initData again, so the list is reloaded from the view model rather than patched locally.
 */
package com.lib.jiabao.view.main.mine.address

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatro.httplib.model.MyRecyleAddressBean
import com.lanlatro.httplib.model.address.AddressResponse
import com.jude.easyrecyclerview.decoration.DividerDecoration
import com.lib.jiabao.R
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.util.DensityUtil
import com.lib.jiabao.util.ToastTools
import com.lib.jiabao.util.statusbar.StatusBarUtil
import com.lib.jiabao.view.base.BaseLifeCycleActivity
import com.lib.jiabao.view.main.mine.adapter.AddressManagerAdapter
import com.lib.jiabao.view.main.mine.viewmodel.AddressViewModel
import kotlinx.android.synthetic.main.activity_address_manager.*

class AddressManageActivity : BaseLifeCycleActivity<AddressViewModel>() {
    // "1": manage addresses, "2": pick an address for an order
    var origin: String = "1"
    // Holds the delete confirmation currently open, so its button listeners can cancel it; each
    // delete tap builds a new one.
    var dialog: CustomDialog? = null
    private lateinit var adapter: AddressManagerAdapter
    private var address_id: String = ""
    // Compared with each entry's code in the list observer to mark the address the caller already
    // chose.
    private var address_code: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_address_manager
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setStatusBarColor(this, R.color.white)
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes the text "null" through Kotlin's nullable toString, which
        // matches neither "1" nor "2", so picking stays off.
        origin = (intent.getStringExtra("origin") as String?).toString()
        address_id = (intent.getStringExtra("address_id") as String?).toString()
        address_code = (intent.getStringExtra("address_code") as String?).toString()
        adapter = AddressManagerAdapter(R.layout.address_manager_item)
        adapter.setOrigin(origin)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecoration(resources.getColor(R.color.v2_bottom_bg), DensityUtil.dip2px(10f))
        )
        // Clicks on these three views are routed to this activity's onClick below.
        setOnClickListeners(backIv, tv_add_address, tv_add_address2)
        // Only starts the request; rows appear when the data observer fires.
        initData()

        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = adapter.data[position] as AddressResponse.ListBean
            when (view?.id) {
                R.id.cl_main_body -> {
                    // Tapping a row only does something in picking mode; in manage mode it is
                    // ignored.
                    if (origin == "2") {
                        val intent = Intent()
                        intent.putExtra("address_id", item.id)
                        intent.putExtra("address_code", item.code)
                        intent.putExtra("address_area", item.district)
                        // The returned bean joins district and street address into one string, for
                        // example "District A" plus "No. 5 Road" becomes "District ANo. 5 Road"
                        // with no separator.
                        intent.putExtra("address_data", MyRecyleAddressBean.DataBean.ListBean(item.id, item.contact, item.gender, item.telephone, item.district + item.address))
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
                R.id.iv_box -> {
                    // Success arrives through defaultData, whose observer toasts and reloads the
                    // list.
                    mViewModel.setDefaultAddress(item.id)
                }
                R.id.tv_edit -> {
                    // Request code 17 marks an edit, and onActivityResult reloads the list when it
                    // returns RESULT_OK.
                    startActivityForResult(
                        Intent(this, AddressAddActivity::class.java)
                            .putExtra("address_bean", item),
                        17
                    )
                }
                R.id.tv_delete -> {
                    // In this dialog the view with id tv_set_default runs the deletion, while
                    // tv_delete and iv_close only close the dialog.
                    dialog = CustomDialog.Builder(this)
                        .view(R.layout.address_delete_dialog)
                        .style(R.style.dialog)
                        .widthdp(320) // 宽度
                        .heightpx(DensityUtil.dip2px(200f)) // 高度
                        .addViewOnclick(R.id.tv_delete, CloseClickListener())
                        .addViewOnclick(R.id.iv_close, CloseClickListener())
                        .addViewOnclick(R.id.tv_set_default, DeleteClickListener(item))
                        .build()
                    dialog?.show()
                }
            }
        }
    }

    private fun initData() {
        mViewModel.addressList()
    }

    override fun initDataObserver() {
        mViewModel.data.observe(this, Observer<AddressResponse> {
            // An empty list hides the list and bottom bar and shows the empty view instead.
            if (it.list.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                rv_empty.visibility = View.GONE
                rv_bottom.visibility = View.VISIBLE
                if (origin == "2") {
                    for (i in it.list.indices) {
                        // If the caller passed code "A12", only rows whose code equals "A12" are
                        // flagged as selected before display.
                        if (it.list[i].code == address_code) {
                            it.list[i].set_selected(true)
                        }
                    }
                }
                adapter.run {
                    // Replaces the adapter's data with the fresh list, and the explicit notify
                    // then redraws every row.
                    setNewData(it.list)
                    notifyDataSetChanged()
                }
            } else {
                recyclerView.visibility = View.GONE
                rv_empty.visibility = View.VISIBLE
                rv_bottom.visibility = View.GONE
            }
        })

        mViewModel.deleteData.observe(
            this,
            Observer {
                // Any emission counts as success here; the list is then fetched again so the
                // deleted row disappears.
                ToastTools.showToast("删除成功")
                initData()
            })

        mViewModel.defaultData.observe(
            this,
            Observer {
                ToastTools.showToast("默认地址修改成功")
                initData()
            })
    }

    inner class DeleteClickListener(var item: AddressResponse.ListBean) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Closes the confirmation first, then sends the delete; the deleteData observer
            // handles the reload.
            dialog?.cancel()
            mViewModel.deleteAddress(item.id)
        }
    }

    inner class CloseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog?.cancel()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                onBackPressed()
            }

            // Both add buttons open the same add screen with request code 18, reloaded on
            // RESULT_OK.
            R.id.tv_add_address, R.id.tv_add_address2 -> {
                startActivityForResult(
                    Intent(this, AddressAddActivity::class.java),
                    18
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edit (17) and add (18) take the same action, and a cancelled result leaves the list as
        // it is.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            initData()
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            initData()
        }
    }
}
