/*
 * Runs a once-a-second countdown on a main-looper Handler. startCountDown computes the remaining
 * seconds, show writes them into the digit views, and tick decrements and re-posts itself until
 * zero, then notifies the listener. Pending ticks are cancelled on restart and on detach.
 */
package com.belrovio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.DateUtils;

import java.util.Locale;

// "HH:mm:ss" countdown to an end time, in three TextViews with ":" between them.
public class TimeCountDownButton extends LinearLayout {

    private final TextView hour;
    private final TextView dot1;
    private final TextView minute;
    private final TextView dot2;
    private final TextView second;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long left;
    private OnTimeFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing. With left=2 it shows 00:00:02 at start, 00:00:01 a second
            // later, and 00:00:00 plus the listener call after two seconds.
            left--;
            show();
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onTimeFinish();
            }
        }
    };

    public TimeCountDownButton(Context context) {
        this(context, null);
    }

    public TimeCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        hour = add("00");
        dot1 = add(":");
        minute = add("00");
        dot2 = add(":");
        second = add("00");
    }

    private TextView add(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        addView(tv);
        return tv;
    }

    /**
     * Casts every child to TextView, which holds as long as add is the only thing that creates
     * children.
     */
    public void setTextSize(float size) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(size);
        }
    }

    public void setDotColor(int color) {
        dot1.setTextColor(color);
        dot2.setTextColor(color);
    }

    // endTimestamp: unix seconds
    public void startCountDown(String endTimestamp) {
        // Removes any pending tick, so a second start does not run two countdowns at once.
        handler.removeCallbacks(tick);
        left = DateUtils.getRemainingSeconds(endTimestamp);
        // An end time now or in the past leaves the digits unchanged and never calls the listener.
        if (left > 0) {
            show();
            handler.postDelayed(tick, 1000);
        }
    }

    private void show() {
        // Hours are not wrapped at 24: 100000 seconds shows 27:46:40.
        hour.setText(String.format(Locale.CHINA, "%02d", left / 3600));
        minute.setText(String.format(Locale.CHINA, "%02d", left / 60 % 60));
        second.setText(String.format(Locale.CHINA, "%02d", left % 60));
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing restarts the tick on reattach, so startCountDown has to be called again.
        handler.removeCallbacks(tick);
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
