/*
 * Holds one LiveData per home-page result. Each request method runs the matching repository call
 * through initiateRequest and hands the response to dataConvert, which sets loadState and the
 * target LiveData. Screens read results through the getter functions, which return the same
 * instance on every call, so observers stay attached across repeated requests.
 */
package com.lib.jiabao.viewmodels

import androidx.lifecycle.MutableLiveData
import com.lanlatro.httplib.model.KnowLedgeResponse
import com.lanlatro.httplib.model.home.CarbonResponse
import com.lanlatro.httplib.model.home.GoodsUrlResponse
import com.lanlatro.httplib.model.home.HomeResponse
import com.lanlatro.httplib.model.home.LocationPointResponse
import com.lanlatro.httplib.model.home.MessageUnreadResponse
import com.lanlatro.httplib.model.home.UrlTokenResponse
import com.lanlatro.httplib.model.home.WeatherResponse
import com.lanlatro.httplib.utils.dataConvert
import com.lanlatro.httplib.utils.initiateRequest
import com.lanlatro.httplib.viewmodel.BaseViewModel

/** Home page data. Each getX starts a request; its result lands in the LiveData returned by getMX. */
class HomeViewModel : BaseViewModel<HomeRepository>() {
    private val home = MutableLiveData<HomeResponse>()
    /**
     * This is typed Any, so whoever observes getMHomeGoodsData has to cast the value.
     */
    private val goods = MutableLiveData<Any>()
    private val goodsUrl = MutableLiveData<GoodsUrlResponse>()
    private val weather = MutableLiveData<WeatherResponse>()
    private val message = MutableLiveData<MessageUnreadResponse>()
    private val token = MutableLiveData<UrlTokenResponse>()
    private val location = MutableLiveData<LocationPointResponse>()
    private val carbon = MutableLiveData<CarbonResponse>()
    private val knowledge = MutableLiveData<KnowLedgeResponse>()

    fun getMHomeData() = home
    fun getMHomeGoodsData() = goods
    fun getMGoodsURlData() = goodsUrl
    fun getMWeatherData() = weather
    fun getMMessageData() = message
    fun getTokenData() = token
    fun getMLocationData() = location
    fun getMCarbonData() = carbon
    fun getMKnowledgeData() = knowledge

    /** Home content and weather of the area (district name; "" when none is known yet). */
    fun getHomeData(area: String) {
        // These are two separate requests writing the same loadState, so the state ends up as
        // whichever of them reports last.
        initiateRequest({ mRepository.homeData(area).dataConvert(loadState, home) }, loadState)
        initiateRequest({ mRepository.weather(area).dataConvert(loadState, weather) }, loadState)
    }

    /**
     * Through dataConvert, an empty list reply reports EMPTY in loadState and leaves goods unset.
     */
    fun getHomeGoods() = initiateRequest({ mRepository.homeGoods().dataConvert(loadState, goods) }, loadState)

    fun getGoodsDetailUrl(goodsId: String) =
        initiateRequest({ mRepository.goodsDetailUrl(goodsId).dataConvert(loadState, goodsUrl) }, loadState)

    fun getTabMessage() = initiateRequest({ mRepository.unreadMessage().dataConvert(loadState, message) }, loadState)

    fun getUrlToken() = initiateRequest({ mRepository.urlToken().dataConvert(loadState, token) }, loadState)

    /**
     * page is passed through as a string. Each reply replaces the value in knowledge with that
     * page's response and appends nothing.
     */
    fun getKnowledgeList(page: String) =
        initiateRequest({ mRepository.knowledgeList(page).dataConvert(loadState, knowledge) }, loadState)

    fun getCarbonTravel() = initiateRequest({ mRepository.carbonTravel().dataConvert(loadState, carbon) }, loadState)

    /**
     * Arguments go in the order lng, lat, area, the same as HomeRepository.nearbyPoint.
     */
    fun getLocationPoint(lng: Double, lat: Double, area: String) =
        initiateRequest({ mRepository.nearbyPoint(lng, lat, area).dataConvert(loadState, location) }, loadState)
}
