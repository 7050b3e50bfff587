/*
 * Retrofit interface whose suspend functions must be called from coroutines; Retrofit generates
 * the implementation from the annotations alone. GET calls put their arguments in the query
 * string, and @FormUrlEncoded POSTs send them as form fields. The single @Multipart call sends one
 * file part. The first group returns BaseResponse envelopes. The later calls return response beans
 * such as BalanceBean, whose code and msg come from BaseBean, except saveAddress, which uses the
 * envelope.
 */
package com.lanlatro.httplib.api

import com.lanlatro.httplib.model.AddBigLeftBean
import com.lanlatro.httplib.model.BalanceBean
import com.lanlatro.httplib.model.BaseBean
import com.lanlatro.httplib.model.BannerBean
import com.lanlatro.httplib.model.BaseResponse
import com.lanlatro.httplib.model.BigShopBean
import com.lanlatro.httplib.model.BulkSubscribeBean
import com.lanlatro.httplib.model.CategroyLargeBean
import com.lanlatro.httplib.model.KnowledgeBean
import com.lanlatro.httplib.model.LargeOrderBean
import com.lanlatro.httplib.model.LargeOrderDetailBean
import com.lanlatro.httplib.model.LargeOrderTimeBean
import com.lanlatro.httplib.model.MessageListBean
import com.lanlatro.httplib.model.RightBean
import com.lanlatro.httplib.model.SplashBean
import com.lanlatro.httplib.model.UnReadMsgNumberBean
import com.lanlatro.httplib.model.UserAvatarBean
import com.lanlatro.httplib.model.WasteSmallListBean
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean
import com.lanlatro.httplib.model.KnowLedgeResponse
import com.lanlatro.httplib.model.ReasonItemResponse
import com.lanlatro.httplib.model.ScanUserResponse
import com.lanlatro.httplib.model.address.AddressResponse
import com.lanlatro.httplib.model.home.CarbonResponse
import com.lanlatro.httplib.model.home.GoodsUrlResponse
import com.lanlatro.httplib.model.home.HomeResponse
import com.lanlatro.httplib.model.home.LocationPointResponse
import com.lanlatro.httplib.model.home.MessageUnreadResponse
import com.lanlatro.httplib.model.home.UrlTokenResponse
import com.lanlatro.httplib.model.home.WeatherResponse
import com.lanlatro.httplib.model.order.AppointDetailResponse
import com.lanlatro.httplib.model.order.SelfDetailResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Endpoints the view models call. Paths are rooted at the server; EncryptionUtil moves every
 * request onto NetworkConfig.SERVER.
 */
interface ApiService {

    /**
     * Retrofit URL-encodes the area value, so district names with spaces or non-ASCII letters are
     * passed exactly as typed.
     */
    @GET("/customer/homepage/index")
    suspend fun homeData(@Query("area") area: String): BaseResponse<HomeResponse>

    @GET("/customer/homepage/weather")
    suspend fun weather(@Query("area") area: String): BaseResponse<WeatherResponse>

    /**
     * The payload is declared Any, so its structure is left to the converter and the caller to
     * interpret.
     */
    @GET("/customer/homepage/goods")
    suspend fun homeGoods(): BaseResponse<Any>

    @GET("/customer/goods/detail-url")
    suspend fun goodsDetailUrl(@Query("goods_id") goodsId: String): BaseResponse<GoodsUrlResponse>

    @GET("/customer/message/unread")
    suspend fun unreadMessage(): BaseResponse<MessageUnreadResponse>

    @GET("/customer/user/url-token")
    suspend fun urlToken(): BaseResponse<UrlTokenResponse>

    /**
     * page is sent as text, for example "2" for the second page; the envelope's totalPage tells
     * the caller when to stop.
     */
    @GET("/customer/homepage/news")
    suspend fun knowledgeList(@Query("page") page: String): BaseResponse<KnowLedgeResponse>

    @GET("/customer/homepage/carbon-travel")
    suspend fun carbonTravel(): BaseResponse<CarbonResponse>

    /**
     * The doubles are written with toString, so lng 120.5 is sent as lng=120.5.
     */
    @GET("/customer/homepage/nearby-point")
    suspend fun nearbyPoint(
        @Query("lng") lng: Double,
        @Query("lat") lat: Double,
        @Query("area") area: String
    ): BaseResponse<LocationPointResponse>

    @GET("/customer/address/list")
    suspend fun addressList(): BaseResponse<AddressResponse>

    @FormUrlEncoded
    @POST("/customer/address/set-default")
    suspend fun setDefaultAddress(@Field("id") id: String): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/customer/address/delete")
    suspend fun deleteAddress(@Field("id") id: String): BaseResponse<Any>

    @GET("/customer/order/appoint-detail")
    suspend fun appointDetail(@Query("serial") serial: String): BaseResponse<AppointDetailResponse>

    @GET("/customer/order/cancel-reasons")
    suspend fun cancelReasons(): BaseResponse<List<ReasonItemResponse>>

    /**
     * All three values go in one form body: serial picks the order, while cancel_id and
     * cancel_text carry the chosen reason.
     */
    @FormUrlEncoded
    @POST("/customer/order/appoint-cancel")
    suspend fun appointCancel(
        @Field("serial") serial: String,
        @Field("cancel_id") cancelId: String,
        @Field("cancel_text") cancelText: String
    ): BaseResponse<Any>

    @GET("/customer/order/self-detail")
    suspend fun selfDetail(@Query("serial") serial: String): BaseResponse<SelfDetailResponse>

    @FormUrlEncoded
    @POST("/customer/order/self-cancel")
    suspend fun selfCancel(@Field("serial") serial: String): BaseResponse<Any>

    /**
     * Both userid and phone go in the query string of a GET, so they appear in the request URL.
     */
    @GET("/customer/user/scan-info")
    suspend fun scanInfo(@Query("userid") userId: String, @Query("phone") phone: String): BaseResponse<ScanUserResponse>

    // Below: calls of UserRepository (Java presenters); each returns the whole bean, code 0 = success.

    @FormUrlEncoded
    @POST("/common/category/bulk-list")
    suspend fun leftCategoryList(@Field("parent_id") parentId: String): AddBigLeftBean

    /**
     * Same path and field as leftCategoryList; only the bean type the response is parsed into
     * differs.
     */
    @FormUrlEncoded
    @POST("/common/category/bulk-list")
    suspend fun rightCategoryList(@Field("parent_id") parentId: String): RightBean

    @GET("/customer/large/category-list")
    suspend fun largeCategoryList(): CategroyLargeBean

    @Multipart
    @POST("/common/upload/file")
    suspend fun uploadImage(@Part file: MultipartBody.Part): UserAvatarBean

    /**
     * These four point queries send coordinates as strings named longitude and latitude, unlike
     * nearbyPoint's lng and lat doubles.
     */
    @GET("/customer/homepage/mall-point")
    suspend fun mallPoint(@Query("longitude") longitude: String, @Query("latitude") latitude: String): NearbyCollectionPointsBean

    @GET("/customer/homepage/recycling-point")
    suspend fun recyclingPoint(@Query("longitude") longitude: String, @Query("latitude") latitude: String): NearbyCollectionPointsBean

    @GET("/customer/homepage/exchange-point")
    suspend fun exchangePoint(@Query("longitude") longitude: String, @Query("latitude") latitude: String): NearbyCollectionPointsBean

    @GET("/customer/homepage/collection-point")
    suspend fun collectionPoint(@Query("longitude") longitude: String, @Query("latitude") latitude: String): NearbyCollectionPointsBean

    /**
     * A POST with no fields, so it carries no form encoding and an empty body.
     */
    @POST("/customer/user/balance")
    suspend fun myBalance(): BalanceBean

    @GET("/customer/bulk/visiting-period")
    suspend fun visitingPeriodList(): BigShopBean

    @FormUrlEncoded
    @POST("/customer/bulk/subscribe")
    suspend fun bulkSubscribe(@FieldMap body: Map<String, String>): BulkSubscribeBean

    @FormUrlEncoded
    @POST("/customer/large/order-add")
    suspend fun addLargeOrder(@FieldMap body: Map<String, String>): LargeOrderBean

    @GET("/customer/large/time-list")
    suspend fun largeOrderTimeList(@Query("block_id") blockId: String): LargeOrderTimeBean

    @GET("/customer/user/green-exchange")
    suspend fun greenExchange(@Query("month") month: String): MessageListBean

    @GET("/common/category/waste-small-list")
    suspend fun wasteSmallList(): WasteSmallListBean

    /**
     * Takes no page argument, so each call asks for the same first page.
     */
    @POST("/customer/homepage/knowledge-list")
    suspend fun knowledgeFirstPage(): KnowledgeBean

    @GET("/customer/homepage/banner")
    suspend fun bannerList(): BannerBean

    @GET("/customer/homepage/tab-bar")
    suspend fun tabBar(): UnReadMsgNumberBean

    @GET("/customer/homepage/activity")
    suspend fun activityInfo(): SplashBean

    /**
     * Unlike its neighbours this returns the envelope, so success is read from BaseResponse.code
     * (0 or 200).
     */
    @FormUrlEncoded
    @POST("/customer/address/save")
    suspend fun saveAddress(@FieldMap body: Map<String, String>): BaseResponse<Any>

    /**
     * Reuses BulkSubscribeBean, so the result is read as the new order's serial.
     */
    @FormUrlEncoded
    @POST("/customer/order/appoint-add")
    suspend fun appointAdd(@FieldMap body: Map<String, String>): BulkSubscribeBean

    @GET("/customer/large/order-detail")
    suspend fun largeOrderDetail(@Query("serial") serial: String): LargeOrderDetailBean

    @FormUrlEncoded
    @POST("/customer/large/order-cancel")
    suspend fun largeOrderCancel(@Field("serial") serial: String): BaseBean

    /**
     * Two form fields: the order serial and the new subscribe_time text.
     */
    @FormUrlEncoded
    @POST("/customer/large/change-time")
    suspend fun largeChangeTime(@Field("serial") serial: String, @Field("subscribe_time") time: String): BaseBean
}
