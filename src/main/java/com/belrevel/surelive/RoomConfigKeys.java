package com.belrevel.surelive;

/**
 * Keys of the events (EventMessage) that tell screens to read a part again.
 */
public final class RoomConfigKeys {
    private RoomConfigKeys() {
    }

    /** The egg rank is to be read again. */
    public static final class RefreshEggRank {
        public static final String KEY = "refresh_egg_rank";

        private RefreshEggRank() {
        }
    }
}
