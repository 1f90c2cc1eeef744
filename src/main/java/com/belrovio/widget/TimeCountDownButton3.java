/*
 * Countdown text view driven by a Handler. start cancels any pending tick, stores the listener,
 * and runs the first tick at once so the text appears without waiting a second.
 */
package com.belrovio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrovio.util.DateUtils;

// Countdown text ("HH:mm:ss", "X天HH:mm:ss") to an end time.
public class TimeCountDownButton3 extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private OnTimeFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setText(DateUtils.formatCountdown(Math.max(left, 0) * 1000));
            // Post-decrement: with left=2 the texts are 00:00:02, 00:00:01 and 00:00:00, then the
            // listener runs. An end time already past shows 00:00:00 and calls the listener
            // straight away.
            if (left-- > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Called without a null check, so start needs a non-null listener.
                listener.onTimeFinish();
            }
        }
    };

    public TimeCountDownButton3(Context context) {
        super(context);
    }

    public TimeCountDownButton3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // timeOut: end time in unix seconds
    public void start(String timeOut, OnTimeFinishListener listener) {
        stop();
        this.listener = listener;
        left = DateUtils.getRemainingSeconds(timeOut);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
