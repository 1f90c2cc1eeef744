/*
 * Holds an empty nested AttributesBean; neither class has any members.
 */
package com.belrovio.entity;

public class SkuInfosBean {

    public static class AttributesBean {
    }
}
