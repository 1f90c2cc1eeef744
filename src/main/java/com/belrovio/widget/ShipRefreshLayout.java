/*
 * SmartRefreshLayout subclass that only forwards its two constructors and adds no behaviour of its
 * own.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipRefreshLayout extends SmartRefreshLayout {

    public ShipRefreshLayout(Context context) {
        super(context);
    }

    public ShipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
