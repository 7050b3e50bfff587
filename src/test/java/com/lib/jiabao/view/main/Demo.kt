package com.lib.jiabao.view.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.lanlatro.httplib.utils.*
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import java.io.File
import okhttp3.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/* The demo user's login as LoginActivity keeps it, calls to the server stand-in, and a user's steps. */

fun post(path: String, vararg form: Pair<String, String>): JSONObject {
    val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
    val request = Request.Builder().url(NetworkConfig.SERVER + path).post(body)
        .header("token", SpEditor.getInstance(RuntimeEnvironment.getApplication()).loadStringInfo("cookie")).build()
    return JSONObject.parseObject(OkHttpClient().newCall(request).execute().body()!!.string())
}

fun login() {
    val user = post("/customer/login", "phone" to "13800000000", "passwd" to "e10adc3949ba59abbe56e057f20f883e")
        .getJSONObject("data")
    SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", user.getString("cookie"))
    HAccountManager.sharedInstance().apply {
        id = user.getIntValue("id")
        nickname = user.getString("nickname")
        phone = user.getString("phone")
    }
}

/** Text of the last toast, a plain one or one with its own view (as the utilcode toasts are). */
fun toast(): String? {
    idle()
    return ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Tests of the app against the server stand-in, logged in as the demo user. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun logIn() {
        acceptClicks()
        login()
    }
}

/** findViewById through Activity, as screens over the raw BaseActivity see it erased to View. */
fun <T : View> Activity.view(id: Int): T = findViewById(id)

fun Activity.refused(id: Int, refusal: String) {
    click(id)
    assertEquals(refusal, toast())
}

/** Starts the activity the given one started last, with that intent. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    assertTrue(intent.component!!.className, intent.component!!.className == type.name)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Hands the finished activity's result to the one that asked for it. */
fun giveResult(finished: Activity, to: Activity) {
    waitFor { finished.isFinishing }
    idle()
    val started = shadowOf(to).nextStartedActivityForResult
    shadowOf(to).receiveResult(started.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
}

fun tapRow(list: RecyclerView, count: Int, row: Int, child: Int = View.NO_ID) {
    waitFor { list.childCount == count }
    list.getChildAt(row).let { if (child == View.NO_ID) it else it.findViewById(child) }.performClick()
    idle()
}

fun choose(vararg items: Int) = items.forEach { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(it) }

/** What the system's picker answers: a photo file. */
fun photo(): Intent = Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }))

fun addPhoto(screen: Activity) {
    screen.click(R.id.tv_add_img)
    shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, photo())
}

fun host(fragment: Fragment): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

/** The page the app opened last through ArouterUtil. */
fun opened(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The form closed and the success page opened for a new order of that kind, leading to url. */
fun assertBooked(form: Activity, url: String, kind: String) {
    waitFor { form.isFinishing }
    val success = opened()
    assertEquals(url, success.getStringExtra("url"))
    assertTrue(success.getStringExtra("serial")!!.startsWith(kind))
}
