/*
 * Forwards the scanned user id and phone to apiService.scanInfo and returns its response
 * unchanged.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import com.lanlatro.httplib.repository.BaseRepository

/** Requests of the "mine" screens. */
class MineRepository : BaseRepository() {
    suspend fun scanInfo(userId: String, phone: String) = apiService.scanInfo(userId, phone)
}
