/*
 * FrameLayout base for state views that holds a reload listener for subclasses. onReloadListener
 * stays null until setOnReloadListener runs, and a later call replaces it.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseEmptyView extends FrameLayout {

    protected OnReloadListener onReloadListener;

    public BaseEmptyView(Context context) {
        super(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public interface OnReloadListener {
        void reload();
    }
}
