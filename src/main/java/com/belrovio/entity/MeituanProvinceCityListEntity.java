/*
 * Province and city data for the two-step picker in DHCC_DialogManager. list holds the provinces,
 * and cityMap holds the city list for each province id. Each CategoriesBean is an id and a name.
 */
package com.belrovio.entity;

import java.util.List;
import java.util.Map;

public class MeituanProvinceCityListEntity extends BaseEntity {
    private List<CategoriesBean> list;
    /**
     * The map is keyed by a province's id, so every id in list needs an entry here for the city
     * step.
     */
    private Map<String, List<CategoriesBean>> cityMap;

    public List<CategoriesBean> getList() {
        return list;
    }

    public Map<String, List<CategoriesBean>> getCityMap() {
        return cityMap;
    }

    public void setCityMap(Map<String, List<CategoriesBean>> cityMap) {
        this.cityMap = cityMap;
    }

    public static class CategoriesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
