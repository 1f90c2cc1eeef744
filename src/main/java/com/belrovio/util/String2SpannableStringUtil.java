/*
 * Builds a price label whose leading currency sign is shrunk to 70% by a span over index 0 to 1. A
 * null price gives "¥null".
 */
package com.belrovio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class String2SpannableStringUtil {

    // "¥" + price, the "¥" smaller
    public static CharSequence formatPrice(String price) {
        SpannableString s = new SpannableString("¥" + price);
        s.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
