/*
 * Shows a web page in a WebView under a back button, taking its title and url from the extras that
 * PageManager.openUrl sets under the same keys.
 */
package com.drasavio.ui.webview;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrovio.BaseActivity;
import com.drasavio.R;

/**
 * <p>H5页面：加载 extras 里的 url</p>
 */
@Route(path = "/android/H5Page")
public class DHCC_ApiLinkH5Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_h5;
    }

    @Override
    protected void initView() {
        // The back button finishes the activity rather than stepping back through WebView history.
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}
