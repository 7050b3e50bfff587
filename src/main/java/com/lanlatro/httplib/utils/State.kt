package com.lanlatro.httplib.utils

/**
 * Mutable load state; tip defaults to 0, and dataConvert stores the server code there.
 */
data class State(

    var code: StateType,
    var message: String = "",
    var tip: Int = 0

)
