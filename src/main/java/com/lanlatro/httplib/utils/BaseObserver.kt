/*
 * Turns each RxJava response into load states and data for LiveData observers. onNext reads the
 * server code and, on success, posts the whole response object, while transport failures reach
 * onError and become a network error. Values are posted rather than set, so this observer may run
 * on any thread.
 */
package com.lanlatro.httplib.utils

import androidx.lifecycle.MutableLiveData
import com.lanlatro.httplib.model.BaseResponse
import com.lanlatro.httplib.repository.BaseRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *    desc   : RxJava BaseObserver扩展
 */

class BaseObserver<out T : BaseResponse<*>>(
    val liveData: MutableLiveData<@UnsafeVariance T>,
    val loadState: MutableLiveData<State>,
    val repository: BaseRepository
) : Observer<@UnsafeVariance T> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: @UnsafeVariance T) {
        when (t.code) {
            Constant.SUCCESS -> {
                // A success whose data is an empty list posts EMPTY and leaves liveData untouched,
                // so it keeps its last value.
                if (t.data is List<*>) {
                    if (t.data.isEmpty()) {
                        loadState.postValue(State(StateType.EMPTY))
                    } else {
                        loadState.postValue(State(StateType.SUCCESS))
                        liveData.postValue(t)
                    }
                } else {
                    loadState.postValue(State(StateType.SUCCESS))
                    liveData.postValue(t)
                }
            }
            // A 403 posts nothing, so loadState keeps whatever it held before.
            Constant.NOT_LOGIN -> {
            }
            else -> {
                loadState.postValue(State(StateType.ERROR, t.msg))
            }
        }
    }

    override fun onError(e: Throwable) {
        loadState.postValue(State(StateType.NETWORK_ERROR))
    }
}
