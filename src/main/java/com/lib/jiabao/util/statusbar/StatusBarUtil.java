/*
 * Offers two styles for an activity's status bar: content drawn edge to edge under a transparent
 * bar, or a bar painted in a colour resource with icon shade picked from that colour. Both clear
 * the translucent flag and ask the window to draw the system bar background, which
 * setStatusBarColor needs to take effect.
 */
package com.lib.jiabao.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** Status bar colour. */
public class StatusBarUtil {
    /** Content is laid out under a fully transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The existing visibility flags are kept and the layout flags added, so the view hierarchy
        // extends behind the status bar.
        w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        w.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Paints the status bar with a colour resource; a light colour gets dark icons. */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window w = activity.getWindow();
        int color = ContextCompat.getColor(activity, colorId);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
        View decor = w.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Luminance runs from 0 to 1: white (1.0) sets the light-status-bar flag for dark icons,
        // black (0.0) clears it for light icons.
        decor.setSystemUiVisibility(ColorUtils.calculateLuminance(color) > 0.5
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
