/*
 * RechargeEvent subclass carrying a payment result code, which getResultCode returns from this
 * class's own field.
 */
package com.belrevel.surelive;

public class PayResultEvent extends RechargeEvent {
    private int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        // Example: code 2 prints as PayResultEvent{resultCode=2}.
        return "PayResultEvent{" +
                "resultCode=" + resultCode +
                '}';
    }
}
