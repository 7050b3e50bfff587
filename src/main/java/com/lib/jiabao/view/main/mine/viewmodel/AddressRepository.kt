/*
 * Each method forwards its argument to the matching apiService call and returns its response
 * unchanged, for AddressViewModel to unpack.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import com.lanlatro.httplib.repository.BaseRepository

/** Address book requests. */
class AddressRepository : BaseRepository() {
    suspend fun addressList() = apiService.addressList()
    suspend fun setDefaultAddress(id: String) = apiService.setDefaultAddress(id)
    suspend fun deleteAddress(id: String) = apiService.deleteAddress(id)
    suspend fun saveAddress(body: Map<String, String>) = apiService.saveAddress(body)
}
