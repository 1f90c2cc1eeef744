/*
 * Carries the fields for sharing one commodity: text fields, an embedded DHCC_CommodityInfoBean,
 * an int type, a boolean flag and a list of URL strings. Every accessor pair stores or returns its
 * field unchanged, with no checks, conversion or defaults beyond Java's own, so null strings stay
 * null and the object holds whatever a caller or binder put in. It extends BaseEntity, whose
 * members are inherited alongside these.
 */
package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.DHCC_CommodityInfoBean;

import java.util.List;

public class DHCC_CommodityShareEntity extends BaseEntity {

    private String supplier_code;
    private String search_id;
    private String shopWebUrl;
    private String small_path;
    private String small_original_id;
    /**
     * Held by reference, so edits made through the returned DHCC_CommodityInfoBean change what
     * this share object reports.
     */
    private DHCC_CommodityInfoBean commodityInfo;
    private String inviteCode;
    private String coupon;
    private String activityId;
    private String title;
    private String img;
    private String id;
    private String shorUrl;
    /**
     * Left unset, type reads as 0, so a 0 here cannot be told apart from a value never assigned.
     */
    private int type;
    private String tbPwd;
    private String commission;
    private String des;
    /**
     * Defaults to false when never set; the accessor follows the boolean is-prefix form, so it is
     * isUrlencode rather than getUrlencode.
     */
    private boolean urlencode;
    /**
     * Null until set; the setter keeps the caller's list object itself, so later changes to that
     * list show through getUrl.
     */
    private List<String> url;

    public String getSupplier_code() {
        return supplier_code;
    }

    public void setSupplier_code(String supplier_code) {
        this.supplier_code = supplier_code;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getShopWebUrl() {
        return shopWebUrl;
    }

    public void setShopWebUrl(String shopWebUrl) {
        this.shopWebUrl = shopWebUrl;
    }

    public String getSmall_path() {
        return small_path;
    }

    public void setSmall_path(String small_path) {
        this.small_path = small_path;
    }

    public String getSmall_original_id() {
        return small_original_id;
    }

    public void setSmall_original_id(String small_original_id) {
        this.small_original_id = small_original_id;
    }

    public DHCC_CommodityInfoBean getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(DHCC_CommodityInfoBean commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShorUrl() {
        return shorUrl;
    }

    public void setShorUrl(String shorUrl) {
        this.shorUrl = shorUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTbPwd() {
        return tbPwd;
    }

    public void setTbPwd(String tbPwd) {
        this.tbPwd = tbPwd;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isUrlencode() {
        return urlencode;
    }

    public void setUrlencode(boolean urlencode) {
        this.urlencode = urlencode;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
