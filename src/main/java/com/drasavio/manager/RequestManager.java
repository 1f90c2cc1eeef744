/*
 * Static wrappers that turn typed arguments into calls of DHCC_RequestManager.request, each
 * passing an endpoint path, the callback, and then alternating parameter names and values. The
 * methods differ only in path, parameter names and the entity type their callback expects. The
 * shared callback, handled by the caller, receives the parsed result. Adding an endpoint means
 * adding one more wrapper that keeps each name directly before its value.
 */
package com.drasavio.manager;

import com.belrovio.entity.MeituanProvinceCityListEntity;
import com.belrovio.manager.DHCC_RequestManager;
import com.belrovio.model.net.callback.SimpleHttpCallback;
import com.drasavio.entity.customShop.CSGroupSaleEntity;
import com.drasavio.entity.customShop.CSPreSaleEntity;
import com.drasavio.entity.customShop.MyGroupEntity;
import com.drasavio.entity.customShop.SecKillEntity;
import com.drasavio.entity.meituan.BusinessListEntity;
import com.drasavio.entity.meituan.CityCategoryListEntity;
import com.drasavio.entity.meituan.MeituanGoodsListEntity;
import com.drasavio.entity.meituan.MeituanShopInfoEntity;
import com.drasavio.entity.meituan.SeckillTabListEntity;
import com.drasavio.entity.meituan.SeckillTimeListEntity;

public class RequestManager {

    /**
     * Paged with page and page_size; start is sent exactly as the caller formats it.
     */
    public static void seckill(String start, int page, int pageSize, SimpleHttpCallback<SecKillEntity> cb) {
        DHCC_RequestManager.request("customShop/seckill", cb, "start", start, "page", page, "page_size", pageSize);
    }

    /**
     * Same parameters and response type as limitTimeSale; only the path differs.
     */
    public static void presale(int actState, int page, int pageSize, String keyword, SimpleHttpCallback<CSPreSaleEntity> cb) {
        DHCC_RequestManager.request("customShop/presale", cb, "act_state", actState, "page", page, "page_size", pageSize, "keyword", keyword);
    }

    public static void limitTimeSale(int actState, int page, int pageSize, String keyword, SimpleHttpCallback<CSPreSaleEntity> cb) {
        DHCC_RequestManager.request("customShop/limitSale", cb, "act_state", actState, "page", page, "page_size", pageSize, "keyword", keyword);
    }

    /**
     * Paging only, with no filter; CustomShopGroupActivity asks for pages of 10.
     */
    public static void groupSaleList(int page, int pageSize, SimpleHttpCallback<CSGroupSaleEntity> cb) {
        DHCC_RequestManager.request("customShop/groupSale", cb, "page", page, "page_size", pageSize);
    }

    /**
     * Same paging shape as groupSaleList; MyCSGroupActivity also uses pages of 10.
     */
    public static void myGroupList(int page, int pageSize, SimpleHttpCallback<MyGroupEntity> cb) {
        DHCC_RequestManager.request("customShop/myGroups", cb, "page", page, "page_size", pageSize);
    }

    /**
     * platform is an int code sent unchanged; this call and meituanGetCityList both parse into
     * MeituanProvinceCityListEntity.
     */
    public static void meituanGetProvinceList(int platform, SimpleHttpCallback<MeituanProvinceCityListEntity> cb) {
        DHCC_RequestManager.request("meituan/provinces", cb, "platform", platform);
    }

    public static void meituanGetCityList(int platform, String provinceId, SimpleHttpCallback<MeituanProvinceCityListEntity> cb) {
        DHCC_RequestManager.request("meituan/cities", cb, "platform", platform, "province_id", provinceId);
    }

    /**
     * Its result feeds MeituanSeckillActivity, which builds one tab per returned session and calls
     * this with platform 2.
     */
    public static void meituanGetSecKillSession(int platform, String cityId, SimpleHttpCallback<SeckillTimeListEntity> cb) {
        DHCC_RequestManager.request("meituan/seckillSessions", cb, "platform", platform, "city_id", cityId);
    }

    /**
     * showId is the show_id of one session from meituanGetSecKillSession; longitude and latitude
     * are sent as doubles.
     */
    public static void meituanGetSecKillList(int platform, String cityId, String showId, int type, double longitude, double latitude, int page, SimpleHttpCallback<SeckillTabListEntity> cb) {
        DHCC_RequestManager.request("meituan/seckillDeals", cb, "platform", platform, "city_id", cityId, "show_id", showId, "type", type,
                "longitude", longitude, "latitude", latitude, "page", page);
    }

    /**
     * parent_id is sent as given, without any check.
     */
    public static void meituanGetCityCategoryList(int platform, String cityId, String parentId, SimpleHttpCallback<CityCategoryListEntity> cb) {
        DHCC_RequestManager.request("meituan/categories", cb, "platform", platform, "city_id", cityId, "parent_id", parentId);
    }

    /**
     * Unlike the other meituan calls here, this one sends no platform.
     */
    public static void meituanGetMtBusinessDistrictList(String cityId, int type, SimpleHttpCallback<BusinessListEntity> cb) {
        DHCC_RequestManager.request("meituan/districts", cb, "city_id", cityId, "type", type);
    }

    /**
     * Argument order differs from the order on the wire: categoryId goes out as cat0_id, and upper
     * is listed before lower. When editing, keep each name paired with its own value.
     */
    public static void meituanSearch(int platform, String categoryId, double longitude, double latitude, String sortType, String keyWords,
                                     String upper, String lower, String cityId, String cat1Id, String regionId, String radii, String dealType,
                                     int page, int pageSize, SimpleHttpCallback<MeituanGoodsListEntity> cb) {
        // dealType is sent as a string, while the filter popup holds it as an int index.
        DHCC_RequestManager.request("meituan/search", cb, "platform", platform, "cat0_id", categoryId, "longitude", longitude, "latitude", latitude,
                "sort_type", sortType, "key_words", keyWords, "upper", upper, "lower", lower, "city_id", cityId, "cat1_id", cat1Id,
                "region_id", regionId, "radii", radii, "deal_type", dealType, "page", page, "page_size", pageSize);
    }

    /**
     * Takes only the shop id; the response parses into MeituanShopInfoEntity.
     */
    public static void meituanShopDetail(String shopId, SimpleHttpCallback<MeituanShopInfoEntity> cb) {
        DHCC_RequestManager.request("meituan/shopDetail", cb, "shop_id", shopId);
    }
}
