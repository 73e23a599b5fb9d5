package com.belrevel.surelive;

/**
 * A payment's end as the screens that started a recharge hear it on the event bus: 1 is paid. The
 * screens read the code under several names.
 */
public abstract class RechargeEvent {
    public abstract int getResultCode();

    public int getStatus() {
        return getResultCode();
    }

    public int getType() {
        return getResultCode();
    }

    public int getCode() {
        return getResultCode();
    }

    public int getResult() {
        return getResultCode();
    }
}
