/*
 * Response body extending BaseEntity whose list items pair one ShopInfoBean with a list of
 * DealBaseInfoBean. Data is read by chaining getters, e.g.
 * getList().get(0).getShop_info().getShop_name().
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class MeituanGoodsListEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * shop_info and deal_base_info stay null unless filled, so each step of such a chain may
         * need a check.
         */
        private ShopInfoBean shop_info;
        private List<DealBaseInfoBean> deal_base_info;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<DealBaseInfoBean> getDeal_base_info() {
            return deal_base_info;
        }

        public static class ShopInfoBean {
            private String shop_id;
            private String shop_name;
            private String cate_name;
            private String region_name;
            /**
             * distance_to_show is kept as a String, unlike the numeric shop_power.
             */
            private String distance_to_show;
            /**
             * shop_power is a float that reads 0.0 when never set; a value like 4.5 keeps its
             * fraction.
             */
            private float shop_power;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getDistance_to_show() {
                return distance_to_show;
            }

            public float getShop_power() {
                return shop_power;
            }
        }

        public static class DealBaseInfoBean {
            private String default_pic;
            private String deal_title;
            /**
             * deal_type is an int that reads 0 when never set.
             */
            private int deal_type;
            /**
             * final_price, sheng_money and fan_money are Strings; FloatUtils.parseFloat turns null
             * or bad text in them into 0.
             */
            private String final_price;
            private String sheng_money;
            private String fan_money;

            public String getDefault_pic() {
                return default_pic;
            }

            public String getDeal_title() {
                return deal_title;
            }

            public int getDeal_type() {
                return deal_type;
            }

            public String getFinal_price() {
                return final_price;
            }

            public String getSheng_money() {
                return sheng_money;
            }

            public String getFan_money() {
                return fan_money;
            }
        }
    }
}
