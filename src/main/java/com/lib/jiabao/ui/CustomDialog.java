/*
 * Builds a Dialog from one layout resource. The Builder collects the layout, theme, window size,
 * gravity, animation, outside-tap setting and click listeners keyed by view id, and build() hands
 * all of them to the private constructor, which applies them at once. Builder changes made after
 * build() do not reach that dialog.
 */
package com.lib.jiabao.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** A dialog of one layout, set up through its Builder (size, gravity, animation, click handlers). */
public class CustomDialog extends Dialog {

    /**
     * The layout is inflated with no parent, so the size attributes on its root are dropped and
     * the window size set below decides the dialog's size.
     */
    private CustomDialog(Builder b) {
        super(b.context, b.style);
        View view = LayoutInflater.from(b.context).inflate(b.layout, null);
        setContentView(view);
        for (int i = 0; i < b.clicks.size(); i++) {
            // Ids that are not in the layout are skipped without error.
            View v = view.findViewById(b.clicks.keyAt(i));
            if (v != null) v.setOnClickListener(b.clicks.valueAt(i));
        }
        setCanceledOnTouchOutside(b.cancelTouchout);
        Window w = getWindow();
        // Size and gravity go to the window after setContentView; they default to WRAP_CONTENT and
        // CENTER.
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = b.width;
        lp.height = b.height;
        lp.gravity = b.gravity;
        w.setAttributes(lp);
        // An animation of 0 keeps the theme's own window animation.
        if (b.anim != 0) w.setWindowAnimations(b.anim);
    }

    public static class Builder {
        private final Context context;
        /**
         * The constructor inflates layout, so view() has to be called before build(); a style or
         * anim of 0 means the default.
         */
        private int layout, style, anim;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean cancelTouchout;
        /**
         * Keyed by view id, so adding the same id twice keeps only the last listener.
         */
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder widthdp(int dp) {
            // Rounds to the nearest px: 33 dp at density 1.5 gives 49.5 + 0.5 = 50.
            width = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder widthpx(int px) {
            width = px;
            return this;
        }

        public Builder heightpx(int px) {
            height = px;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder anim(int anim) {
            this.anim = anim;
            return this;
        }

        /** Whether a tap outside the dialog closes it (default: no). */
        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
