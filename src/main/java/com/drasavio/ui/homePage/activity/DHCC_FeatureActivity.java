/*
 * Shows the blank layout and adds nothing beyond what BaseActivity itself provides.
 */
package com.drasavio.ui.homePage.activity;

import com.belrovio.BaseActivity;
import com.drasavio.R;

public class DHCC_FeatureActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_blank;
    }
}
