/*
 * Goods list response parsed for both live/goods and live/shopGoods. list holds the goods, and
 * explainGoods holds one separate GoodsInfoBean. GoodsInfoBean is Serializable, so it can be put
 * in an Intent or Bundle.
 */
package com.belrovio.entity.live;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class DHCC_LiveGoodsTypeListEntity extends BaseEntity {
    private List<GoodsInfoBean> list;
    private GoodsInfoBean explainGoods;

    public List<GoodsInfoBean> getList() {
        return list;
    }

    public GoodsInfoBean getExplainGoods() {
        return explainGoods;
    }

    public static class GoodsInfoBean implements Serializable {
        private String id;
        private String image;
        private String subject;
        /**
         * The price is a string, shown after a currency sign exactly as received.
         */
        private String salePrice;
        /**
         * This value is sent as type to live/addGoods and live/explainGoods, and as
         * live_goods_type to the goods detail page.
         */
        private int live_goods_type;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getSubject() {
            return subject;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getLive_goods_type() {
            return live_goods_type;
        }
    }
}
