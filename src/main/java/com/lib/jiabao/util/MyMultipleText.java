package com.lib.jiabao.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: a label on the left (android:text, else android:tag) and on the right either a text field
 * (android:hint, android:inputType) or, once setOnclick is called, a tappable choice text.
 */
public class MyMultipleText extends LinearLayout {
    public interface OnMultipleClickListener {
        void onClick(View v);
    }

    private final EditText rightEt;
    private final TextView rightTv;

    public MyMultipleText(Context context) {
        this(context, null);
    }

    public MyMultipleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(pad * 4);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        CharSequence label = a.getText(0), hint = a.getText(1);
        int inputType = a.getInt(2, InputType.TYPE_CLASS_TEXT);
        a.recycle();
        if (label == null && getTag() instanceof CharSequence) label = (CharSequence) getTag();
        TextView left = new TextView(context);
        left.setText(label);
        left.setTextSize(15);
        left.setMinWidth(pad * 7);
        addView(left);
        rightEt = new EditText(context);
        rightEt.setHint(hint);
        rightEt.setInputType(inputType);
        rightEt.setBackground(null);
        rightEt.setTextSize(15);
        rightEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(rightEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTv = new TextView(context);
        rightTv.setHint(hint == null ? "请选择 >" : hint);
        rightTv.setTextSize(15);
        rightTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTv.setVisibility(GONE);
        addView(rightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Turns the right side into a choice: a tap anywhere on the row calls the listener. */
    public void setOnclick(final OnMultipleClickListener listener) {
        rightEt.setVisibility(GONE);
        rightTv.setVisibility(VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setRightText(String text) {
        rightEt.setText(text);
        rightTv.setText(text);
    }

    /** The text of the right side as shown: the choice text, or the field's text on a field row. */
    public String getRightText() {
        return (rightTv.getVisibility() == VISIBLE ? rightTv : rightEt).getText().toString();
    }

    public String getRightEtText() {
        return rightEt.getText().toString();
    }

    public EditText getRightEt() {
        return rightEt;
    }

    public TextView getRightTv() {
        return rightTv;
    }
}
