// Stand-in for the Baidu Map SDK POI search (com.baidu.mapapi, not served here).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;
    int pageNum, pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The argument is dropped here, whereas Baidu's option stores it to set the result detail.
     */
    public PoiCitySearchOption scope(int scope) {
        return this; // 1 = basic, 2 = detailed; the data file has one level of detail
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
