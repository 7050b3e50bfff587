/*
 * A white, focusable PopupWindow that dims its activity's window to half opacity when shown
 * through showAtLocation(gravity, x, y), and restores full opacity on dismissal. The constructor
 * unwraps the context down to its Activity, because dimming writes to that activity window's
 * alpha.
 */
package com.lib.jiabao.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A popup that darkens the screen behind it while it shows. */
public class DarkPopWindow extends PopupWindow {
    private final Activity activity;

    public DarkPopWindow(Context context) {
        super(context);
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        activity = (Activity) context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Any dismissal, whether by an outside tap, back or dismiss(), resets the alpha to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setDim(1f);
            }
        });
    }

    /** Shows over the whole activity window at the given gravity and offset. */
    public void showAtLocation(int gravity, int x, int y) {
        // Anchors to the decor view. Only this method dims the window; the inherited show methods
        // leave it as it is.
        showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
        setDim(0.5f);
    }

    private void setDim(float alpha) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // This alpha applies to the whole activity window, content included.
        lp.alpha = alpha;
        w.setAttributes(lp);
    }
}
