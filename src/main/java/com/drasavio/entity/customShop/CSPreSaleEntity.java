/*
 * Response body extending BaseEntity that carries a list of items, read only through getters.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class CSPreSaleEntity extends BaseEntity {
    /**
     * Stays null unless something fills it, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Prices and stock are Strings, so numeric use goes through a parser such as
     * FloatUtils.parseFloat, which yields 0 for null.
     */
    public static class ListBean {
        private String id;
        private String goods_name;
        private String image;
        private String price;
        private String original_price;
        private String goods_stock;
        private String unit;
        private int start;
        /**
         * starttime and endtime are Strings; DateUtils parses such values with Long.parseLong and
         * throws on non-numeric text.
         */
        private String starttime;
        private String endtime;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public String getUnit() {
            return unit;
        }

        public int getStart() {
            return start;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
