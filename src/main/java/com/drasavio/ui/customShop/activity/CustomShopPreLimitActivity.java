/*
 * Reuses the pre-sale page, with actType returning 1; that value sets the title and is handed to
 * both fragments.
 */
package com.drasavio.ui.customShop.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * <p>限时购页面：同预售页面，活动类型为 1</p>
 */
@Route(path = "/android/CustomShopLimitSalePage")
public class CustomShopPreLimitActivity extends CustomShopPreSaleActivity {

    @Override
    protected int actType() {
        return 1;
    }
}
