/*
 * Response body extending BaseEntity with a list of items, each carrying goods text, price
 * Strings, stock counts and a TagBean list.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class SecKillEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String goods_name;
        private String image;
        private String price;
        private String original_price;
        private int stock;
        /**
         * stock and surplus_stock are ints that read 0 when never set; percentage is a separate
         * String and is not derived from them here.
         */
        private int surplus_stock;
        private String percentage;
        /**
         * start is an int that reads 0 when never set.
         */
        private int start;
        /**
         * tag stays null unless filled.
         */
        private List<TagBean> tag;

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

        public int getStock() {
            return stock;
        }

        public int getSurplus_stock() {
            return surplus_stock;
        }

        public String getPercentage() {
            return percentage;
        }

        public int getStart() {
            return start;
        }

        public List<TagBean> getTag() {
            return tag;
        }
    }
}
