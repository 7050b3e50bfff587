/*
 * Maps a failed request's throwable to a load state for the UI. Every non-null throwable posts
 * NETWORK_ERROR, whether it is an HTTP error status, a refused connection, a timeout, an unknown
 * host, a JSON parse error or anything else. The separate branches only label the cases. A null
 * throwable posts nothing.
 */
package com.lanlatro.httplib.utils

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParseException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException

/**
 *    desc   :请求异常统一处理
 */
object NetExceptionHandle {

    fun handleException(e: Throwable?, loadState:MutableLiveData<State>){
        if (e != null) {
            if (e is retrofit2.HttpException){
                //请求失败异常
                loadState.postValue(State(StateType.NETWORK_ERROR))
            } else if(e is java.net.ConnectException){
                //请求失败异常
                loadState.postValue(State(StateType.NETWORK_ERROR))
            }
            else if(e is ConnectTimeoutException){
                //连接超时异常
                loadState.postValue(State(StateType.NETWORK_ERROR))
            }
            else if (e is UnknownHostException){
                //主机地址异常
                loadState.postValue(State(StateType.NETWORK_ERROR))

            }
            else if (e is JsonParseException){
                //解析异常
                loadState.postValue(State(StateType.NETWORK_ERROR))

            } else{
                //未知错误
                loadState.postValue(State(StateType.NETWORK_ERROR))
            }

        }
    }
}
