/*
 * Lets callback-style Java callers use the suspend ApiService. Each public method picks one
 * service call and passes it to call, which runs it in a coroutine and hands the resulting bean to
 * the given callback. The public methods return at once, and the callback fires later.
 */
package com.lanlatro.httplib.net

import com.lanlatro.httplib.api.ApiService
import com.lanlatro.httplib.model.*
import com.lanlatro.httplib.model.company.NearbyCollectionPointsBean
import com.lanlatro.httplib.repository.BaseRepository
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Requests of the Java presenters. Each reports on the main thread: code 0 → onSuccess(bean),
 * another code → onFailed(code, msg), a network or parse error → onFailed(-1, its message).
 */
class UserRepository : BaseRepository() {
    /**
     * MainScope runs on the main dispatcher, so callbacks can touch views directly; its
     * SupervisorJob keeps one failed request from cancelling the others.
     */
    private val scope = MainScope()

    /**
     * request is an extension lambda on ApiService, so each caller names a service method bare,
     * e.g. { myBalance() }, and apiService from BaseRepository is the receiver.
     */
    private fun <T : BaseBean> call(cb: IResponseCallBack<T>, request: suspend ApiService.() -> T) {
        scope.launch {
            val bean = try {
                apiService.request()
            } catch (e: Exception) {
                // Any Exception from the request, including network and parse failures, becomes
                // code -1 with the exception's message, or with its toString when the message is
                // null; return@launch then skips the code check.
                return@launch cb.onFailed(OkHttpException(-1, e.message ?: e.toString()))
            }
            // The bean's own code decides the outcome: code 0 calls onSuccess, while code 2 with
            // msg "x" becomes onFailed with 2 and "x".
            if (bean.code == 0) cb.onSuccess(bean) else cb.onFailed(OkHttpException(bean.code, bean.msg))
        }
    }

    fun getLeftCategoryList(parentId: String, cb: IResponseCallBack<AddBigLeftBean>) = call(cb) { leftCategoryList(parentId) }

    fun getRightCategoryList(parentId: String, cb: IResponseCallBack<RightBean>) = call(cb) { rightCategoryList(parentId) }

    fun getCateGoryLargeList(cb: IResponseCallBack<CategroyLargeBean>) = call(cb) { largeCategoryList() }

    fun uploadImage(file: File, cb: IResponseCallBack<UserAvatarBean>) = call(cb) {
        uploadImage(MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file)))
    }

    fun getMallPoint(longitude: String, latitude: String, cb: IResponseCallBack<NearbyCollectionPointsBean>) =
        call(cb) { mallPoint(longitude, latitude) }

    fun getRecyclingPoint(longitude: String, latitude: String, cb: IResponseCallBack<NearbyCollectionPointsBean>) =
        call(cb) { recyclingPoint(longitude, latitude) }

    fun getExchangePoint(longitude: String, latitude: String, cb: IResponseCallBack<NearbyCollectionPointsBean>) =
        call(cb) { exchangePoint(longitude, latitude) }

    fun getCollectionPoint(longitude: String, latitude: String, cb: IResponseCallBack<NearbyCollectionPointsBean>) =
        call(cb) { collectionPoint(longitude, latitude) }

    fun getMyBalance(cb: IResponseCallBack<BalanceBean>) = call(cb) { myBalance() }

    fun getVisitingPeriodList(cb: IResponseCallBack<BigShopBean>) = call(cb) { visitingPeriodList() }

    fun putBulkSubscribe(body: Map<String, String>, cb: IResponseCallBack<BulkSubscribeBean>) = call(cb) { bulkSubscribe(body) }

    fun addLargeOrder(body: Map<String, String>, cb: IResponseCallBack<LargeOrderBean>) = call(cb) { addLargeOrder(body) }

    fun getLargeOrderTimeList(blockId: String, cb: IResponseCallBack<LargeOrderTimeBean>) = call(cb) { largeOrderTimeList(blockId) }

    fun getGreenExchange(month: String, cb: IResponseCallBack<MessageListBean>) = call(cb) { greenExchange(month) }

    fun getWasteSmallList(cb: IResponseCallBack<WasteSmallListBean>) = call(cb) { wasteSmallList() }

    fun getKnowLedgeList(cb: IResponseCallBack<KnowledgeBean>) = call(cb) { knowledgeFirstPage() }

    fun getBannerList(cb: IResponseCallBack<BannerBean>) = call(cb) { bannerList() }

    fun getTabBar(cb: IResponseCallBack<UnReadMsgNumberBean>) = call(cb) { tabBar() }

    fun getActivityInfo(cb: IResponseCallBack<SplashBean>) = call(cb) { activityInfo() }

    fun addAppointOrder(body: Map<String, String>, cb: IResponseCallBack<BulkSubscribeBean>) = call(cb) { appointAdd(body) }

    fun getLargeOrderDetail(serial: String, cb: IResponseCallBack<LargeOrderDetailBean>) = call(cb) { largeOrderDetail(serial) }

    /**
     * Typed as plain BaseBean, so onSuccess only confirms code 0 and carries no data.
     */
    fun cancelLargeOrder(serial: String, cb: IResponseCallBack<BaseBean>) = call(cb) { largeOrderCancel(serial) }

    fun changeLargeOrderTime(serial: String, time: String, cb: IResponseCallBack<BaseBean>) =
        call(cb) { largeChangeTime(serial, time) }
}
