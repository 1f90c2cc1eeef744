/*
 * RefreshHeader whose view is a centred TextView with a fixed label and top and bottom padding of
 * CommonUtils.dpToPx(context, 12).
 */
package com.belrovio.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ShipRefreshHeader implements RefreshHeader {

    private final TextView view;

    public ShipRefreshHeader(Context context, int textColor) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = CommonUtils.dpToPx(context, 12);
        view.setPadding(0, pad, 0, pad);
        view.setTextColor(textColor);
        view.setText("下拉刷新");
    }

    @Override
    public View getView() {
        // Returns the same TextView on every call, so the layout always shows that one instance.
        return view;
    }
}
