/*
 * Holds one page of a seckill tab listing: paging counters plus a list of ListBean entries, each
 * pairing a coupon summary with a shop and its deal list. The nesting runs ListBean to
 * SeckillShopDealInfoVOBean to DealListBean, and every level only stores and returns what was set,
 * with no derived values. Money, ratios and dates stay strings, while counts, ids and statuses are
 * ints that read 0 when never set.
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class SeckillTabListEntity extends BaseEntity {

    /**
     * show_id and total_num are ints that read 0 when never assigned, while page is a String, so
     * paging code must parse it and handle null.
     */
    private int show_id;
    private int total_num;
    private String page;
    /**
     * Null until set; the getter returns the stored list object, so callers check for null and
     * should know that edits reach this entity.
     */
    private List<ListBean> list;

    public int getShow_id() {
        return show_id;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One listing entry; either half may be null independently, so code reading the coupon summary
     * must not assume the shop part exists, and the reverse.
     */
    public static class ListBean {

        private ApiCouponInfoVOBean api_coupon_info_v_o;
        private SeckillShopDealInfoVOBean seckill_shop_deal_info_v_o;

        public ApiCouponInfoVOBean getApi_coupon_info_v_o() {
            return api_coupon_info_v_o;
        }

        public void setApi_coupon_info_v_o(ApiCouponInfoVOBean api_coupon_info_v_o) {
            this.api_coupon_info_v_o = api_coupon_info_v_o;
        }

        public SeckillShopDealInfoVOBean getSeckill_shop_deal_info_v_o() {
            return seckill_shop_deal_info_v_o;
        }

        public void setSeckill_shop_deal_info_v_o(SeckillShopDealInfoVOBean seckill_shop_deal_info_v_o) {
            this.seckill_shop_deal_info_v_o = seckill_shop_deal_info_v_o;
        }

        /**
         * Coupon summary where discount_price, price_limit and commission_ratio are strings, so
         * checking a price against price_limit needs both parsed to numbers first; compared as
         * text, "9" sorts after "10".
         */
        public static class ApiCouponInfoVOBean {

            private String discount_price;
            private String price_limit;
            private String commission_ratio;
            /**
             * Validity dates are stored as received, without parsing or range checks; an end date
             * before the start date would be kept as is.
             */
            private String valid_start_date;
            private String valid_end_date;

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getPrice_limit() {
                return price_limit;
            }

            public void setPrice_limit(String price_limit) {
                this.price_limit = price_limit;
            }

            public String getCommission_ratio() {
                return commission_ratio;
            }

            public void setCommission_ratio(String commission_ratio) {
                this.commission_ratio = commission_ratio;
            }

            public String getValid_start_date() {
                return valid_start_date;
            }

            public void setValid_start_date(String valid_start_date) {
                this.valid_start_date = valid_start_date;
            }

            public String getValid_end_date() {
                return valid_end_date;
            }

            public void setValid_end_date(String valid_end_date) {
                this.valid_end_date = valid_end_date;
            }
        }

        /**
         * Shop with its deals; unlike ShopInfoBean in the shop-search entity, shop_id and distance
         * are Strings here and the rating is the float avg_score.
         */
        public static class SeckillShopDealInfoVOBean {

            /**
             * As a String, shop_id needs converting before it is matched against an int id:
             * Integer.parseInt("123") gives 123 and throws on non-digit text.
             */
            private String shop_id;
            private String shop_uuid;
            private String shop_name;
            private String cate_name;
            private String barea_name;
            private String address;
            private String distance;
            /**
             * Defaults to 0.0f when unset, which cannot be told apart from a real score of zero.
             */
            private float avg_score;
            /**
             * Null until set, not empty, so loops over deal_list need a null check first.
             */
            private List<DealListBean> deal_list;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_uuid() {
                return shop_uuid;
            }

            public void setShop_uuid(String shop_uuid) {
                this.shop_uuid = shop_uuid;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getBarea_name() {
                return barea_name;
            }

            public void setBarea_name(String barea_name) {
                this.barea_name = barea_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public float getAvg_score() {
                return avg_score;
            }

            public void setAvg_score(float avg_score) {
                this.avg_score = avg_score;
            }

            public List<DealListBean> getDeal_list() {
                return deal_list;
            }

            public void setDeal_list(List<DealListBean> deal_list) {
                this.deal_list = deal_list;
            }

            /**
             * One deal in the shop: ids, stock counts, statuses and sold_percent are ints, while
             * prices, times and links are strings copied without conversion.
             */
            public static class DealListBean {

                /**
                 * As an int, deal_id cannot hold an identifier larger than Integer.MAX_VALUE.
                 */
                private int deal_id;
                private String title;
                private String img_url;
                private String final_price;
                private String market_price;
                /**
                 * Follows the is-prefixed boolean accessor form, so the getter is
                 * isIs_new_customer; it reads false when never set.
                 */
                private boolean is_new_customer;
                /**
                 * available_time is free text as far as this class is concerned; no format is
                 * checked.
                 */
                private String available_time;
                /**
                 * campaign_stock, campaign_consume and sold_percent are stored separately; no code
                 * here computes sold_percent from the other two, so they can disagree if set
                 * inconsistently.
                 */
                private int campaign_stock;
                private int campaign_consume;
                /**
                 * coupon_page_url and xcx_jump_url are stored as received, and null means the link
                 * was never set.
                 */
                private String coupon_page_url;
                private String fan_money;
                private String sheng_money;
                /**
                 * seckill_status is an int code and seckill_status_name its label; they are set
                 * independently, and nothing here keeps them consistent.
                 */
                private int seckill_status;
                /**
                 * No range is enforced on sold_percent; any int, negative included, is stored
                 * unchanged.
                 */
                private int sold_percent;
                private String seckill_status_name;
                private String xcx_jump_url;
                /**
                 * Held by reference and null until set; getMenu returns that same list.
                 */
                private List<String> menu;

                public int getDeal_id() {
                    return deal_id;
                }

                public void setDeal_id(int deal_id) {
                    this.deal_id = deal_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
                }

                public boolean isIs_new_customer() {
                    return is_new_customer;
                }

                public void setIs_new_customer(boolean is_new_customer) {
                    this.is_new_customer = is_new_customer;
                }

                public String getAvailable_time() {
                    return available_time;
                }

                public void setAvailable_time(String available_time) {
                    this.available_time = available_time;
                }

                public int getCampaign_stock() {
                    return campaign_stock;
                }

                public void setCampaign_stock(int campaign_stock) {
                    this.campaign_stock = campaign_stock;
                }

                public int getCampaign_consume() {
                    return campaign_consume;
                }

                public void setCampaign_consume(int campaign_consume) {
                    this.campaign_consume = campaign_consume;
                }

                public int getSold_percent() {
                    return sold_percent;
                }

                public void setSold_percent(int sold_percent) {
                    this.sold_percent = sold_percent;
                }

                public int getSeckill_status() {
                    return seckill_status;
                }

                public void setSeckill_status(int seckill_status) {
                    this.seckill_status = seckill_status;
                }

                public String getCoupon_page_url() {
                    return coupon_page_url;
                }

                public void setCoupon_page_url(String coupon_page_url) {
                    this.coupon_page_url = coupon_page_url;
                }

                public String getFan_money() {
                    return fan_money;
                }

                public void setFan_money(String fan_money) {
                    this.fan_money = fan_money;
                }

                public String getSheng_money() {
                    return sheng_money;
                }

                public void setSheng_money(String sheng_money) {
                    this.sheng_money = sheng_money;
                }

                public String getSeckill_status_name() {
                    return seckill_status_name;
                }

                public void setSeckill_status_name(String seckill_status_name) {
                    this.seckill_status_name = seckill_status_name;
                }

                public String getXcx_jump_url() {
                    return xcx_jump_url;
                }

                public void setXcx_jump_url(String xcx_jump_url) {
                    this.xcx_jump_url = xcx_jump_url;
                }

                public List<String> getMenu() {
                    return menu;
                }

                public void setMenu(List<String> menu) {
                    this.menu = menu;
                }
            }
        }
    }
}
