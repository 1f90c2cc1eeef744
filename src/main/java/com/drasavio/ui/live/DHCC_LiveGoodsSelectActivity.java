package com.drasavio.ui.live;

import com.belrovio.BaseActivity;
import com.drasavio.R;

public class DHCC_LiveGoodsSelectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_blank;
    }
}
