/*
 * Response body extending BaseEntity with a flat district list and a map from String keys to lists
 * of the same DistrictInfosBean type.
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;

import java.util.List;
import java.util.Map;

public class BusinessListEntity extends BaseEntity {
    private List<DistrictInfosBean> district_infos;
    /**
     * Map.get returns null for a key with no entry, so lookups need a null check.
     */
    private Map<String, List<DistrictInfosBean>> district_to_region_maps;

    public List<DistrictInfosBean> getDistrict_infos() {
        return district_infos;
    }

    public Map<String, List<DistrictInfosBean>> getDistrict_to_region_maps() {
        return district_to_region_maps;
    }

    public static class DistrictInfosBean {
        private String id;
        private String name;

        /**
         * The public constructor also lets code build entries directly.
         */
        public DistrictInfosBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
