/*
 * Response body extending BaseEntity that holds a list of id-and-name categories; the constructor
 * also lets code build entries directly.
 */
package com.drasavio.entity.meituan;

import com.belrovio.entity.BaseEntity;

import java.util.List;

public class CityCategoryListEntity extends BaseEntity {
    /**
     * Null until something fills it.
     */
    private List<CategoriesBean> list;

    public List<CategoriesBean> getList() {
        return list;
    }

    public static class CategoriesBean {
        private String id;
        private String name;

        public CategoriesBean(String id, String name) {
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
