/*
 * Each method runs one repository call through initiateRequest with the shared loadState and
 * unpacks the response with dataConvert into the LiveData for that call. The appointment LiveData
 * are private and read through getter functions, while the self-service ones are public
 * properties.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.model.ReasonItemResponse
import com.lanlatro.httplib.model.order.AppointDetailResponse
import com.lanlatro.httplib.model.order.SelfDetailResponse
import com.lanlatro.httplib.utils.Constant
import com.lanlatro.httplib.utils.dataConvert
import com.lanlatro.httplib.utils.initiateRequest
import com.lanlatro.httplib.viewmodel.BaseViewModel

/** Appointment and self-service order details, with their cancellation. */
class OrderViewModel : BaseViewModel<OrderRepository>() {
    private val appointDetailData = MutableLiveData<AppointDetailResponse>()
    private val reasonData = MutableLiveData<List<ReasonItemResponse>>()
    private val appointCancelData = MutableLiveData<Any>()
    val self_detail_data = MutableLiveData<SelfDetailResponse>()
    val cancel_data = MutableLiveData<Any>()

    /**
     * These getters hand out the private MutableLiveData itself, so callers observe the same
     * object the requests fill.
     */
    fun getAppoint_detail_Data() = appointDetailData
    fun getCancel_reason_data() = reasonData

    /** Result of appointCancel; cancel_data is the self-service order's. */
    @JvmName("getAppointCancelData")
    fun getCancel_data() = appointCancelData

    fun appointDetail(serial: String) =
        initiateRequest({ mRepository.appointDetail(serial).dataConvert(loadState, appointDetailData) }, loadState)

    fun cancelReasonList() = initiateRequest({ mRepository.cancelReasons().dataConvert(loadState, reasonData) }, loadState)

    /** On success "refresh_appoint_order" is posted, so the detail and order lists reload. */
    fun appointCancel(serial: String, cancelId: String, cancelText: String) = initiateRequest({
        val response = mRepository.appointCancel(serial, cancelId, cancelText)
        response.dataConvert(loadState, appointCancelData)
        // The response code is checked here as well, so the bus is posted only when it equals
        // Constant.SUCCESS or 200; any other code leaves the bus untouched.
        if (response.code == Constant.SUCCESS || response.code == 200) {
            LiveDataBus.get().with("refresh_appoint_order").postValue(true)
        }
    }, loadState)

    fun getSelfDetail(serial: String) =
        initiateRequest({ mRepository.selfDetail(serial).dataConvert(loadState, self_detail_data) }, loadState)

    /**
     * Unlike appointCancel, a self-service cancel posts nothing on the bus; only observers of
     * cancel_data learn of it.
     */
    fun cancelSelfRecycling(serial: String) =
        initiateRequest({ mRepository.selfCancel(serial).dataConvert(loadState, cancel_data) }, loadState)
}
