/*
 * Shows the platform clear-cancel icon as the end compound drawable only while the field is
 * focused and not empty. updateClear recomputes this after every text or focus change.
 * onTouchEvent clears the text when a finger lifts over that drawable's area.
 */
package com.lib.jiabao.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** A text field with a clear button at its end while it has focus and text. */
public class ClearEditText extends AppCompatEditText {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is sized to 1.2 times the text size, so 40 px text gives a 48 px square.
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        clear.setBounds(0, 0, size, size);
        updateClear();
    }

    private void updateClear() {
        // onTextChanged and onFocusChanged can run from the superclass constructor, before clear
        // is assigned.
        if (clear == null) return;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The hit area is the right padding strip that holds the drawable, measured from the
        // view's right edge.
        if (e.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && e.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(e);
    }
}
