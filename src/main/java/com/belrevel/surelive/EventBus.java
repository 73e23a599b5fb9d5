package com.belrevel.surelive;

/**
 * The app's one event bus (EventBus's default instance): what is posted here reaches every
 * registered subscriber, the screens' onEventMessage hooks among them.
 */
public final class EventBus {
    private EventBus() {
    }

    private static org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static void post(Object event) {
        bus().post(event);
    }

    public static void postEvent(Object event) {
        bus().post(event);
    }

    /**
     * Kept for subscribers that register later: they receive the last one of its class on registering.
     */
    public static void postSticky(Object event) {
        bus().postSticky(event);
    }

    public static void register(Object subscriber) {
        if (!bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }
}
