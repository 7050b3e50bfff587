/*
 * Hosts the app's main pager screen: onCreate sets a translucent status bar, inflates the layout,
 * wires a fragment adapter into the pager and the bottom bar, picks the starting page from pageNum
 * and starts an update check, in that order. The bottom bar's shop icon opens a web screen, and
 * its center icon opens the login screen or the user QR code screen depending on login state. Back
 * presses are replaced by an exit confirmation dialog. Touch events are offered first to
 * registered listeners, and key events may be handed to a web fragment. A companion helper copies
 * a bundled map style asset into app storage and returns its path.
 */
package com.lib.jiabao.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app_le.modulebase.util.statebar.StatusBarUtil
import com.baidu.mapapi.SDKInitializer
import com.lanlatro.httplib.model.AreaResponse
import com.lanlatro.httplib.utils.AppManager
import com.infrastructure.utils.ActivityJumpHelper
import com.jude.beam.bijection.RequiresPresenter
import com.lib.jiabao.R
import com.lib.jiabao.event.MainViewPagerEvent
import com.lib.jiabao.modules.home.WebActivity
import com.lib.jiabao.modules.home.WebFragment
import com.lib.jiabao.presenter.main.MainPresenter
import com.lib.jiabao.ui.BottomNavigationBar
import com.lib.jiabao.ui.CustomDialog
import com.lib.jiabao.updata.UpdateManager
import com.lib.jiabao.util.isLogin
import com.lib.jiabao.view.base.BaseActivity
import com.lib.jiabao.view.login.view.OneKeyLoginActivity
import com.lib.jiabao.view.main.home.UserQrCodeActivity
import com.lib.jiabao_w.modules.updata.IUpdateCallbackImpl
import com.lib.jiabao_w.modules.updata.InitUpdateDelegate
import com.mob.MobSDK
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RequiresPresenter(MainPresenter::class)
class MainActivity : BaseActivity<MainPresenter>() {

    companion object {
        /**
         * Kept in the companion, so one nullable value is shared by every instance for the life of
         * the process; it starts null.
         */
        var areaResponse: AreaResponse?=null
        const val TAB_HOME = 0
        const val TAB_ASIDE = 1
        const val TAB_MINE = 2
        const val GETLOCATION = 1002
        //自定义样式文件名称
        val CUSTOM_FILE_NAME_CX = "2dd7ee9ea59dfb3aebe69398fe25b834.sty"
        /*
     * 获取文件应用路径
     */
        fun getCustomStyleFilePath(context: Context, customStyleFileName:String) : String?{
            // Copies assets/customConfigdir/<name> into the app's private files directory,
            // replacing any earlier copy, and returns that path; a failed open, read or write is
            // only logged, and null is returned only when closing a stream throws.
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var parentPath: String? = null
            try {
                inputStream = context.getAssets().open("customConfigdir/$customStyleFileName")
                // The buffer is sized by available() and filled by a single read call.
                val b = ByteArray(inputStream!!.available())
                inputStream!!.read(b)

                parentPath = context.getFilesDir().getAbsolutePath()
                val customStyleFile = File("$parentPath/$customStyleFileName")
                // Deleting and recreating the file means each call leaves only the bytes just read
                // from the asset.
                if (customStyleFile.exists()) {
                    customStyleFile.delete()
                }
                customStyleFile.createNewFile()
                outputStream = FileOutputStream(customStyleFile)
                outputStream!!.write(b)
            } catch (e: IOException) {
                Log.e("CustomMapDemo", "Copy custom style file failed", e)
            } finally {
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    Log.e("CustomMapDemo", "Close stream failed", e)
                    return null
                }
            }
            return "$parentPath/$customStyleFileName"

        }
    }

    /**
     * Starting page, read once by initVariables during onCreate; a negative value is ignored. For
     * example, pageNum = 2 gives currentItem 2, while pageNum = -1 leaves viewPagerNum at 0.
     */
    var pageNum: Int = 0
    private lateinit var adapter: MainFragmentAdapter
    private var dialog:CustomDialog?=null
    private var viewPagerNum = 0



    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentStatus(this)
        // Must come before initViews and initVariables, because the synthetic viewpager and
        // bottomBar references are looked up in this layout.
        setContentView(R.layout.activity_main)
        initViews()
        // Runs after initViews, so the adapter is already set on the pager when the current item
        // is chosen.
        initVariables()
        initUpdate()
    }

    private fun initUpdate(){
        UpdateManager.getInstance().execute(this, InitUpdateDelegate(false), IUpdateCallbackImpl(this))
    }

    private fun initVariables() {
        viewpager?.let {
            if (pageNum>=0){
                viewPagerNum = pageNum
            }
            it.currentItem=viewPagerNum
        }
    }


    private fun initViews() {
        //提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true);

        SDKInitializer.initialize(application)

        adapter = MainFragmentAdapter(supportFragmentManager, this.context)

        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they scroll off.
        viewpager.setOffscreenPageLimit(3)
        viewpager.setAdapter(adapter)
        bottomBar.setUpWithViewPager(viewpager)

        bottomBar.setOnListener(object : BottomNavigationBar.onBottomNavClickListener {
            override fun onShopIconClick() {
                WebActivity.actionStart(this@MainActivity,"","家宝兔商城",true)
            }

            override fun onCenterIconClick() {
                // Logged-out users go to one-key login; logged-in users see their own QR code.
                if (!isLogin(this@MainActivity)){
                    ActivityJumpHelper.startActivity(this@MainActivity, OneKeyLoginActivity::class.java)
                }else{
                    val intent = Intent(this@MainActivity, UserQrCodeActivity::class.java)
                    this@MainActivity.startActivity(intent)
                }
            }

        })
    }
    override fun onBackPressed() {
        // super.onBackPressed is never called, so back does not close the screen directly. Each
        // press builds a new dialog, and the field holds the latest one so the click handlers
        // dismiss the dialog actually shown.
        dialog = CustomDialog.Builder(this)
            .view(R.layout.order_cancel_dialog)
            .style(R.style.dialog)
            .widthdp(320)
            .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
            .addViewOnclick(R.id.tv_cancel, View.OnClickListener {
                dialog?.let {
                    it.dismiss()
                }
            })
            .addViewOnclick(R.id.iv_close, View.OnClickListener {
                dialog?.let {
                    it.dismiss()
                }
            })
            .addViewOnclick(R.id.tv_close, View.OnClickListener {
                dialog?.let {
                    it.dismiss()
                }
                // Confirming the exit dismisses the dialog, then asks AppManager.finishAllActivity
                // to end the app's activities rather than only this one.
                AppManager.instance.finishAllActivity()
            })
            .build()
        dialog?.let {
            it.show()
        }
        // The 16 sp size and the prompt text are applied after show(), and only if the dialog has
        // a tv_tip view.
        val tip: TextView? = dialog?.findViewById(R.id.tv_tip)
        tip?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        tip?.let {
            it.text="是否确认退出"
        }
    }

    /**
     * Listeners notified by dispatchTouchEvent; the capacity of 10 is only an initial sizing hint.
     */
    private val onTouchListeners = ArrayList<MyOnTouchListener>(10)


    /**
     * 接口，对外提供dispatchTouchEvent方法
     */
    interface MyOnTouchListener {
        // dispatchTouchEvent ignores the Boolean this returns.
        fun onTouch(ev: MotionEvent): Boolean
    }

    /**
     * Every listener sees each event first, in list order. Their results are discarded, and the
     * event is always dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in onTouchListeners) {
            listener.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 第二个页面为 WebFragment 时，按键事件交给它处理
        return if (supportFragmentManager.fragments[1] is WebFragment) {
            (supportFragmentManager.fragments[1] as WebFragment).onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 接收MainViewPagerEvent事件
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MainViewPagerEvent) {

    }
}
