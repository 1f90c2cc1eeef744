package com.drasavio;

import com.belrovio.BaseActivity;
import com.drasavio.R;

public class DHCC_HomeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_blank;
    }
}
