package com.lib.jiabao.view.main.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatro.httplib.utils.ArouterUrl
import com.lib.jiabao.R
import com.lib.jiabao.util.MyMultipleText
import com.lib.jiabao.view.main.Demo
import com.lib.jiabao.view.main.Demo.giveResult
import com.lib.jiabao.view.main.Demo.next
import com.lib.jiabao.view.main.Demo.toast
import com.lib.jiabao.view.main.Demo.view
import com.lib.jiabao.view.main.Demo.waitFor
import com.lib.jiabao.view.main.mine.MyHousingEstateActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SubstituteFragmentTest {
    @Test
    fun theFragmentUploadsItsPhotoThenPlacesTheOrder() {
        Demo.login()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SubstituteFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun pickBlock(row: Int) {
            host.view<View>(R.id.big_housing).performClick()
            val blocks = next(host, MyHousingEstateActivity::class.java)
            waitFor { blocks.view<RecyclerView>(R.id.rv_housing).childCount == 3 }
            blocks.view<RecyclerView>(R.id.rv_housing).getChildAt(row).performClick()
            giveResult(blocks, host)
            Demo.idle()
        }
        pickBlock(2)
        host.view<View>(R.id.big_time).performClick()
        assertEquals("该小区还未开通预约", toast())
        pickBlock(0)
        waitFor { host.view<View>(R.id.big_time).performClick() && ShadowAlertDialog.getLatestAlertDialog() != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        fragment.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("category_info",
            """[{"id":"3","category_id":"3","name":"衣柜","price":"40","num":1}]"""))
        assertEquals("衣柜x1", host.view<MyMultipleText>(R.id.big_type).rightText)
        host.view<View>(R.id.big_updata).performClick()
        assertEquals("请选择有无电梯", toast())
        host.view<View>(R.id.rb_elevator).performClick()
        val photo = File.createTempFile("wardrobe", ".jpg").apply { writeText("jpeg") }
        fragment.onActivityResult(4, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.view<View>(R.id.big_updata).performClick()
        waitFor { host.isFinishing }
        assertEquals(1, fragment.presenter.picUrls.size)
        val success = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArouterUrl.BIGDOORDETIAL, success.getStringExtra("url"))
        assertTrue(success.getStringExtra("serial")!!.startsWith("L"))
    }
}
