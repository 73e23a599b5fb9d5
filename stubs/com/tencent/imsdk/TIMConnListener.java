// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the state of the link to the IM server.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
