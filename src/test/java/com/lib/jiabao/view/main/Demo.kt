package com.lib.jiabao.view.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.lanlatro.httplib.utils.HAccountManager
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.engine.NetworkConfig
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The demo user's login as LoginActivity keeps it, direct calls to the server stand-in, and waiting. */
object Demo {
    private val app get() = RuntimeEnvironment.getApplication()

    fun post(path: String, vararg form: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(NetworkConfig.SERVER + path).post(body)
            .header("token", SpEditor.getInstance(app).loadStringInfo("cookie")).build()
        return JSONObject.parseObject(OkHttpClient().newCall(request).execute().body()!!.string())
    }

    fun login() {
        val user = post("/customer/login", "phone" to "13800000000", "passwd" to "e10adc3949ba59abbe56e057f20f883e")
            .getJSONObject("data")
        SpEditor.getInstance(app).saveStringInfo("cookie", user.getString("cookie"))
        HAccountManager.sharedInstance().apply {
            id = user.getIntValue("id")
            nickname = user.getString("nickname")
            phone = user.getString("phone")
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertTrue("timed out", condition())
    }

    /** Text of the last toast, a plain one or one with its own view (as the utilcode toasts are). */
    fun toast(): String? {
        idle()
        return ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Starts the activity the given one started last, with that intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue(intent.component!!.className, intent.component!!.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result the finished activity set back to the one that asked for it. */
    fun giveResult(finished: Activity, to: Activity) {
        waitFor { finished.isFinishing }
        idle()
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** findViewById through Activity, as screens over the raw BaseActivity see it erased to View. */
    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun rows(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
}
