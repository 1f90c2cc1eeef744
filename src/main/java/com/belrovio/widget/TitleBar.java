/*
 * Horizontal bar built in code from an appcompat back arrow and a title view at 17sp. The arrow
 * does nothing until setFinishActivity is called.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// A back arrow and a title.
public class TitleBar extends LinearLayout {

    private final ImageView back;
    private final TextView title;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        title = new TextView(context);
        title.setTextSize(17);
        addView(back);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setFinishActivity(Activity activity) {
        // The click listener holds the activity and finishes it; calling this again replaces the
        // listener.
        back.setOnClickListener(v -> activity.finish());
    }
}
