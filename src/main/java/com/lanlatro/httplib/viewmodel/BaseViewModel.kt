package com.lanlatro.httplib.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlatro.httplib.repository.BaseRepository
import com.lanlatro.httplib.utils.State
import java.lang.reflect.ParameterizedType

/**
 * View model base: loadState carries each request's outcome, and mRepository is an instance of the
 * repository class named as T by the direct subclass (e.g. BaseViewModel<HomeRepository>).
 */
open class BaseViewModel<T : BaseRepository> : ViewModel() {

    val loadState = MutableLiveData<State>()

    @Suppress("UNCHECKED_CAST")
    val mRepository: T by lazy {
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>).newInstance()
    }
}
