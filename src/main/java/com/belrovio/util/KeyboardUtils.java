/*
 * Hides the soft keyboard. hideKeyboard needs an Activity context, since it casts the context and
 * hands the window's decor view to hideSoftInput for its token.
 */
package com.belrovio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context) {
        hideSoftInput(((Activity) context).getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
