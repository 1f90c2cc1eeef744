/*
 * Keeps one stored hide runnable and posts it on the view, so showNotice and detach can cancel
 * exactly the pending hide.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// Shows a live-room notice ("X 进入直播间") for a few seconds.
public class JoinRommCustomView extends AppCompatTextView {

    private final Runnable hide = () -> setVisibility(GONE);

    public JoinRommCustomView(Context context) {
        super(context);
    }

    public JoinRommCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNotice(String text) {
        setText(text);
        setVisibility(VISIBLE);
        // Cancelling first restarts the 3000 ms timer on each call, so an earlier notice's hide
        // cannot cut a newer notice short.
        removeCallbacks(hide);
        postDelayed(hide, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hide);
    }
}
