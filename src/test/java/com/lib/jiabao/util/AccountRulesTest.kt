/*
 * Pins down the account rules that need no server: the MD5 digest used for passwords, the phone
 * and password checks, and the countdown view on the register screen. Only the countdown test
 * depends on time, so it advances both the wall clock and the main looper.
 */
package com.lib.jiabao.util

import android.os.Looper
import android.view.View
import com.lib.jiabao.R
import com.lib.jiabao.ui.CountDownTextView
import com.lib.jiabao.view.common.PasswordTool
import com.lib.jiabao.view.login.view.RegitsterActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @Test
    fun md5IsLowerCaseHexOfTheUtf8BytesKeepingLeadingZeros() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Tool.encryptionStr("123456"))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Tool.encryptionStr(""))
        // This digest begins with zeros, so it only matches if every byte is written as two hex
        // digits.
        assertEquals("0000000018e6137ac2caab16074784a6", MD5Tool.encryptionStr("jk8ssl"))
        // A non-ASCII input checks that the bytes hashed are the UTF-8 encoding.
        assertEquals("81d37fe9c68d7b4066465a95530f065d", MD5Tool.encryptionStr("家宝"))
    }

    @Test
    fun phoneIsElevenDigitsFrom13To19() {
        for (ok in listOf("13800000000", "19912345678")) assertTrue(ok, PhoneTool.isPhoneLegal(ok))
        // Rejected in turn: null, empty, a second digit of 2, ten digits, twelve digits, a letter,
        // and a leading space.
        for (bad in listOf(null, "", "12800000000", "1380000000", "138000000000", "1380000000a", " 13800000000"))
            assertFalse(bad.toString(), PhoneTool.isPhoneLegal(bad))
    }

    @Test
    fun passwordIsSixToSixteenVisibleAsciiCharacters() {
        for (ok in listOf("123456", "Ab!@#$%^&*()_+-=", "a1b2c3d4")) assertTrue(ok, PasswordTool.isValid(ok))
        // The long one is 17 characters, one past the limit; a space and six Chinese characters
        // are refused even though they are within the length range.
        for (bad in listOf(null, "12345", "Ab!@#$%^&*()_+-=x", "abc 123", "密码密码密码"))
            assertFalse(bad.toString(), PasswordTool.isValid(bad))
    }

    @Test
    fun countDownShowsTheSecondsLeftAndThenItsOwnTextAgain() {
        val cdtv = Robolectric.buildActivity(RegitsterActivity::class.java).setup().get()
            .findViewById<View>(R.id.cdtv) as CountDownTextView
        assertFalse(cdtv.isCountDown)
        // 2.5 s left is shown as 3s, so partial seconds round up.
        cdtv.startCountDown(System.currentTimeMillis() + 2500)
        assertEquals("3s后重新获取", cdtv.text.toString())
        assertTrue(cdtv.isCountDown)
        // Starting again while it is running replaces the old target at once.
        cdtv.startCountDown(System.currentTimeMillis() + 1000)
        assertEquals("1s后重新获取", cdtv.text.toString())
        // The target is a wall-clock time, so real time must pass before the looper runs the next
        // tick, which ends the countdown and restores the view's own text.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertFalse(cdtv.isCountDown)
        assertEquals("获取验证码", cdtv.text.toString())
    }
}
