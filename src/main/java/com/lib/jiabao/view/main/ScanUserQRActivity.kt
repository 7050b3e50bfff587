/*
 * Scans QR codes with the camera and turns a code that carries a userid parameter into a lookup on
 * the view model. When the lookup's data arrives, the weighing screen opens with that user's id
 * and nickname, and the scanner closes. The camera runs between onStart and onStop and is released
 * in onDestroy. Without camera permission, the screen requests it with code 130 and may show an
 * explanation dialog at the top. On denial it either finishes or, if the system will no longer
 * ask, offers a dialog that leads to the app's settings page.
 */
package com.lib.jiabao.view.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.lib.jiabao.R
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.util.GetUrlParameter
import com.lib.jiabao.util.statusbar.StatusBarUtil
import com.lib.jiabao.view.base.BaseLifeCycleActivity
import com.lib.jiabao.view.main.mine.BlueToothWeightActivity
import com.lib.jiabao.view.main.mine.viewmodel.MineViewModel
import com.nirvana.tools.core.AppUtils
import kotlinx.android.synthetic.main.activity_scan_user_q_r.*

class ScanUserQRActivity : BaseLifeCycleActivity<MineViewModel>(),QRCodeView.Delegate{
    override fun getLayoutId(): Int =R.layout.activity_scan_user_q_r

    // Explanation dialog shown beside the system prompt; it is kept so the permission result can
    // dismiss it.
    private var permission_dialog: CustomDialog? = null

    override fun setStatusBar() {
        StatusBarUtil.transparencyBar(this)
    }

    override fun initView() {
        super.initView()
        // Without permission, initData is deferred, so the scan delegate and the back button
        // listener are set only once permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // 130 is the request code that onRequestPermissionsResult matches.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 130);

            // This is true only after an earlier plain denial, so the top explanation appears on
            // repeat requests but not on the first one.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                permission_dialog =
                    CustomDialog.Builder(this).view(R.layout.location_tip_dialog).style(R.style.dialog)
                        .gravity(Gravity.TOP)
                        .anim(R.style.dialog_anim).cancelTouchout(true).widthpx(
                            LinearLayout
                                .LayoutParams.MATCH_PARENT
                        ).heightpx(LinearLayout.LayoutParams.WRAP_CONTENT).build()
                permission_dialog?.show()
                val tip: TextView? = permission_dialog?.findViewById<TextView>(R.id.tip)
                val tipContent: TextView? = permission_dialog?.findViewById<TextView>(R.id.tv_tip)
                tip?.setText("相机权限使用说明");
                tipContent?.setText("实现您扫码、拍摄、录制视频等功能")
            }
        }else{
            initData()
        }
    }

    private fun initData(){
        // Registers this activity to receive scan results and camera-open errors.
        zxingView.setDelegate(this)
        backIv.setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
        // Observes lookup results for as long as this activity's lifecycle allows; each result
        // supplies the id and nickname for the next screen.
        getMViewModel().mScanData.observe(this, Observer {
            // A later lookup that answers while the scanner is closing opens no second screen.
            if (isFinishing) return@Observer
            val intent = Intent(this,BlueToothWeightActivity::class.java)
            intent.putExtra("id",it.id)
            intent.putExtra("nickname",it.nickname)
            startActivity(intent)
            finish()
        })
    }

    override fun onScanQRCodeSuccess(result: String?) {
        result?.let {
           // A lookup is made only if the map built by GetUrlParameter.urlSplit holds a userid
           // entry; any other scanned text triggers nothing.
           val map = GetUrlParameter.urlSplit(it)
            map?.let { it ->
                it["userid"]?.let { q-> getMViewModel().getScanInfo(q, "") }
            }
        }
        // Spotting restarts 1000 ms later whether or not a lookup was made, so scanning can
        // continue, unless the screen is closing or gone by then.
        Handler().postDelayed(Runnable { if (!isFinishing && !isDestroyed) zxingView.startSpotAndShowRect() }, 1000);
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    // If the camera cannot open, the screen closes, since no scan can take place.
    override fun onScanQRCodeOpenCameraError() {
        finish()
    }

    // Starting here and stopping in onStop frees the camera whenever the screen is hidden and
    // reopens it on return.
    override fun onStart() {
        super.onStart()
        startScan()
    }

    override fun onStop() {
        super.onStop()
        endScan()
    }

    private fun startScan() {
        zxingView.startCamera()
        zxingView.startSpotAndShowRect()
    }

    private fun endScan() {
        zxingView.stopCamera()
        zxingView.stopSpotAndHiddenRect()
    }

    override fun onDestroy() {
        zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions:  Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 130) {
            // Either answer closes the explanation.
            permission_dialog?.dismiss()
            // Only the camera permission is requested, so index 0 is its result; an interrupted
            // request delivers none and counts as a denial. The camera that onStart could not
            // open starts now.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                initData()
                startScan()
            } else {
                // After a denial, false here means the user chose not to be asked again, so only
                // the settings page can grant the permission. True means a plain denial, and the
                // screen simply closes.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    val dialog = CustomDialog.Builder(this).view(R.layout.dialog_tip_custom)
                        .style(R.style.dialog)
                        .widthdp(319)
                        .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .build()
                    dialog.show();
                    val tipinfo = dialog.findViewById<TextView>(R.id.tv_tip_info);
                    tipinfo.setText("请在系统设置中开启相机权限");
                    val cance = dialog.findViewById<TextView>(R.id.tv_cancel);
                    cance.setText("暂不");
                    dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss();
                        // Declining leaves the screen without scanning.
                        finish()
                    }
                    dialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                        dialog.dismiss();
                        // Opens this app's details page in system settings, while the scanner
                        // stays open behind it.
                        val intent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri: Uri = Uri.fromParts("package", AppUtils.getPackageName(this), null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }else{
                    finish()
                }
            }
        }
    }
}
