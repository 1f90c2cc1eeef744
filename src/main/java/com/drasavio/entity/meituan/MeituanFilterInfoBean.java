/*
 * Keeps one shared set of filter values in a static field: getIntance creates it on the first call
 * and hands back the same object afterwards, and reset drops it so the next getIntance starts
 * over. All filters are strings held as given; sort_type starts at "1" while the rest start null.
 */
package com.drasavio.entity.meituan;

public class MeituanFilterInfoBean {
    /**
     * Shared by every caller of getIntance, so a setter call on it changes the filters everyone
     * else reads until reset runs.
     */
    private static MeituanFilterInfoBean filterInfoBean;
    private String key_words;
    private String upper;
    private String lower;
    private String radii;
    private String region_id;
    private String deal_type;
    private String sort_type = "1";
    private String cat1_id;


    public static MeituanFilterInfoBean getIntance() {
        if (filterInfoBean != null) {
            return filterInfoBean;
        }
        filterInfoBean = new MeituanFilterInfoBean();
        return filterInfoBean;
    }

    /**
     * Only clears the static reference: a caller still holding the old object keeps its values,
     * while the next getIntance returns a new one with sort_type back to "1".
     */
    public static void reset() {
        filterInfoBean = null;
    }

    public String getKey_words() {
        return key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public String getLower() {
        return lower;
    }

    public void setLower(String lower) {
        this.lower = lower;
    }

    public String getRadii() {
        return radii;
    }

    public void setRadii(String radii) {
        this.radii = radii;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getCat1_id() {
        return cat1_id;
    }

    public void setCat1_id(String cat1_id) {
        this.cat1_id = cat1_id;
    }


}
