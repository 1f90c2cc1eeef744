/*
 * Shared wrapper over the default EventBus. register skips subscribers that are already
 * registered, because EventBus throws on a second registration. unregister and post pass straight
 * through.
 */
package com.belrovio.manager;

import org.greenrobot.eventbus.EventBus;

public class DHCC_EventBusManager {

    private static final DHCC_EventBusManager INSTANCE = new DHCC_EventBusManager();

    public static DHCC_EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // The check makes repeated register calls, such as one from each onStart, harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
