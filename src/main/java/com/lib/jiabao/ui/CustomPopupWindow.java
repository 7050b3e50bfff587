/*
 * Builds a PopupWindow from one layout resource. The Builder holds the layout, size, animation and
 * outside-tap setting, and builder() inflates the layout and creates the popup from them.
 * getItemView then finds views inside that inflated content by id.
 */
package com.lib.jiabao.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup of one layout, set up through its Builder. */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View content, int width, int height) {
        super(content, width, height);
    }

    /**
     * Returns null when the content has no view with that id.
     */
    public View getItemView(int id) {
        return getContentView().findViewById(id);
    }

    public static class Builder {
        private final Context context;
        private int layout, anim;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Defaults to true, so the popup closes on an outside tap unless this is turned off.
         */
        private boolean outSideCancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setAnimationStyle(int anim) {
            this.anim = anim;
            return this;
        }

        /** Whether a tap outside the popup closes it. */
        public Builder setOutSideCancel(boolean cancel) {
            outSideCancel = cancel;
            return this;
        }

        public Builder setWidth(int px) {
            width = px;
            return this;
        }

        public Builder setHeight(int px) {
            height = px;
            return this;
        }

        public CustomPopupWindow builder() {
            CustomPopupWindow p = new CustomPopupWindow(LayoutInflater.from(context).inflate(layout, null), width, height);
            // The transparent background leaves the look to the layout itself.
            p.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            p.setOutsideTouchable(outSideCancel);
            // Focus follows the same flag: when true, the popup takes focus and key events such as
            // back; when false, the window below keeps focus.
            p.setFocusable(outSideCancel);
            // An animation of 0 leaves the popup's default animation in place.
            if (anim != 0) p.setAnimationStyle(anim);
            return p;
        }
    }
}
