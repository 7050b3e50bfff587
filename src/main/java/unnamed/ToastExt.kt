package unnamed

import com.lib.jiabao.util.ToastTools

/** Shows this string as a short toast. */
fun String.showToast() = ToastTools.showToast(this)
