/*
 * EventBus event carrying only a type string, set at construction.
 */
package com.belrovio.entity.eventbus;

public class DHCC_EventBusBean {
    private String type;

    public DHCC_EventBusBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
