package com.belrevel.common.http.exception;

/**
 * A long-link task that ended without an answer: Mars's error type and code, the text to show and
 * whether to show it.
 */
public class MarsServerException extends Exception {
    private final int errType;
    private final int errCode;
    private final String errMsg;
    private final boolean showToast;

    public MarsServerException(int errType, int errCode, String errMsg, boolean showToast) {
        super(errType + ":" + errCode + " " + errMsg);
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.showToast = showToast;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isShowToast() {
        return showToast;
    }
}
