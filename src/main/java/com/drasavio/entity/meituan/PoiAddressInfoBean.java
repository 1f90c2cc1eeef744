/*
 * Value holder for a place: all five fields are set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.drasavio.entity.meituan;

public class PoiAddressInfoBean {
    private String searchKey;
    private String name;
    private String address;
    /**
     * lat and lon are doubles, so a missing coordinate cannot be null and has to be passed as some
     * number.
     */
    private double lat;
    private double lon;

    public PoiAddressInfoBean(String searchKey, String name, String address, double lat, double lon) {
        this.searchKey = searchKey;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
