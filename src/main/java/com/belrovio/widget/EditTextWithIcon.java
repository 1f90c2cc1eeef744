/*
 * AppCompatEditText subclass that only forwards the two constructors, so it behaves like its
 * parent.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithIcon extends AppCompatEditText {

    public EditTextWithIcon(Context context) {
        super(context);
    }

    public EditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
