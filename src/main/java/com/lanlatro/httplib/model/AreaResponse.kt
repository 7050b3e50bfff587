package com.lanlatro.httplib.model

/** A chosen or located district with its province, city and centre (lat/lng as decimal text). */
data class AreaResponse(
    var lat: String = "",
    var lng: String = "",
    var name: String = "",
    var province: String = "",
    var city: String = ""
)
