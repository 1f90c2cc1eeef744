/*
 * Models a shop-search response: the list under the JSON key "data" holds ShopDatailsBean entries,
 * each pairing one ShopInfoBean with lists of PackageInfoBean and CouponInfoBean deals. Data flows
 * one way, from the parser into these fields and out through plain getters; nothing here computes,
 * checks or links values between the nested types. Money amounts, ratios and dates are kept as
 * strings exactly as received, so any arithmetic or date comparison has to parse them first.
 * PackageInfoBean and CouponInfoBean declare the same seventeen fields with the same names and
 * types, so code reading one can be mirrored for the other.
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeituanShopInfoEntity extends BaseEntity {

    /**
     * Gson fills this field from the response key "data" instead of "list"; the Java field can be
     * renamed freely, but the annotation value must match the key or the list stays null.
     */
    @SerializedName("data")
    private List<ShopDatailsBean> list;

    /**
     * Returns the list itself, or null when the response had no "data" key, so iterate only after
     * a null check.
     */
    public List<ShopDatailsBean> getList() {
        return list;
    }

    public void setList(List<ShopDatailsBean> list) {
        this.list = list;
    }

    /**
     * One result entry; Gson leaves any of its three parts null when the response omits that key,
     * so callers check shop_info, package_info and coupon_info before use, and an absent list is
     * null rather than empty.
     */
    public static class ShopDatailsBean {
        private ShopInfoBean shop_info;
        /**
         * Returned as-is by getPackage_info, so edits made by a caller to that list modify this
         * entry.
         */
        private List<PackageInfoBean> package_info;
        private List<CouponInfoBean> coupon_info;

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public List<PackageInfoBean> getPackage_info() {
            return package_info;
        }

        public void setPackage_info(List<PackageInfoBean> package_info) {
            this.package_info = package_info;
        }

        public List<CouponInfoBean> getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(List<CouponInfoBean> coupon_info) {
            this.coupon_info = coupon_info;
        }
    }

    /**
     * Describes the shop itself; shop_id is an int while shop_uuid is a separate String
     * identifier, and the two are filled independently.
     */
    public static class ShopInfoBean {

        /**
         * Primitive fields such as shop_id, distance and shop_power read 0 when the key is missing
         * or null in the JSON, which looks the same as a real zero.
         */
        private int shop_id;
        private String shop_uuid;
        private String shop_name;
        private String branch_name;
        private String brand_name;
        private String cate_name;
        private String city_name;
        private String region_name;
        /**
         * Two forms of distance sit side by side, an int in distance and a ready-made display
         * string in distance_to_show; nothing here derives one from the other, so they can differ.
         */
        private int distance;
        private String distance_to_show;
        /**
         * A float; Gson turns a JSON number such as 4.5 into 4.5f here.
         */
        private float shop_power;
        private String address;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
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

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDistance_to_show() {
            return distance_to_show;
        }

        public void setDistance_to_show(String distance_to_show) {
            this.distance_to_show = distance_to_show;
        }

        public float getShop_power() {
            return shop_power;
        }

        public void setShop_power(float shop_power) {
            this.shop_power = shop_power;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

    }
    //套餐数据
    public static class PackageInfoBean {

        /**
         * Every price, ratio and date below is a String, so a JSON value sent as the number 12.5
         * arrives under Gson as the text "12.5" and compares as text, where "9.9" sorts after
         * "12.5".
         */
        private String deal_group_id;
        private String default_pic;
        private String deal_title;
        private String description;
        private String market_price;
        private String real_price;
        private String final_price;
        private String discount_price;
        /**
         * deal_type is an int code with its label carried separately in deal_type_name; the two
         * are set independently, so nothing keeps them in step.
         */
        private int deal_type;
        /**
         * Validity bounds are plain strings with no format enforced here, so any ordering or
         * expiry check needs parsing by the caller.
         */
        private String valid_start_date;
        private String valid_end_date;
        /**
         * Both link fields are copied straight from the response; nothing here checks that they
         * are well-formed or non-null.
         */
        private String coupon_page_url;
        private String xcx_jump_url;
        private String deal_type_name;
        private String fan_money;
        private String sheng_money;
        private String commission_ratio;

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getDeal_group_id() {
            return deal_group_id;
        }

        public void setDeal_group_id(String deal_group_id) {
            this.deal_group_id = deal_group_id;
        }

        public String getCommission_ratio() {
            return commission_ratio;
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

        public String getCoupon_page_url() {
            return coupon_page_url;
        }

        public void setCoupon_page_url(String coupon_page_url) {
            this.coupon_page_url = coupon_page_url;
        }

        public String getXcx_jump_url() {
            return xcx_jump_url;
        }

        public void setXcx_jump_url(String xcx_jump_url) {
            this.xcx_jump_url = xcx_jump_url;
        }

        public void setCommission_ratio(String commission_ratio) {
            this.commission_ratio = commission_ratio;
        }

        public String getDefault_pic() {
            return default_pic;
        }

        public void setDefault_pic(String default_pic) {
            this.default_pic = default_pic;
        }

        public String getDeal_title() {
            return deal_title;
        }

        public void setDeal_title(String deal_title) {
            this.deal_title = deal_title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public void setFan_money(String fan_money) {
            this.fan_money = fan_money;
        }

        public void setSheng_money(String sheng_money) {
            this.sheng_money = sheng_money;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(int deal_type) {
            this.deal_type = deal_type;
        }

        public String getDeal_type_name() {
            return deal_type_name;
        }

        public void setDeal_type_name(String deal_type_name) {
            this.deal_type_name = deal_type_name;
        }

        public String getFan_money() {
            return fan_money;
        }

        public String getSheng_money() {
            return sheng_money;
        }
    }

    //券数据
    public static class CouponInfoBean {

        /**
         * Same field set as PackageInfoBean, declared in a different order; Gson binds by name, so
         * order has no effect on parsing, but a change to one class is not carried over to the
         * other.
         */
        private String deal_group_id;
        private String default_pic;
        private String deal_title;
        private String description;
        private String market_price;
        private String real_price;
        private String final_price;
        private String discount_price;
        /**
         * Reads 0 when the response omits deal_type, so a caller branching on the code should
         * treat 0 as possibly missing.
         */
        private int deal_type;
        private String deal_type_name;
        /**
         * fan_money and sheng_money are strings copied from the response, with no derivation from
         * the other prices here.
         */
        private String fan_money;
        private String sheng_money;
        /**
         * Kept as the received string; turning it into a number for display or maths is left to
         * callers, which must handle null and unparsable text.
         */
        private String commission_ratio;
        private String coupon_page_url;
        private String xcx_jump_url;
        /**
         * The coupon's validity dates arrive as strings, and comparing them as text only orders
         * them correctly if every value shares one fixed-width format.
         */
        private String valid_start_date;
        private String valid_end_date;

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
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

        public String getCoupon_page_url() {
            return coupon_page_url;
        }

        public void setCoupon_page_url(String coupon_page_url) {
            this.coupon_page_url = coupon_page_url;
        }

        public String getXcx_jump_url() {
            return xcx_jump_url;
        }

        public void setXcx_jump_url(String xcx_jump_url) {
            this.xcx_jump_url = xcx_jump_url;
        }

        public String getDefault_pic() {
            return default_pic;
        }

        public void setDefault_pic(String default_pic) {
            this.default_pic = default_pic;
        }

        public String getDeal_title() {
            return deal_title;
        }

        public void setDeal_title(String deal_title) {
            this.deal_title = deal_title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(int deal_type) {
            this.deal_type = deal_type;
        }

        public String getDeal_type_name() {
            return deal_type_name;
        }

        public void setDeal_type_name(String deal_type_name) {
            this.deal_type_name = deal_type_name;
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

        public String getCommission_ratio() {
            return commission_ratio;
        }

        public void setCommission_ratio(String commission_ratio) {
            this.commission_ratio = commission_ratio;
        }

        public String getDeal_group_id() {
            return deal_group_id;
        }

        public void setDeal_group_id(String deal_group_id) {
            this.deal_group_id = deal_group_id;
        }
    }
}
