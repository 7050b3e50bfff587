/*
 * Each method runs its repository call through initiateRequest with the shared loadState and
 * passes the response through dataConvert into its own LiveData. Observers therefore learn which
 * operation finished by which LiveData fires. None of delete, default or save calls addressList
 * itself, so a screen that wants the updated list must request it again.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatro.httplib.model.address.AddressResponse
import com.lanlatro.httplib.utils.dataConvert
import com.lanlatro.httplib.utils.initiateRequest
import com.lanlatro.httplib.viewmodel.BaseViewModel

/** The user's address book: data holds the list; deleteData, defaultData and saveData fire when a change succeeds. */
class AddressViewModel : BaseViewModel<AddressRepository>() {
    val data = MutableLiveData<AddressResponse>()
    val deleteData = MutableLiveData<Any>()
    val defaultData = MutableLiveData<Any>()
    val saveData = MutableLiveData<Any>()

    fun addressList() = initiateRequest({ mRepository.addressList().dataConvert(loadState, data) }, loadState)

    fun setDefaultAddress(id: String) =
        initiateRequest({ mRepository.setDefaultAddress(id).dataConvert(loadState, defaultData) }, loadState)

    fun deleteAddress(id: String) =
        initiateRequest({ mRepository.deleteAddress(id).dataConvert(loadState, deleteData) }, loadState)

    fun saveAddress(body: Map<String, String>) =
        initiateRequest({ mRepository.saveAddress(body).dataConvert(loadState, saveData) }, loadState)
}
