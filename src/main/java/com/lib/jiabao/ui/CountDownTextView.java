/*
 * A countdown label driven by a Runnable that re-posts itself. startCountDown records an absolute
 * end time and runs tick. Tick writes the seconds left and schedules itself one second later until
 * time is up, then restores the saved text. An endTime of 0 marks that no countdown is running.
 */
package com.lib.jiabao.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "get verification code" button: shows the seconds left until a code may be asked again. */
public class CountDownTextView extends AppCompatTextView {
    private CharSequence normalText;
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Rounds up: 1500 ms left gives 2 and 1 ms gives 1, so 0 comes only when time is
            // really up.
            long left = (endTime - System.currentTimeMillis() + 999) / 1000;
            if (left <= 0) {
                endTime = 0;
                setText(normalText);
            } else {
                setText(left + "s后重新获取");
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("获取验证码");
        normalText = getText();
    }

    public boolean isCountDown() {
        return endTime > System.currentTimeMillis();
    }

    /** Counts down until the given time (System.currentTimeMillis based). */
    public void startCountDown(long endTimeMillis) {
        // Saves the idle text only when no countdown runs, so a restart mid-count does not keep
        // the seconds text as the normal text.
        if (endTime == 0) normalText = getText();
        endTime = endTimeMillis;
        // Removing pending ticks first keeps a single chain of ticks running.
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain, so no tick runs on a detached view.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
