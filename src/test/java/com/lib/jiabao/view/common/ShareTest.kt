/*
 * Drives the share sheet over a real screen. The sheet must list four channels, refuse a channel
 * whose app is not installed, and close after a share or a cancel. Whether the sheet is open is
 * read from whether its channel list is still attached to a window.
 */
package com.lib.jiabao.view.common

import android.content.pm.PackageInfo
import android.widget.TextView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.*
import com.lib.jiabao.view.main.mine.BlueToothWeightActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @Test
    fun fourChannelsShareOnlyThroughAnInstalledAppAndCancelCloses() {
        val share = Share(start(BlueToothWeightActivity::class.java))
        val channels = share.mRecyclerviewShareCannel
        fun channel(i: Int) = channels.findViewHolderForAdapterPosition(i)!!.itemView
        share.showShare()
        // The list must be laid out before its view holders can be found.
        idle()
        assertEquals(listOf("微信", "朋友圈", "QQ", "新浪微博"), (0..3).map { channel(it).findViewById<TextView>(R.id.tv_share).text.toString() })
        channel(2).performClick()
        // Without the app installed, the click shows a toast and leaves the sheet open.
        assertEquals("你没有安装该应用" to true, ShadowToast.getTextOfLatestToast() to channels.isAttachedToWindow)
        // Registering the package with the shadow package manager is what makes the third channel
        // count as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        channel(2).performClick()
        idle()
        assertEquals(false, channels.isAttachedToWindow)
        share.showShare()
        idle()
        channels.rootView.findViewById<TextView>(R.id.share_cannel).performClick()
        idle()
        assertEquals(false, channels.isAttachedToWindow)
    }
}
