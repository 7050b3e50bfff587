/*
 * Server result codes matched against response codes, and the token header name.
 */
package com.lanlatro.httplib.utils

object Constant {

    const val SUCCESS = 0
    const val NOT_LOGIN = 403
    /**
     * 携带的token
     */
    const val TOKEN = "token"
}
