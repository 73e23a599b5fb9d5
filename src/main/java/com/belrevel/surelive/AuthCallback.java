package com.belrevel.surelive;

/**
 * How a real-name check through Alipay ends: cancelled by the user, or done with its result.
 */
public interface AuthCallback {
    void onAuthResult(boolean isCancel, boolean success, int authResult);
}
