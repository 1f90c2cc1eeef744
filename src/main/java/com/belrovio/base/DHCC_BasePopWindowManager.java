/*
 * Builds small popups tied to one context. getInstance returns a new manager on every call rather
 * than a shared one. showChatPop shows a one-item menu below its anchor.
 */
package com.belrovio.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class DHCC_BasePopWindowManager {

    private final Context context;

    private DHCC_BasePopWindowManager(Context context) {
        this.context = context;
    }

    public static DHCC_BasePopWindowManager getInstance(Context context) {
        return new DHCC_BasePopWindowManager(context);
    }

    public interface ChatPopOnClickListener {
        void onReportClick();
    }

    public void showChatPop(View anchor, ChatPopOnClickListener listener) {
        TextView report = new TextView(context);
        report.setText("举报");
        report.setPadding(40, 24, 40, 24);
        report.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it takes key input while open.
        PopupWindow popupWindow = new PopupWindow(report, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        report.setOnClickListener(v -> {
            // The popup is dismissed before the listener runs, so the listener can open other UI
            // without this menu still showing.
            popupWindow.dismiss();
            listener.onReportClick();
        });
        popupWindow.showAsDropDown(anchor);
    }
}
