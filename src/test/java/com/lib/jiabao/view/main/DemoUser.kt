package com.lib.jiabao.view.main

import android.os.Looper
import com.lanlatro.httplib.utils.HAccountManager
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.util.MD5Tool
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The demo user of the server stand-in, logged in as LoginActivity does it; and waiting for answers. */
object DemoUser {
    private var token = ""

    /** Posts the form to the server stand-in as the logged-in user and returns the answer. */
    fun ask(path: String, vararg form: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(NetworkConfig.SERVER + path).header("token", token).post(body).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body()!!.string())
    }

    fun login(): JSONObject {
        val user = ask("/customer/login", "phone" to "13800000000", "passwd" to MD5Tool.encryptionStr("123456")).getJSONObject("data")
        token = user.getString("cookie")
        SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", token)
        HAccountManager.sharedInstance().apply {
            id = user.getInt("id"); nickname = user.getString("nickname"); phone = user.getString("phone"); avatar = user.getString("avatar")
        }
        return user
    }

    fun detail(kind: String, serial: String): JSONObject = ask("/customer/order/$kind-detail", "serial" to serial).getJSONObject("data")

    /** Runs the main looper until done() holds, for at most about 5 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }
}
