package com.lib.jiabao.util;

import android.app.Activity;
import android.view.View;

/** Status bar icon colour. */
public class StatusBarUtil1 {
    /** dark = true gives dark icons and text (for a light bar), false gives white ones. */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
