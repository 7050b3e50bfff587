/*
 * Converts between dp and px, rounding to the nearest value by adding 0.5 before truncating.
 * dip2px uses the system display density; px2dip uses the given context's density.
 */
package com.lib.jiabao.util;

import android.content.Context;
import android.content.res.Resources;

/** dp / px conversion. */
public class DensityUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
