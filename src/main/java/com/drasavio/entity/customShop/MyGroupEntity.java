/*
 * Response body extending BaseEntity that lists groups. Each ListBean nests a goods_list of
 * GoodsListBean and a user_list of CSGroupAvatarEntity, all reached through getters.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class MyGroupEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String shop_name;
        /**
         * group_status, need_join_num and has_join_num are plain ints that read 0 when never set;
         * nothing here ties the two counts together.
         */
        private int group_status;
        private int need_join_num;
        private int has_join_num;
        /**
         * time_out is a String; TimeCountDownButton3.start parses such a value with
         * Long.parseLong, which throws on null or non-numeric text.
         */
        private String time_out;
        /**
         * Both lists stay null unless filled, and the getters return the same list objects, so
         * changes made through them change this bean.
         */
        private List<GoodsListBean> goods_list;
        private List<CSGroupAvatarEntity> user_list;

        public String getShop_name() {
            return shop_name;
        }

        public int getGroup_status() {
            return group_status;
        }

        public int getNeed_join_num() {
            return need_join_num;
        }

        public int getHas_join_num() {
            return has_join_num;
        }

        public String getTime_out() {
            return time_out;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<CSGroupAvatarEntity> getUser_list() {
            return user_list;
        }

        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String goods_picture;
            private String price;
            private String original_price;
            /**
             * num is an int that reads 0 when never set, while the prices stay Strings.
             */
            private int num;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
