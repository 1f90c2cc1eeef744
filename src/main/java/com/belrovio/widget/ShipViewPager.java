/*
 * A plain ViewPager subclass with the two standard constructors, so it can be created from code or
 * from XML.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ShipViewPager extends ViewPager {

    public ShipViewPager(Context context) {
        super(context);
    }

    public ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
