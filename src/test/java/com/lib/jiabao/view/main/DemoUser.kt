package com.lib.jiabao.view.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatro.httplib.utils.*
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.util.MD5Tool
import okhttp3.*
import org.json.JSONObject
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** The server stand-in's demo user, logged in as LoginActivity does it. */
object DemoUser {
    private var token = ""

    fun ask(path: String, vararg form: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val call = OkHttpClient().newCall(Request.Builder().url(NetworkConfig.SERVER + path).header("token", token).post(body).build())
        return JSONObject(call.execute().body()!!.string())
    }

    fun login(): JSONObject {
        val user = ask("/customer/login", "phone" to "13800000000", "passwd" to MD5Tool.encryptionStr("123456")).getJSONObject("data")
        token = user.getString("cookie")
        SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", token)
        HAccountManager.sharedInstance().apply {
            id = user.getInt("id"); nickname = user.getString("nickname"); phone = user.getString("phone")
        }
        return user
    }

    fun status(kind: String, serial: String): String = ask("/customer/order/$kind-detail", "serial" to serial).getJSONObject("data").getString("status")

    /** Logs in and opens an order's detail screen, waiting for its status. */
    fun open(screen: Class<out Activity>, serial: String, modifyStatus: String = "0"): Activity {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("serial", serial).putExtra("modifyStatus", modifyStatus)
        return start(screen, intent).also { a -> waitFor { a.text(R.id.tv_status).isNotEmpty() } }
    }
}

fun start(screen: Class<out Activity>, intent: Intent? = null): Activity = Robolectric.buildActivity(screen, intent).setup().get()

/** Runs the main looper, and lets ButterKnife take clicks again: its posted re-enable is lost when a test's looper is reset. */
fun idle() {
    acceptClicks()
    shadowOf(Looper.getMainLooper()).idle()
}

fun acceptClicks() = butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
    .apply { isAccessible = true }.setBoolean(null, true)

/** Runs the main looper until done() holds, for at most ~5 s. */
fun waitFor(done: () -> Boolean) {
    repeat(100) { idle(); if (done()) return; Thread.sleep(50) }
    assertTrue("timed out", done())
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

/** ButterKnife takes the next click only after the main looper ran. */
fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun Activity.assertFolds() {
    val items = findViewById<RecyclerView>(R.id.recyclerView).adapter!!
    for (shown in listOf("还有2种回收品类" to 3, "收起" to 5, "还有2种回收品类" to 3)) {
        assertEquals(shown, text(R.id.tv_more) to items.itemCount)
        click(R.id.rv_more)
    }
}
