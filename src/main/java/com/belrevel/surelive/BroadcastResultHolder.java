package com.belrevel.surelive;

/**
 * Pushes of the server as the screens receive them.
 */
public final class BroadcastResultHolder {
    private BroadcastResultHolder() {
    }

    /** A love ring push (BroadcastResultLoveRingBroadcast). */
    public static final class LoveRingBroadcast {
        public final BlackBroadcastProto.LoveRingNotify notify;

        public LoveRingBroadcast(BlackBroadcastProto.LoveRingNotify notify) {
            this.notify = notify;
        }
    }
}
