/*
 * Each method passes its order serial, plus the chosen reason id and text for an appointment
 * cancel, straight to the matching apiService call and returns the response unchanged.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import com.lanlatro.httplib.repository.BaseRepository

/** Order detail and cancel requests. */
class OrderRepository : BaseRepository() {
    suspend fun appointDetail(serial: String) = apiService.appointDetail(serial)
    suspend fun cancelReasons() = apiService.cancelReasons()
    suspend fun appointCancel(serial: String, cancelId: String, cancelText: String) =
        apiService.appointCancel(serial, cancelId, cancelText)
    suspend fun selfDetail(serial: String) = apiService.selfDetail(serial)
    suspend fun selfCancel(serial: String) = apiService.selfCancel(serial)
}
