/*
 * Wraps one list of DHCC_RouteInfoBean objects; the setter keeps the caller's list and the getter
 * returns that same reference.
 */
package com.belrovio.entity;

import com.belrovio.entity.common.DHCC_RouteInfoBean;

import java.util.List;

/**
 * 自定义page页面
 */
public class VpPuzzleEntity {
    private List<DHCC_RouteInfoBean> list;

    public List<DHCC_RouteInfoBean> getList() {
        return list;
    }

    public void setList(List<DHCC_RouteInfoBean> list) {
        this.list = list;
    }
}
