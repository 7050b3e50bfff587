package com.lanlatro.httplib.model

/** A reason an appointment can be cancelled for; isSelect is the dialog's own mark. */
data class ReasonItemResponse(val id: String, val reason: String, var isSelect: Boolean = false)
