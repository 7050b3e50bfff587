// Views of layout activity_scan_user_q_r by id, as the removed Kotlin Android Extensions plugin generated them.
package kotlinx.android.synthetic.main.activity_scan_user_q_r

val android.app.Activity.zxingView: cn.bingoogolapple.qrcode.core.QRCodeView get() = findViewById(com.lib.jiabao.R.id.zxingView)
val android.app.Activity.backIv: android.widget.ImageView get() = findViewById(com.lib.jiabao.R.id.backIv)
