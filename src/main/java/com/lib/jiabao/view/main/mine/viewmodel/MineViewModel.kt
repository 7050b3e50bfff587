/*
 * getScanInfo runs the scan lookup through initiateRequest with the shared loadState and passes
 * the response through dataConvert into mScanData, which observers watch for the scanned user's
 * details.
 */
package com.lib.jiabao.view.main.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatro.httplib.model.ScanUserResponse
import com.lanlatro.httplib.utils.dataConvert
import com.lanlatro.httplib.utils.initiateRequest
import com.lanlatro.httplib.viewmodel.BaseViewModel

/** mScanData receives the user a scanned QR code names. */
class MineViewModel : BaseViewModel<MineRepository>() {
    val mScanData = MutableLiveData<ScanUserResponse>()

    fun getScanInfo(userId: String, phone: String) =
        initiateRequest({ mRepository.scanInfo(userId, phone).dataConvert(loadState, mScanData) }, loadState)
}
