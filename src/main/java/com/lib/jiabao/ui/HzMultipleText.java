package com.lib.jiabao.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lib.jiabao.util.MyMultipleText;

/** The same form row as MyMultipleText (label, text field or tappable choice). */
public class HzMultipleText extends MyMultipleText {
    public HzMultipleText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
