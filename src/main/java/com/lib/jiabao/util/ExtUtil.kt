package com.lib.jiabao.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.lanlatro.httplib.utils.SpEditor

/** The string stored under key, "" when none. */
fun Context.getStringData(key: String): String = SpEditor.getInstance(this).loadStringInfo(key) ?: ""

/** Logged in means a non-empty stored "cookie". */
fun isLogin(context: Context): Boolean = !TextUtils.isEmpty(context.getStringData("cookie"))

/** text with characters start until end in color. */
fun setTextForeColor(text: String, start: Int, end: Int, color: Int): SpannableString =
    SpannableString(text).apply { setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** text with characters start until end in color and at sizeDp. */
fun setTextForeColorAndFont(text: String, start: Int, end: Int, color: Int, sizeDp: Int): SpannableString =
    setTextForeColor(text, start, end, color).apply {
        setSpan(AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

@JvmName("setTextForeColorAndFontOf")
fun String.setTextForeColorAndFont(start: Int, end: Int, color: Int, sizeDp: Int): SpannableString =
    setTextForeColorAndFont(this, start, end, color, sizeDp)
