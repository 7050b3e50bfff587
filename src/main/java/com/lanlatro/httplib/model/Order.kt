package com.lanlatro.httplib.model

/** A recent recycling order shown in the home page's scrolling list. */
data class Order(val nickname: String, val avatar: String, val content: String, val time: String)
