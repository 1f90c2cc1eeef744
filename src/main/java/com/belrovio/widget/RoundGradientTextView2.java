/*
 * Text view that paints a left-to-right two-colour GradientDrawable behind its text, building a
 * new one on each call.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrovio.util.ColorUtils;

public class RoundGradientTextView2 extends AppCompatTextView {

    public RoundGradientTextView2(Context context) {
        super(context);
    }

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(String color) {
        // The same colour at both ends gives a flat fill.
        setGradientColors(color, color);
    }

    public void setGradientColors(String startColor, String endColor) {
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(endColor)});
        bg.setCornerRadius(1000); // clamped to half the height: round ends
        setBackground(bg);
    }
}
