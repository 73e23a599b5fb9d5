// Stand-in for the QQ open SDK (com.tencent.connect): QQ's profile of the signed-in user; with QQ not
// on this machine no profile is fetched and the call answers cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
