package com.belrovio.util;

import android.graphics.Color;

public class ColorUtils {

    // Empty or bad colour strings (some came from the server or were lost) fall back to grey.
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0xFF999999;
        }
    }
}
