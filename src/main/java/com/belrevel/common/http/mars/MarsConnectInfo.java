package com.belrevel.common.http.mars;

/**
 * The long link's state as Mars reported it (4 is connected), posted as "MARS_CONNECT_STATUS".
 */
public class MarsConnectInfo {
    private final int status;
    private final int longlinkstatus;

    public MarsConnectInfo(int status, int longlinkstatus) {
        this.status = status;
        this.longlinkstatus = longlinkstatus;
    }

    public int getLonglinkstatus() {
        return longlinkstatus;
    }
}
