/*
 * Parses a float and returns 0 for null or unparseable text instead of throwing.
 */
package com.belrovio.util;

public class FloatUtils {

    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
