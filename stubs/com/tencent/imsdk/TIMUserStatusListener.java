// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the signed-in user was put offline.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    /** Another device signed in as the same user. */
    void onForceOffline();

    /** The server refused the user's signature. */
    void onUserSigExpired();
}
