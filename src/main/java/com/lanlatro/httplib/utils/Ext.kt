/*
 * Lets a ViewModel run a suspend request and turns a BaseResponse into LiveData updates.
 */
package com.lanlatro.httplib.utils

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.model.BaseResponse
import com.lanlatro.httplib.repository.BaseRepository
import com.lanlatro.httplib.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 *    desc   : MVVM层 ViewModel结合扩展
 */

fun <T> BaseResponse<T>.dataConvert(
    loadState: MutableLiveData<State>,
    liveData: MutableLiveData<T>,
    extraData: MutableLiveData<String>? = null
) {
    when (this.code) {
        // Both 0 and 200 count as success; an empty list posts EMPTY and returns before the data
        // or page count is posted.
        Constant.SUCCESS, 200 -> {
            if (this.data is List<*>) {
                //服务器返回data为listData
                if (this.data.isEmpty()) {
                    loadState.postValue(State(StateType.EMPTY))
                    return
                }
            }
            // totalPage is posted only when the caller passes extraData.
            extraData?.postValue(this.totalPage) //页码
            liveData.postValue(this.data)
            loadState.postValue(State(StateType.SUCCESS))
        }
        // 400 and 403 signal a logout on the login_out bus channel and post nothing to loadState.
        400, Constant.NOT_LOGIN -> {
            LiveDataBus.get().with("login_out").value=""
        }
        else -> {
            // The server code goes into the tip field, so a 500 becomes State(ERROR, msg, 500).
            loadState.postValue(State(StateType.ERROR, this.msg, this.code))
        }
    }
}

inline fun <reified T : BaseRepository> BaseViewModel<T>.initiateRequest(noinline block: suspend () -> Unit,loadState:MutableLiveData<State>) {
    //viewModelScope 在主线程执行协程，ViewModel 清除时取消
    viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            Log.e("异常",e.message.toString())

            NetExceptionHandle.handleException(e, loadState) }
    }
}
