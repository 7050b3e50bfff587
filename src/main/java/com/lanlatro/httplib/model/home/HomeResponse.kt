package com.lanlatro.httplib.model.home

import com.lanlatro.httplib.model.HeaderBanner
import com.lanlatro.httplib.model.Order

/** Home page content for an area: banners, recent orders and last month's recycling totals. */
data class HomeResponse(
    val headerBanner: List<HeaderBanner>?,
    val specialBanner: List<HeaderBanner>?,
    val orderList: List<Order>?,
    val recyclingCount: RecyclingCount?
)

data class RecyclingCount(val count: Int, val user_count: Int)

/** Web address of a goods' detail page. */
data class GoodsUrlResponse(val url: String)

/** Current weather of an area. */
data class WeatherResponse(val observe: Observe?) {
    data class Observe(val weather: String, val degree: String)
}

data class MessageUnreadResponse(val messageUnread: Int?)

/** Token for the mall's web pages and the low-carbon travel page address. */
data class UrlTokenResponse(val url_token: String, val carbon_url: String)

/** Nearest collection point and exchange mall; distances in kilometres as text. */
data class LocationPointResponse(
    val startWeight: String,
    val blockDistance: String,
    val mallName: String,
    val mallDistance: String
)

/** The user's low-carbon travel totals. */
data class CarbonResponse(val orderNum: String, val orderWeight: String, val carbonIntegral: String)
