/*
 * Drives MainActivity under Robolectric and checks its pager, its bottom bar and its back-press
 * dialog. The activity and its bar are lazy, so they are built only when a test first touches
 * them. A test can therefore store state before setup, as the logged-in test does by saving a
 * cookie. Bar children are addressed by index: 4 and 1 switch pages here, while 3 and 2 start
 * other screens, so a change in the bar's child order breaks these tests.
 */
package com.lib.jiabao.view.main

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.R
import com.lib.jiabao.modules.home.HomeFragment
import com.lib.jiabao.modules.home.WebActivity
import com.lib.jiabao.modules.home.WebFragment
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.main.home.UserQrCodeActivity
import com.lib.jiabao.view.main.mine.MineFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity,
     * built at first use.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val bar by lazy { activity.findViewById<ViewGroup>(R.id.bottomBar)!! }

    /**
     * Gives the class name of the next intent the activity started; it throws if nothing was
     * started or the intent has no component.
     */
    private fun nextStarted() = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun opensOnHomeWithThreePagesThatTheBarSwitches() {
        // Twenty rounds of 50 ms and a looper run, about one second, give delayed posts such as a
        // startup dialog the chance to appear before the check that none did.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(null, ShadowDialog.getLatestDialog())
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)!!
        assertEquals(MainActivity.TAB_HOME, pager.currentItem)
        val pages = activity.supportFragmentManager.fragments
        assertTrue(pages[MainActivity.TAB_HOME] is HomeFragment)
        assertTrue(pages[MainActivity.TAB_ASIDE] is WebFragment)
        // The aside page's URL is fetched with a real HTTP request, so this step needs the server
        // to be reachable; it passes only if the body holds the expected text.
        val aside = shadowOf(pages[MainActivity.TAB_ASIDE].view as WebView).lastLoadedUrl
        assertTrue(OkHttpClient().newCall(Request.Builder().url(aside).build()).execute().body()!!.string().contains("春江换购中心"))
        assertTrue(pages[MainActivity.TAB_MINE] is MineFragment)
        // Child 4 selects the mine page and child 1 the aside page, and each click must move the
        // pager at once.
        bar.getChildAt(4).performClick()
        assertEquals(MainActivity.TAB_MINE, pager.currentItem)
        bar.getChildAt(1).performClick()
        assertEquals(MainActivity.TAB_ASIDE, pager.currentItem)
    }

    @Test
    fun shopIconOpensTheMallAndCentreIconAsksForLoginWhenLoggedOut() {
        bar.getChildAt(3).performClick()
        val mall = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, mall.component!!.className)
        assertEquals("家宝兔商城", mall.getStringExtra("title"))
        bar.getChildAt(2).performClick()
        assertEquals(OneKeyLoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun centreIconShowsTheUserQrCodeWhenLoggedIn() {
        // The cookie is saved before the lazy activity is built, so the centre icon sees a
        // logged-in user and opens the QR code screen instead of login.
        SpEditor.getInstance(RuntimeEnvironment.getApplication()).saveStringInfo("cookie", "token")
        bar.getChildAt(2).performClick()
        assertEquals(UserQrCodeActivity::class.java.name, nextStarted())
    }

    @Test
    fun backAsksBeforeLeavingAndOnlyCloseFinishes() {
        // Each pass presses back for a fresh dialog, dismisses it with one of the two controls,
        // and requires the dialog to be gone and the activity to stay.
        for (dismiss in listOf(R.id.tv_cancel, R.id.iv_close)) {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("是否确认退出", dialog.findViewById<TextView>(R.id.tv_tip)!!.text.toString())
            dialog.findViewById<View>(dismiss)!!.performClick()
            assertFalse(dialog.isShowing)
            assertFalse(activity.isFinishing)
        }
        // A key other than back is not consumed: onKeyDown returns false for volume up.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        activity.onBackPressed()
        // Only the close button of the dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
