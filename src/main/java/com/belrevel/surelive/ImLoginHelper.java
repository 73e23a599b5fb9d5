package com.belrevel.surelive;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Signs the user in to the IM service with the signature the server's logon handed out.
 */
public class ImLoginHelper {
    public static void login(String userId, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, callBack);
    }
}
