/*
 * Each suspend function passes its arguments unchanged to the apiService call of the same name and
 * returns that call's result, which HomeViewModel runs inside initiateRequest.
 */
package com.lib.jiabao.viewmodels

import com.lanlatro.httplib.repository.BaseRepository

/** Home page requests. */
class HomeRepository : BaseRepository() {
    suspend fun homeData(area: String) = apiService.homeData(area)
    suspend fun weather(area: String) = apiService.weather(area)
    suspend fun homeGoods() = apiService.homeGoods()
    suspend fun goodsDetailUrl(goodsId: String) = apiService.goodsDetailUrl(goodsId)
    suspend fun unreadMessage() = apiService.unreadMessage()
    suspend fun urlToken() = apiService.urlToken()
    suspend fun knowledgeList(page: String) = apiService.knowledgeList(page)
    suspend fun carbonTravel() = apiService.carbonTravel()
    /**
     * Longitude comes before latitude, in the same order as the apiService call.
     */
    suspend fun nearbyPoint(lng: Double, lat: Double, area: String) = apiService.nearbyPoint(lng, lat, area)
}
