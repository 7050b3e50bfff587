package com.lib.jiabao.view.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lib.jiabao.R
import com.lib.jiabao.view.main.DemoUser.waitFor
import com.lib.jiabao.view.main.mine.BlueToothWeightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanUserQRActivityTest {
    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun aScannedUserIdOpensTheWeighingForThatUser() {
        DemoUser.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanUserQRActivity::class.java).setup().get()
        scan.onScanQRCodeSuccess("没有用户的文字")
        scan.onScanQRCodeSuccess("http://www.app.example/resources/app/index.html?from=qr")
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(scan).nextStartedActivity)
        scan.onScanQRCodeSuccess("http://www.app.example/resources/app/index.html?userid=1")
        waitFor { scan.isFinishing }
        val weigh = Robolectric.buildActivity(BlueToothWeightActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        assertEquals("演示用户（ID：1）", (weigh as Activity).findViewById<TextView>(R.id.tv_user).text.toString())
    }

    @Test
    fun aDeniedCameraExplainsOrPointsToTheSettings() {
        val rationale = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        rationale.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val scan = Robolectric.buildActivity(ScanUserQRActivity::class.java).setup().get()
        assertEquals("相机权限使用说明", text(ShadowDialog.getLatestDialog(), R.id.tip))
        scan.onRequestPermissionsResult(130, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(scan.isFinishing)
        rationale.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        for (button in listOf(R.id.tv_cancel, R.id.tv_sure)) {
            val again = Robolectric.buildActivity(ScanUserQRActivity::class.java).setup().get()
            assertEquals(Manifest.permission.CAMERA, shadowOf(again).lastRequestedPermission.requestedPermissions[0])
            again.onRequestPermissionsResult(130, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("请在系统设置中开启相机权限", text(dialog, R.id.tv_tip_info))
            dialog.findViewById<View>(button).performClick()
            if (button == R.id.tv_cancel) assertTrue(again.isFinishing)
            else assertEquals("package:com.lib.jiabao", shadowOf(again).nextStartedActivity.dataString)
        }
    }
}
