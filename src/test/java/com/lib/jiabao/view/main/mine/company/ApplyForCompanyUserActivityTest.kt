/*
 * Fills in the company application form and checks that the confirm button stays disabled until
 * every required photo is set. The pickers live in SystemUtils.parentpopupWindow. Each photo goes
 * through a chooser dialog and two results fed back to the activity. After confirming, the company
 * flag must read 2 both in HAccountManager and in what DemoUser.login returns.
 */
package com.lib.jiabao.view.main.mine.company

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.NumberPicker
import com.infrastructure.utils.SystemUtils
import com.lanlatro.httplib.utils.HAccountManager
import com.lib.jiabao.R
import com.lib.jiabao.ui.HzMultipleText
import com.lib.jiabao.view.main.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ApplyForCompanyUserActivityTest {
    @Test
    fun confirmWaitsForTheFormAndPhotosThenApplies() {
        DemoUser.login()
        val a = start(ApplyForCompanyUserActivity::class.java)
        fun field(id: Int) = a.findViewById<HzMultipleText>(id)
        fun popup(id: Int) = SystemUtils.parentpopupWindow.contentView.findViewById<View>(id)
        // Setting value alone would not notify the popup, so the change listener is called by
        // hand, as a scroll would.
        fun scroll(id: Int, to: Int) = (popup(id) as NumberPicker).let { it.value = to; shadowOf(it).onValueChangeListener?.onValueChange(it, 0, to); it }
        fun type(index: Int) = a.click(R.id.MTType).also { scroll(R.id.number_picker, index); popup(R.id.txtConfirm).performClick() }
        fun photo(button: Int): Boolean {
            a.click(button)
            // Item 1 of the chooser starts a pick; the first result carries a content URI and the
            // second a bitmap, both answered with RESULT_OK.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://m/1")))
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888)))
            return a.findViewById<View>(R.id.btnConfirm).isEnabled
        }
        type(1)
        a.click(R.id.MTArea)
        // Scrolling the province picker to 2 refills the city picker, and the city choice refills
        // the district picker.
        assertEquals(listOf("杭州市", "宁波市"), scroll(R.id.pickerOne, 2).let { (popup(R.id.pickerTwo) as NumberPicker).displayedValues.toList() })
        assertEquals(listOf("海曙区", "鄞州区"), scroll(R.id.pickerTwo, 1).let { (popup(R.id.pickerThree) as NumberPicker).displayedValues.toList() })
        scroll(R.id.pickerThree, 1)
        popup(R.id.txtConfirm).performClick()
        assertEquals("浙江省 宁波市 鄞州区", field(R.id.MTArea).rightText)
        field(R.id.MTName).rightEt.setText("绿色回收有限公司")
        field(R.id.MTLocation).rightEt.setText("文三路100号")
        // Type 1 needs the two ID photos, and the button enables only with the second; type 0 also
        // needs a license photo, so switching to it disables the button again.
        assertEquals(listOf(false, true), listOf(photo(R.id.btnSelectPositivePhoto), photo(R.id.btnSelectNegativePhoto)))
        type(0)
        assertEquals(false to true, a.findViewById<View>(R.id.btnConfirm).isEnabled to photo(R.id.btnSelectLicensePhoto))
        a.click(R.id.btnConfirm)
        waitFor { a.isFinishing }
        assertEquals(Activity.RESULT_OK to 2, shadowOf(a).resultCode to HAccountManager.sharedInstance().is_company)
        assertEquals("2", DemoUser.login().getString("is_company"))
    }
}
