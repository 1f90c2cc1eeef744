/*
 * Response that holds one setting, shop_seckill_top_bg.
 */
package com.belrovio.entity;

public class CSActSettingEntity extends BaseEntity {
    private String shop_seckill_top_bg;

    public String getShop_seckill_top_bg() {
        return shop_seckill_top_bg;
    }
}
