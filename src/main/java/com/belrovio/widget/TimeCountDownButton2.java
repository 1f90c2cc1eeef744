/*
 * Counts down whole seconds on a main-thread Handler. startCountDown shows the start value at once
 * and schedules tick after one second. Each tick lowers the count and redraws the text. It then
 * either reschedules itself or, at zero, calls the finish listener.
 */
package com.belrovio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

// prefix + "mm:ss" + suffix, counting a number of seconds down.
public class TimeCountDownButton2 extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private String prefix;
    private String suffix;
    private OnTimeFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamped at 0 so the count never goes negative.
            left = Math.max(left - 1, 0);
            show();
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onTimeFinish();
            }
        }
    };

    public TimeCountDownButton2(Context context) {
        super(context);
    }

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(long seconds, String prefix, String suffix) {
        // Drops any pending tick so a restart does not run two countdowns at once.
        handler.removeCallbacks(tick);
        left = Math.max(seconds, 0);
        this.prefix = prefix;
        this.suffix = suffix;
        show();
        // Even with 0 seconds, one tick still runs a second later and fires the finish listener.
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        // For example, 125 seconds shows 02:05. Minutes are not capped, so 6000 seconds shows
        // 100:00.
        setText(prefix + String.format(Locale.CHINA, "%02d:%02d", left / 60, left % 60) + suffix);
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticking when the view leaves the window, and nothing restarts it on reattach.
        handler.removeCallbacks(tick);
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
