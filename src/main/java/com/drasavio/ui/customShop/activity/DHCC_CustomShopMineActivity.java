package com.drasavio.ui.customShop.activity;

import com.belrovio.BaseActivity;
import com.drasavio.R;

/**
 * Uses layout dhcc_activity_blank and adds nothing beyond what BaseActivity does.
 */
public class DHCC_CustomShopMineActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_blank;
    }
}
