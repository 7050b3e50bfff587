/*
 * Feeds scan results and permission answers straight into ScanUserQRActivity, without running the
 * camera. A scan leads to the weighing screen only when it is a URL with a userid parameter; plain
 * text and a URL without that parameter start nothing. The permission tests use the package
 * manager shadow to decide whether a rationale is shown. They then call onRequestPermissionsResult
 * directly with the activity's request code.
 */
package com.lib.jiabao.view.main

import android.Manifest
import android.widget.TextView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.mine.BlueToothWeightActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanUserQRActivityTest {
    private val camera = arrayOf(Manifest.permission.CAMERA)

    @Test
    fun aScannedUserIdOpensTheWeighingOfThatUser() {
        // Logging in first stores the token that the lookup for a scanned user id sends to the
        // server.
        DemoUser.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*camera)
        val scan = start(ScanUserQRActivity::class.java) as ScanUserQRActivity
        scan.onScanQRCodeSuccess("text")
        scan.onScanQRCodeSuccess("http://h/i.html?from=qr")
        // About half a second of looper runs gives any network-driven start time to happen; none
        // may follow the two scans above.
        repeat(10) { Thread.sleep(50); idle() }
        assertNull(shadowOf(scan).nextStartedActivity)
        scan.onScanQRCodeSuccess("http://h/i.html?userid=1")
        // The weighing screen is built from the intent the scanner sent and must show the user's
        // name with the id.
        waitFor { scan.isFinishing }
        assertEquals("演示用户（ID：1）", start(BlueToothWeightActivity::class.java, scan.next()).text(R.id.tv_user))
        // A repeat scan after the activity has finished starts nothing more, checked over about
        // one second.
        scan.onScanQRCodeSuccess("http://h/i.html?userid=1")
        repeat(20) { Thread.sleep(50); idle() }
        assertNull(shadowOf(scan).nextStartedActivity)
    }

    @Test
    fun anInterruptedCameraRequestCountsAsADenial() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(camera[0], true)
        val scan = start(ScanUserQRActivity::class.java)
        // Empty permission and result arrays, as an interrupted request delivers, finish the
        // activity the same way a denial does.
        scan.onRequestPermissionsResult(130, arrayOf(), intArrayOf())
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aDeniedCameraExplainsOrLeadsToTheSettings() {
        val rationale = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        rationale.setShouldShowRequestPermissionRationale(camera[0], true)
        val scan = start(ScanUserQRActivity::class.java)
        assertEquals("相机权限使用说明", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tip).text.toString())
        scan.onRequestPermissionsResult(130, camera, intArrayOf(-1))
        assertTrue(scan.isFinishing)
        // With no rationale to show, a denial leads to a settings dialog instead, and its confirm
        // button opens the app's details by package URI.
        rationale.setShouldShowRequestPermissionRationale(camera[0], false)
        val again = start(ScanUserQRActivity::class.java)
        again.onRequestPermissionsResult(130, camera, intArrayOf(-1))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请在系统设置中开启相机权限", dialog.findViewById<TextView>(R.id.tv_tip_info).text.toString())
        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals("package:com.lib.jiabao", again.next().dataString)
    }
}
