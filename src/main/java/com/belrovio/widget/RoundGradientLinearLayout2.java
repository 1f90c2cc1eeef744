/*
 * LinearLayout whose setGradientColor replaces the background with a new solid GradientDrawable in
 * the parsed colour, or grey when ColorUtils cannot parse the string.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrovio.util.ColorUtils;

public class RoundGradientLinearLayout2 extends LinearLayout {

    public RoundGradientLinearLayout2(Context context) {
        super(context);
    }

    public RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(String color) {
        GradientDrawable bg = new GradientDrawable();
        // ColorUtils catches parse errors, so null or bad strings do not throw here.
        bg.setColor(ColorUtils.parseColor(color));
        bg.setCornerRadius(1000); // clamped to half the height: round ends
        setBackground(bg);
    }
}
