/*
 * Builds its own centred text and reload button in code and switches them between a loading
 * message and a result or error message.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Page state view: loading, empty (code 5007) or error with a reload button.
public class EmptyView extends BaseEmptyView {

    private final TextView text;
    private final Button reload;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        text = new TextView(context);
        reload = new Button(context);
        reload.setText("重新加载");
        // Shows the loading state before calling reload, so the button hides at once.
        // setOnReloadListener must have run first, because the listener is called without a null
        // check.
        reload.setOnClickListener(v -> {
            startLoading();
            onReloadListener.reload();
        });
        box.addView(text);
        box.addView(reload);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        text.setText("加载中...");
        reload.setVisibility(GONE);
    }

    public void setErrorCode(int code, String msg) {
        setVisibility(VISIBLE);
        // Code 5007 shows fixed text and hides the button; any other code shows msg and lets the
        // user retry.
        text.setText(code == 5007 ? "暂无数据" : msg);
        reload.setVisibility(code == 5007 ? GONE : VISIBLE);
    }
}
