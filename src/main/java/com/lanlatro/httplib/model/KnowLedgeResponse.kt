package com.lanlatro.httplib.model

/** A page of news articles; updated_at is in epoch seconds and url is a path on the API host. */
data class KnowLedgeResponse(val list: List<ListBean>) {
    data class ListBean(
        val id: String,
        val title: String,
        val cover: String,
        val url: String,
        val updated_at: String
    )
}
