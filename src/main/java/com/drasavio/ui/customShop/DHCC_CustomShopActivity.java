package com.drasavio.ui.customShop;

import com.belrovio.BaseActivity;
import com.drasavio.R;

public class DHCC_CustomShopActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_blank;
    }
}
