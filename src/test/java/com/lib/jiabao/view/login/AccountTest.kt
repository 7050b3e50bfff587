/*
 * Exercises the account screens against the server at NetworkConfig.SERVER, typing and clicking as
 * a user would and waiting for the toast that each step should show. Helpers call the server
 * directly to create accounts and read the texted codes, so each test starts from either a fresh
 * phone number or the demo account. Started activities are read from a queue that each nextStarted
 * call shortens by one, so tests empty it before the step they check.
 */
package com.lib.jiabao.view.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lib.jiabao.view.main.acceptClicks
import androidx.lifecycle.MutableLiveData
import com.lanlatro.httplib.model.BaseResponse
import com.lanlatro.httplib.utils.HAccountManager
import com.lanlatro.httplib.utils.SpEditor
import com.lanlatro.httplib.utils.dataConvert
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.modules.exchangepoint.ExchangePointActivity
import com.lib.jiabao.util.MD5Tool
import com.lib.jiabao.view.login.view.FindPasswordActivity
import com.lib.jiabao.view.login.view.LoginActivity
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.login.view.RegitsterActivity
import com.lib.jiabao.view.login.view.SetPasswordActivity
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.mine.MineFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each call reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls for up to five seconds, running the main looper every 50 ms so that callbacks
        // posted there get handled, then asserts with the given message.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue(what, done())
    }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** Clicks as a user would (ButterKnife ignores a second click in the same frame) and waits for the toast. */
    private fun Activity.click(id: Int, toast: String? = null) {
        acceptClicks()
        idle()
        // Clearing old toasts keeps an earlier one with the same text from satisfying the wait.
        ShadowToast.reset()
        findViewById<View>(id).performClick()
        if (toast != null) waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
    }

    private fun nextStarted(): String? {
        idle()
        // Removes one started activity from the queue, so repeated calls return different ones and
        // then null once none are left.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    private fun server(path: String, vararg form: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(NetworkConfig.SERVER + path).post(body).build()
        // Posts without a token; use closes the response after the body is read.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body()!!.string()) }
    }

    /** The code the server stand-in last texted to phone. */
    private fun inbox(phone: String) = server("/sms/inbox", "phone" to phone).getString("data")

    /**
     * Always 11 digits starting with 139, so it passes the phone rule while being unlikely to be
     * registered already.
     */
    private fun freshPhone() = "139" + (10000000..99999999).random()

    private fun registered(password: String) = freshPhone().also {
        server("/common/sms/send-code", "phone" to it, "type" to "register")
        // The password goes to the server as its MD5 digest.
        server("/customer/register", "phone" to it, "verify_code" to inbox(it), "passwd" to MD5Tool.encryptionStr(password))
    }

    private fun login(phone: String, password: String, toast: String) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            type(R.id.et_phone_num, phone)
            type(R.id.et_password, password)
            click(R.id.btn_confirm, toast)
        }

    @Test
    fun loginStoresTheUserSoTheHomeAndMinePagesShowIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The mine page is taken from the main screen's own fragments, so it is the one the main
        // screen shows.
        val mine = main.get().supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.btn_login).visibility)
        // The main screen is paused while the login screen is on top and resumed after it, as when
        // the user returns to it.
        main.pause()
        assertTrue(login("13800000000", "123456", "登录成功").isFinishing)
        main.resume()
        assertEquals("演示用户", mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("13800000000", mine.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.btn_login).visibility)
        // The demo account has id 1.
        assertEquals(1, HAccountManager.sharedInstance().id)
        // Drains the activities the login started, so the next check sees only the one that the
        // click opens.
        while (nextStarted() != null) Unit
        main.get().findViewById<View>(R.id.rv_exchange_point).performClick()
        assertEquals(ExchangePointActivity::class.java.name, nextStarted())
    }

    @Test
    fun loginRefusesEmptyFieldsAndAWrongPasswordAndLinksToRegisterAndFindPassword() {
        // An empty phone is refused before the password is looked at.
        val login = login("", "123456", "电话号码不正确")
        login.type(R.id.et_phone_num, "13800000000")
        login.type(R.id.et_password, "")
        login.click(R.id.btn_confirm, "请输入密码")
        login.type(R.id.et_password, "654321")
        login.click(R.id.btn_confirm, "手机号或密码错误")
        assertFalse(login.isFinishing)
        // A failed login stores no cookie.
        assertEquals("", SpEditor.getInstance(app).loadStringInfo("cookie"))
        login.click(R.id.tv_register)
        assertEquals(RegitsterActivity::class.java.name, nextStarted())
        login.click(R.id.tv_forget)
        assertEquals(FindPasswordActivity::class.java.name, nextStarted())
    }

    @Test
    fun oneKeyLoginIsUnavailableSoItHandsOverToLogin() {
        val oneKey = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup().get()
        // The hand-over happens during setup, with no click.
        assertEquals(LoginActivity::class.java.name, nextStarted())
        assertTrue(oneKey.isFinishing)
    }

    @Test
    fun registerWithTheTextedCodeCreatesAnAccountThatLogsIn() {
        val phone = freshPhone()
        val register = Robolectric.buildActivity(RegitsterActivity::class.java).setup().get()
        register.type(R.id.et_phone_num, phone)
        register.click(R.id.cdtv, "验证码已发送")
        // Sending the code starts the countdown at 60 seconds.
        assertEquals("60s后重新获取", (register.findViewById<View>(R.id.cdtv) as TextView).text.toString())
        register.type(R.id.et_verification_code, inbox(phone))
        register.type(R.id.et_password, "abc123")
        register.type(R.id.et_password_repeat, "abc123")
        register.click(R.id.btn_confirm, "注册成功")
        assertTrue(register.isFinishing)
        login(phone, "abc123", "登录成功")
    }

    @Test
    fun registerRefusesABadOrTakenPhoneAWrongCodeAndUnequalOrShortPasswords() {
        val register = Robolectric.buildActivity(RegitsterActivity::class.java).setup().get()
        register.type(R.id.et_phone_num, "1380000")
        register.click(R.id.cdtv, "电话号码不正确")
        register.type(R.id.et_phone_num, "13800000000")
        register.click(R.id.cdtv, "该手机号已注册")
        val phone = freshPhone()
        register.type(R.id.et_phone_num, phone)
        // The code is requested from the server directly, not through the screen.
        server("/common/sms/send-code", "phone" to phone, "type" to "register")
        // Adds one to the texted code modulo a million and pads the result to six digits, which
        // gives a wrong code of the same length: 123456 becomes 123457, and 999999 becomes 000000.
        register.type(R.id.et_verification_code, "%06d".format((inbox(phone).toInt() + 1) % 1000000))
        register.type(R.id.et_password, "abc")
        register.type(R.id.et_password_repeat, "abc")
        // Length is checked before the two passwords are compared, and both checks come before the
        // code goes to the server.
        register.click(R.id.btn_confirm, "请设置6-16位密码")
        register.type(R.id.et_password, "abc123")
        register.click(R.id.btn_confirm, "两次输入密码不一致")
        register.type(R.id.et_password_repeat, "abc123")
        register.click(R.id.btn_confirm, "验证码错误")
        assertFalse(register.isFinishing)
    }

    @Test
    fun findPasswordResetsItSoOnlyTheNewOneLogsIn() {
        val phone = registered("old123")
        val find = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get()
        find.type(R.id.et_phone_num, phone)
        find.click(R.id.cdtv, "验证码已发送")
        find.type(R.id.et_verification_code, inbox(phone))
        find.type(R.id.et_password, "new123")
        find.type(R.id.et_password_repeat, "new124")
        find.click(R.id.btn_confirm, "两次输入密码不一致")
        find.type(R.id.et_password_repeat, "new123")
        find.click(R.id.btn_confirm, "重置密码成功")
        assertTrue(find.isFinishing)
        // The old password must now fail.
        login(phone, "old123", "手机号或密码错误")
        login(phone, "new123", "登录成功")
    }

    @Test
    fun findPasswordRefusesAnUnknownPhoneAndAWrongCode() {
        val find = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get()
        find.type(R.id.et_phone_num, freshPhone())
        // A phone that was never registered is refused when asking for a code.
        find.click(R.id.cdtv, "该手机号未注册")
        val phone = registered("old123")
        find.type(R.id.et_phone_num, phone)
        // Reset codes are requested with type modify, and register codes with type register.
        server("/common/sms/send-code", "phone" to phone, "type" to "modify")
        find.type(R.id.et_verification_code, "%06d".format((inbox(phone).toInt() + 1) % 1000000))
        find.type(R.id.et_password, "new123")
        find.type(R.id.et_password_repeat, "new123")
        find.click(R.id.btn_confirm, "验证码错误")
        login(phone, "old123", "登录成功")
    }

    @Test
    fun setPasswordWithTheTextedCodeSetsItAndOpensTheMainScreen() {
        val phone = registered("old123")
        server("/common/sms/send-code", "phone" to phone, "type" to "modify")
        val intent = Intent(app, SetPasswordActivity::class.java)
            .putExtra(SetPasswordActivity.PHONE_NUMBER, phone).putExtra(SetPasswordActivity.VERIFICAION_CODE, inbox(phone))
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        set.type(R.id.et_password, "set123")
        set.type(R.id.et_password_repeat, "set12")
        set.click(R.id.btn_set_password, "两次输入密码不一致")
        set.type(R.id.et_password_repeat, "set123")
        // No toast is awaited here; success is seen in the started activity instead.
        set.click(R.id.btn_set_password)
        // peek leaves the intent queued, so nextStarted can still read it.
        waitFor("main screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted())
        login(phone, "set123", "登录成功")
    }

    @Test
    fun aLoginOutFromTheServerForgetsTheLoginAndOpensLogin() {
        login("13800000000", "123456", "登录成功")
        while (nextStarted() != null) Unit
        // A 403 reply handled by dataConvert is enough to log the user out.
        BaseResponse(403, "请先登录", Unit, "").dataConvert(MutableLiveData(), MutableLiveData())
        assertEquals(LoginActivity::class.java.name, nextStarted())
        assertEquals("", SpEditor.getInstance(app).loadStringInfo("cookie"))
        // The account falls back to id -1 and an empty nickname.
        assertEquals(-1, HAccountManager.sharedInstance().id)
        assertEquals("", HAccountManager.sharedInstance().nickname)
    }
}
