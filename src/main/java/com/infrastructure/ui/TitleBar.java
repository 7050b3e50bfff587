/*
 * A title bar built in code rather than inflated from XML. The constructor sets a 48dp minimum
 * height, then adds three TextViews through addText, each 48dp tall and vertically centred.
 * Callers reach the side views through the getters to restyle them or attach listeners.
 * setRightText only sets text, so the right view stays GONE until a caller changes its visibility.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back text on the left (it finishes the hosting activity unless a caller sets its own
 * listener), the title in the middle (initially the layout's android:text) and a right text that
 * stays hidden until a caller shows it.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Attributes are read from the platform namespace, so a layout's plain android:text becomes
     * the title without a custom styleable.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Back glyph shown alone in the left text; setLeftText keeps it as a prefix.
     */
    private static final String BACK = "\u2039";
    private final TextView leftText;
    private final TextView titleText;
    private final TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp scales by display density, so dp(48) on a density-2.0 screen gives 96 px.
        setMinimumHeight(dp(48));
        // A background set in the layout XML is kept; only a missing one becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        leftText = addText(ALIGN_PARENT_LEFT, 16);
        leftText.setText(BACK);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Only an Activity context gets the default finish listener. With any other context the
        // back text does nothing until setBackOnClickListener is called.
        if (context instanceof Activity) {
            leftText.setOnClickListener(v -> ((Activity) context).finish());
        }
        titleText = addText(CENTER_IN_PARENT, 18);
        rightText = addText(ALIGN_PARENT_RIGHT, 15);
        rightText.setVisibility(View.GONE);
        if (attrs != null) {
            // A reference such as @string/x yields its resource id. Literal text yields 0, so the
            // raw attribute string is used instead. With no android:text both lookups come back
            // empty and no title shows.
            int res = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            titleText.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID_NS, "text"));
        }
    }

    /**
     * Builds a black TextView with 14dp side padding, as wide as its text and 48dp high. It is
     * placed by the given RelativeLayout rule plus CENTER_VERTICAL, and sp is its text size.
     */
    private TextView addText(int rule, int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(14), 0, dp(14), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setLeftText(String text) {
        // The glyph stays in front: setLeftText("Back") shows the glyph directly followed by
        // "Back".
        leftText.setText(BACK + text);
    }

    public TextView getLeftText() {
        return leftText;
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * Replaces the default finish listener, since a view holds only one click listener.
     */
    public void setBackOnClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }
}
