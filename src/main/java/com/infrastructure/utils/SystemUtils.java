package com.infrastructure.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;

/** Window, popup and toast helpers. */
public final class SystemUtils {
    /** The popup opened last by getParentPopuwindow. */
    public static PopupWindow parentpopupWindow;

    private SystemUtils() {
    }

    /** Dims (alpha below 1) or restores (1) the activity window behind a popup. */
    public static void backgroundAlpha(Activity activity, double alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = (float) alpha;
        activity.getWindow().setAttributes(params);
    }

    /** Shows the layout in a popup at the bottom of the activity and returns the popup's view. */
    public static View getParentPopuwindow(Activity activity, int layoutId) {
        View view = View.inflate(activity, layoutId, null);
        parentpopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        parentpopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        parentpopupWindow.setOutsideTouchable(true);
        parentpopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return view;
    }

    public static void ToastUtils(String message) {
        ToastUtils.showShort(message);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
