/*
 * Uses the same layout as DHCC_HomeActivity to host CSSecKillFragment.newInstance(""). The
 * fragment is added to fl_content only when the container is empty, so a recreated activity keeps
 * its restored fragment.
 */
package com.drasavio.ui.customShop;

import com.belrovio.BaseActivity;
import com.drasavio.R;
import com.drasavio.ui.customShop.fragment.CSSecKillFragment;

public class DHCC_CustomShopActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.dhcc_activity_home_group_buy;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CSSecKillFragment.newInstance("")).commit();
        }
    }
}
