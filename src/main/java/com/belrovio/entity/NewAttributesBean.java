/*
 * Holds two references side by side, a SkuInfosBean.AttributesBean entry and a SkuInfosBean, each
 * with a plain getter and setter; nothing links or checks the pair.
 */
package com.belrovio.entity;

public class NewAttributesBean {
    private SkuInfosBean.AttributesBean attributesBean;
    private SkuInfosBean skuInfosBean;

    public SkuInfosBean.AttributesBean getAttributesBean() {
        return attributesBean;
    }

    public void setAttributesBean(SkuInfosBean.AttributesBean attributesBean) {
        this.attributesBean = attributesBean;
    }

    public SkuInfosBean getSkuInfosBean() {
        return skuInfosBean;
    }

    public void setSkuInfosBean(SkuInfosBean skuInfosBean) {
        this.skuInfosBean = skuInfosBean;
    }
}
