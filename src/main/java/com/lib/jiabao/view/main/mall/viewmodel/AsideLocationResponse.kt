package com.lib.jiabao.view.main.mall.viewmodel

/** A reverse-geocoded position, posted on "aside_location" with the places around it (poiList). */
data class AsideLocationResponse(
    val province: String?,
    val city: String?,
    val district: String?,
    val latitude: Double,
    val longitude: Double,
    val poiList: List<*>?
)
