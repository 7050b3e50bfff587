/*
 * Gives subclasses one ApiService, built lazily through the shared RetrofitFactory on first use.
 */
package com.lanlatro.httplib.repository

import com.lanlatro.httplib.api.ApiService

/**
 *    desc   : BaseRepository
 */
open class BaseRepository {

    protected val apiService: ApiService by lazy {
        RetrofitFactory.instance.create(ApiService::class.java)
    }

}
