package com.lanlatro.httplib.model

/**
 * Envelope of every view-model endpoint: code 0 (or 200) is success, msg the server's message,
 * data the payload and totalPage the page count of a paged list.
 */
class BaseResponse<T>(val code: Int, val msg: String, val data: T, val totalPage: String)
