/*
 * Robolectric tests that pin the shared HTTP rules. They check how dataConvert and BaseObserver
 * route a response by its code into the data and state LiveData, that NetExceptionHandle reports
 * only real exceptions, that OkHttp's log never carries the saved cookie, and how AppManager
 * finishes activities. Every check first idles the main looper so that values posted to it have
 * arrived.
 */
package com.lanlatro.httplib

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.api.ApiService
import com.lanlatro.httplib.model.BaseResponse
import com.lanlatro.httplib.repository.BaseRepository
import com.lanlatro.httplib.repository.RetrofitFactory
import com.lanlatro.httplib.utils.AppManager
import com.lanlatro.httplib.utils.BaseObserver
import com.lanlatro.httplib.utils.NetExceptionHandle
import com.lanlatro.httplib.utils.SpEditor
import com.lanlatro.httplib.utils.State
import com.lanlatro.httplib.utils.StateType
import com.lanlatro.httplib.utils.dataConvert
import java.net.ConnectException
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpRulesTest {
    private val state = MutableLiveData<State>()
    private val data = MutableLiveData<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dataConvertTakesZeroAnd200AsSuccessWithThePageCount() {
        for (code in listOf(0, 200)) {
            val pages = MutableLiveData<String>()
            // The arguments are code, message, data and page count; passing pages checks that the
            // count lands in its own LiveData.
            BaseResponse(code, "", "payload$code", "7").dataConvert(state, data, pages)
            idle()
            assertEquals("payload$code", data.value)
            assertEquals("7", pages.value)
            assertEquals(StateType.SUCCESS, state.value!!.code)
        }
    }

    @Test
    fun dataConvertReportsAnEmptyListWithoutTouchingTheData() {
        val list = MutableLiveData<List<String>>()
        // An empty list with code 0 counts as EMPTY rather than SUCCESS, and the data LiveData
        // stays unset.
        BaseResponse(0, "", emptyList<String>(), "1").dataConvert(state, list)
        idle()
        assertEquals(StateType.EMPTY, state.value!!.code)
        assertNull(list.value)
    }

    @Test
    fun dataConvertSendsLoginOutFor400And403AndLeavesTheState() {
        for (code in listOf(400, 403)) {
            // The bus key is cleared first so the check proves this response, not an earlier one,
            // set the empty-string signal.
            LiveDataBus.get().with("login_out").value = null
            BaseResponse(code, "expired", "x", "").dataConvert(state, data)
            idle()
            assertEquals("", LiveDataBus.get().with("login_out").value)
            // 400 and 403 only raise login_out; state stays null, so screens show no error.
            assertNull(state.value)
        }
    }

    @Test
    fun dataConvertReportsAnyOtherCodeAsAnErrorWithItsMessage() {
        BaseResponse(500, "服务器错误", "x", "").dataConvert(state, data)
        idle()
        // A code such as 500 becomes ERROR carrying the server message and the code, and the data
        // stays unset.
        assertEquals(State(StateType.ERROR, "服务器错误", 500), state.value)
        assertNull(data.value)
    }

    @Test
    fun baseObserverFollowsTheResponseCode() {
        val live = MutableLiveData<BaseResponse<Any>>()
        // Unlike dataConvert, BaseObserver puts the whole response into live, not just its data
        // field.
        val observer = BaseObserver(live, state, BaseRepository())
        observer.onNext(BaseResponse(0, "", emptyList<Any>(), ""))
        idle()
        assertEquals(StateType.EMPTY, state.value!!.code)
        assertNull(live.value)
        val ok = BaseResponse<Any>(0, "", "body", "")
        observer.onNext(ok)
        idle()
        assertEquals(StateType.SUCCESS, state.value!!.code)
        assertEquals(ok, live.value)
        // 403 leaves the earlier SUCCESS in place; the ERROR for code 1 is built with the message
        // but without a code.
        observer.onNext(BaseResponse(403, "login", "x", ""))
        idle()
        assertEquals(StateType.SUCCESS, state.value!!.code)
        observer.onNext(BaseResponse(1, "bad", "x", ""))
        idle()
        assertEquals(State(StateType.ERROR, "bad"), state.value)
        // Even a non-network IllegalStateException passed to onError is reported as NETWORK_ERROR.
        observer.onError(IllegalStateException())
        idle()
        assertEquals(StateType.NETWORK_ERROR, state.value!!.code)
    }

    @Test
    fun netExceptionHandleReportsANetworkErrorOnlyForAnException() {
        // A null exception changes nothing, so state stays unset.
        NetExceptionHandle.handleException(null, state)
        idle()
        assertNull(state.value)
        NetExceptionHandle.handleException(ConnectException(), state)
        idle()
        assertEquals(StateType.NETWORK_ERROR, state.value!!.code)
    }

    @Test
    fun aReleaseBuildLogsNoRequestWithItsToken() {
        // A recognisable cookie is stored, and every message logged under OkHttpClient's logger
        // during one weather request is collected; none may contain it.
        SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", "session-token")
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name).apply { addHandler(handler) }
        runBlocking { RetrofitFactory.instance.create(ApiService::class.java).weather("西湖区") }
        // The logger is global, so removing the handler keeps later requests from adding to this
        // list.
        okHttpLog.removeHandler(handler)
        assertFalse(logged.any { "session-token" in it })
    }

    @Test
    fun appManagerFinishesTheFirstMatchOrEveryActivity() {
        val manager = AppManager()
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.addActivity(first)
        manager.addActivity(second)
        // Only the first added activity of that class is finished and the second keeps running;
        // finishAllActivity then finishes the rest.
        manager.removeActivityAt(Activity::class.java)
        assertTrue(first.isFinishing)
        assertFalse(second.isFinishing)
        manager.finishAllActivity()
        assertTrue(second.isFinishing)
    }
}
