/*
 * Base for the app's activities. onCreate sets mContext, initializes DHCC_SPManager, inflates the
 * layout from getLayoutId, binds ButterKnife views, then runs initView and initData in that order.
 * Both of those are empty by default. Subclasses also get a status bar helper and one reused
 * progress dialog.
 */
package com.belrovio;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belrovio.manager.DHCC_SPManager;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DHCC_SPManager.init(this);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because annotated views are found in the
        // inflated layout. initView and initData can then use them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    // 3: light status bar with dark icons; otherwise light icons (over video)
    protected void setStatusBarMode(int mode) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (mode == 3 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    protected void showProgressDialog() {
        // The dialog is built once and reused on later calls. dismissProgressDialog does nothing
        // before the first show.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
