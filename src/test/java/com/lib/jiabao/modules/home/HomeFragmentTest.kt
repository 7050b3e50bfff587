/*
 * Drives MainActivity's home tab under Robolectric with real HTTP calls to NetworkConfig.SERVER
 * and checks what the tab shows and which screen each click opens. The helpers find views inside
 * HomeFragment, read the last started intent, and poll with waitFor until a condition holds. Login
 * state is the stored cookie: login() fetches a real one, and some tests store a literal token to
 * pass the login checks. Each test starts with no chosen area and no pending selectLocation value.
 */
package com.lib.jiabao.modules.home

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app_le.modulebase.bus.LiveDataBus
import com.lanlatro.httplib.model.AreaResponse
import com.lanlatro.httplib.model.home.CarbonResponse
import com.lanlatro.httplib.model.home.MessageUnreadResponse
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.R
import com.lib.jiabao.engine.NetworkConfig
import com.lib.jiabao.modules.exchangepoint.ExchangePointActivity
import com.lib.jiabao.modules.home.location.LocationActivity
import com.lib.jiabao.ui.CustomPopupWindow
import com.lib.jiabao.util.MD5Tool
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.main.MainActivity
import com.lib.jiabao.view.main.business.RecyclePriceActivity
import com.lib.jiabao.view.main.business.pointRows
import com.lib.jiabao.view.main.business.TreasureActivity
import com.lib.jiabao.view.main.home.InformationActivity
import com.lib.jiabao.view.main.home.InformationDetailActivity
import com.lib.jiabao.view.main.home.appointrecycling.AppointRecyclingActivity
import com.lib.jiabao.view.main.home.siterecycling.SiteRecyclingMapActivity
import com.lib.jiabao.view.main.mine.MessageCenterActivity
import com.lib.jiabao.view.personal.money.GreenMoneyActivity
import com.lib.jiabao.viewmodels.HomeViewModel
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * This polls up to 100 times, 50 ms apart with a looper idle in between, which is about five
 * seconds; the final assert makes one last check and then reports the timeout.
 */
internal fun waitFor(condition: () -> Boolean) {
    repeat(100) {
        if (condition()) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("timed out", condition())
}

/** Logs the demo user in on the server stand-in and stores the cookie as LoginActivity does. */
internal fun login() {
    // The password is sent as its MD5Tool digest, and the cookie from the data object of the JSON
    // reply is saved under the key that the tab's login checks read.
    val form = FormBody.Builder().add("phone", "13800000000").add("passwd", MD5Tool.encryptionStr("123456")).build()
    val answer = OkHttpClient().newCall(Request.Builder().url(NetworkConfig.SERVER + "/customer/login").post(form).build())
        .execute().body()!!.string()
    SpEditor.getInstance(RuntimeEnvironment.getApplication())
        .saveStringInfo("cookie", JSONObject(answer).getJSONObject("data").getString("cookie"))
}

/**
 * This throws while the row is not laid out yet, so callers wait for the view holder first.
 */
internal fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The fragment is looked up on every access, so after recreate this returns the new instance.
     */
    private val home get() = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    /**
     * ViewModelProvider returns the fragment's existing HomeViewModel, so tests can read and set
     * its LiveData directly.
     */
    private val model get() = ViewModelProvider(home).get(HomeViewModel::class.java)

    private fun <T : View> v(id: Int): T = home.requireView().findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun shown(id: Int) = v<View>(id).visibility == View.VISIBLE
    /**
     * This expects the RecyclerView to be the first child of the container's first child.
     */
    private fun pages(id: Int) = (v<ViewGroup>(id).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
    private fun next() = shadowOf(activity).nextStartedActivity
    private fun clickFirstPage(id: Int) = pages(id).let { rv ->
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        rv.row(0).performClick()
    }
    private fun nextName() = next().component!!.className
    /**
     * Clicks the view and returns the class name of the activity it started; it fails if no
     * activity was started.
     */
    private fun opened(id: Int): String = v<View>(id).performClick().let { nextName() }
    private fun select(name: String, lat: String, lng: String) =
        LiveDataBus.get().with("selectLocation").setValue(AreaResponse(lat, lng, name, "浙江省", "杭州市"))

    @Before
    fun startLoggedOut() {
        // Both values outlive a test, so clearing them stops one test's chosen area from leaking
        // into the next.
        MainActivity.areaResponse = null
        LiveDataBus.get().with("selectLocation").value = null
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Start counts as done once the area shows 西湖区, the start weight is filled and the token
        // request has answered.
        waitFor { text(R.id.tvArea) == "西湖区" && text(R.id.tv_start_weight).isNotEmpty() && model.getTokenData().value != null }
    }

    @Test
    fun homeDataOfTheAreaFillsTheTabAndBannersOpenTheGoods() {
        start()
        // A selectLocation value makes the tab reload its counts, list and weather for that area.
        select("余杭区", "30.418", "120.299")
        waitFor { text(R.id.recycleCount) == "近一个月回收1次，参与用户1位" && text(R.id.tvWeather) == "多云24℃" }
        assertEquals(1, v<RecyclerView>(R.id.scrollRv).adapter!!.itemCount)
        assertFalse(shown(R.id.ivScrollListEmpty))
        assertTrue(shown(R.id.layoutHeaderBanner) && shown(R.id.clOperationBanner))
        // An area with zero counts empties the scroll list and shows the empty picture.
        select("淳安县", "29.604", "119.042")
        waitFor { text(R.id.recycleCount) == "近一个月回收0次，参与用户0位" }
        assertTrue(shown(R.id.ivScrollListEmpty))

        // While logged out, a banner click opens the login screen instead of the goods page.
        clickFirstPage(R.id.banner)
        assertEquals(OneKeyLoginActivity::class.java.name, nextName())
        login()
        for ((banner, url) in listOf(R.id.banner to "g1.html", R.id.operationBanner to "g3.html")) {
            clickFirstPage(banner)
            // Once logged in, a banner click first requests the goods URL, and the web page opens
            // only after that answer arrives.
            waitFor { model.getMGoodsURlData().value?.url?.endsWith(url) == true }
            val web = next()
            assertEquals("商品详情", web.getStringExtra("title"))
            assertEquals("https://mall.recycle-app.example/goods/$url", web.getStringExtra("url"))
        }
    }

    @Test
    fun messageBadgeShowsTheUnreadCountUpTo99AndHidesAtZero() {
        login()
        start()
        waitFor { shown(R.id.ivDot) && text(R.id.ivDot) == "3" }
        // Counts above 99 show as "99+", and zero hides the badge.
        for ((count, badge) in listOf(99 to "99", 100 to "99+", 0 to null)) {
            model.getMMessageData().value = MessageUnreadResponse(count)
            assertEquals(badge != null, shown(R.id.ivDot))
            if (badge != null) assertEquals(badge, text(R.id.ivDot))
        }
    }

    @Test
    fun carouselShowsFiveNewestArticlesAndMoreAsksForLogin() {
        start()
        val carousel = pages(R.id.convenientBanner)
        // The carousel holds exactly five articles, and row 0 is the newest, dated as
        // year.month.day with dots.
        waitFor { carousel.adapter!!.itemCount == 5 && carousel.findViewHolderForAdapterPosition(0) != null }
        val first = carousel.row(0)
        assertEquals("六月环保月活动预告", first.findViewById<TextView>(R.id.tv_news_title).text.toString())
        assertEquals("2024.05.12", first.findViewById<TextView>(R.id.tv_news_date).text.toString())
        first.performClick()
        val detail = next()
        assertEquals(InformationDetailActivity::class.java.name, detail.component!!.className)
        // The article id goes as a string extra together with its page URL.
        assertEquals("12", detail.getStringExtra("id"))
        assertEquals("https://apis.recycle-app.example/h5/news/12.html", detail.getStringExtra("url"))
        // The more link needs a login; once any cookie is stored it opens the article list.
        assertEquals(OneKeyLoginActivity::class.java.name, opened(R.id.tv_news_more))
        SpEditor.getInstance(activity).saveStringInfo("cookie", "token")
        assertEquals(InformationActivity::class.java.name, opened(R.id.tv_news_more))
    }

    @Test
    fun lowCarbonPanelShowsTripsOrTheEmptyStateAndArrowNeedsAUrl() {
        start()
        // While logged out there is no carbon URL, so the arrow only shows a toast.
        v<View>(R.id.iv_right_arrow).performClick()
        assertEquals("链接地址有误", ShadowToast.getTextOfLatestToast())
        login()
        // A second start after login builds a new activity that sees the cookie.
        start()
        waitFor { shown(R.id.ll_low_data) }
        assertEquals("4.5公斤", text(R.id.tv_weight))
        assertEquals("3 笔", text(R.id.tv_num))
        assertEquals("45", text(R.id.tv_score))
        assertFalse(shown(R.id.rv_low_empty))
        v<View>(R.id.iv_right_arrow).performClick()
        val web = next()
        assertEquals("碳积分", web.getStringExtra("title"))
        assertTrue(web.getStringExtra("url")!!.startsWith("https://h5.recycle-app.example/carbon/index.html?token="))
        // Both "0" and an empty trip count mean no trips: the empty state and the first-step hint
        // show, and the data panel and arrow hide.
        for (none in listOf("0", "")) {
            model.getMCarbonData().value = CarbonResponse(none, "0", "0")
            assertTrue(shown(R.id.rv_low_empty) && shown(R.id.tv_low_first_step))
            assertFalse(shown(R.id.ll_low_data) || shown(R.id.iv_right_arrow))
        }
    }

    @Test
    fun locationFixAndAChosenAreaSetTheAreaAndTheNearestPoints() {
        start()
        // The first fix puts the nearest recycling point at 0.4 km and the nearest exchange point
        // at 1.0 km.
        waitFor { text(R.id.tv_near_point) == "0.4公里" }
        assertEquals("5公斤起", text(R.id.tv_start_weight))
        assertEquals("春江换购中心" to "1.0公里", text(R.id.tv_exchange_point) to text(R.id.tv_exchange_distance))
        SpEditor.getInstance(activity).saveStringInfo("cookie", "token")
        v<View>(R.id.rv_exchange_point).performClick()
        val exchange = Robolectric.buildActivity(ExchangePointActivity::class.java, next()).setup().get()
        // The exchange screen lists the same nearest point first.
        assertEquals("春江换购中心", pointRows(exchange.window.decorView).first().first)
        SpEditor.getInstance(activity).saveStringInfo("cookie", "")

        assertEquals(LocationActivity::class.java.name, opened(R.id.tvArea))
        // The home activity is paused and stopped while the picker runs, as it would be behind it.
        controller.pause().stop()
        val picker = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val list = picker.findViewById<View>(R.id.rv_list) as RecyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Choosing row 1 in the picker finishes it.
        list.row(1).performClick()
        assertTrue(picker.isFinishing)
        // On resume the tab shows the chosen area's name, start weight and both distances.
        controller.start().resume()
        waitFor { text(R.id.tv_exchange_point) == "余杭换购中心" }
        assertEquals("余杭区", text(R.id.tvArea))
        assertEquals("10公斤起", text(R.id.tv_start_weight))
        assertEquals("0.7公里", text(R.id.tv_near_point))
        assertEquals("1.2公里", text(R.id.tv_exchange_distance))
        // After further looper turns the area is still the chosen one, so a late fix does not
        // overwrite it.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("余杭区", text(R.id.tvArea))
    }

    @Test
    fun comingBackFromTheLocationSettingsLeavesNoEarlierClientScanning() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        System.setProperty("jiabao.location.district", "")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.onActivityResult(886, 0, null)
        System.clearProperty("jiabao.location.district")
        waitFor { text(R.id.tvArea) == "西湖区" }
        select("余杭区", "30.418", "120.299")
        // Five simulated seconds pass, and the chosen area must still show, so no fix from an
        // earlier client replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("余杭区", text(R.id.tvArea))
    }

    @Test
    fun locationTipAsksForPermissionAndOffersSettingsOnRefusalOrWhenOff() {
        val gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        System.setProperty("jiabao.location.district", "")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        System.clearProperty("jiabao.location.district")
        // popupWindow is private, so it is read by reflection.
        val popup = HomeFragment::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(home) as CustomPopupWindow
        waitFor { popup.isShowing }
        // Tapping open closes the popup, shows the tip dialog and requests fine location.
        popup.getItemView(R.id.tv_open).performClick()
        assertFalse(popup.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tip) != null)
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(permission.ACCESS_FINE_LOCATION))
        // Denying every requested permission stores is_refuse, and the confirm button of the
        // dialog that follows opens this app's details settings.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm) != null }
        assertTrue(SpEditor.getInstance(activity).loadBooleanInfo("is_refuse"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().action)

        // With both the GPS and network providers off, confirm opens the system location settings
        // instead.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        popup.getItemView(R.id.tv_open).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().action)
    }

    @Test
    fun pullToRefreshReloadsTheTabWithTheNewLogin() {
        start()
        assertFalse(shown(R.id.ivDot) || shown(R.id.ll_low_data))
        login()
        // SwipeRefreshLayout keeps its listener private, so reflection calls onRefresh directly,
        // as a pull would.
        val swipe = v<SwipeRefreshLayout>(R.id.mySwipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { shown(R.id.ivDot) && shown(R.id.ll_low_data) }
        assertEquals("3", text(R.id.ivDot))
        // The refresh spinner stops after the reload.
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun aTabMadeAgainAfterARotationShowsTheRetainedData() {
        start()
        // recreate rebuilds the activity and the fragment, and the new views fill from the
        // HomeViewModel that the same owner lookup returns.
        controller.recreate()
        waitFor { text(R.id.tv_start_weight).isNotEmpty() && text(R.id.tvWeather) == "晴26℃" }
    }

    @Test
    fun shortcutsOpenTheirPagesAndAskForLoginWhereTheCodeDoes() {
        start()
        // All six shortcuts open the price page, each passing its index as currentPos along with
        // the area name.
        listOf(R.id.hTab1, R.id.hTab2, R.id.hTab3, R.id.hTab4, R.id.hTab5, R.id.hTab6).forEachIndexed { i, tab ->
            v<View>(tab).performClick()
            val price = next()
            assertEquals(RecyclePriceActivity::class.java.name, price.component!!.className)
            assertEquals(i, price.getIntExtra("currentPos", -1))
            assertEquals("西湖区", price.getCharSequenceExtra("area").toString())
        }
        v<View>(R.id.hTab7).performClick()
        assertEquals("回收指南", next().getStringExtra("title"))
        assertEquals(TreasureActivity::class.java.name, opened(R.id.hTab8))
        v<View>(R.id.hTab9).performClick()
        assertEquals(1, next().getIntExtra("origin", 0))
        assertEquals(MessageCenterActivity::class.java.name, opened(R.id.ivMsg))
        val needLogin = mapOf(R.id.hTab10 to GreenMoneyActivity::class, R.id.rv_exchange_point to ExchangePointActivity::class,
            R.id.ll_appoint_door to AppointRecyclingActivity::class, R.id.ll_start_recycler to AppointRecyclingActivity::class,
            R.id.ll_site_recycler to SiteRecyclingMapActivity::class)
        // While logged out, each of these entries opens login; with a cookie stored, each opens
        // its own screen.
        for (entry in needLogin.keys) assertEquals(OneKeyLoginActivity::class.java.name, opened(entry))
        SpEditor.getInstance(activity).saveStringInfo("cookie", "token")
        for ((entry, target) in needLogin) assertEquals(target.java.name, opened(entry))
        // This entry passes origin as the string "0", while hTab9 passes origin as the int 1.
        v<View>(R.id.ll_appoint_door).performClick()
        assertEquals("0", next().getStringExtra("origin"))
    }
}
