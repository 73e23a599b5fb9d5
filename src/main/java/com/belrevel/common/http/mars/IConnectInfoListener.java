/*
 * Callbacks for the three long-link states: connected, connecting and error.
 */
package com.belrevel.common.http.mars;

/**
 * 链接状态
 */
public interface IConnectInfoListener {

    void onConnected();

    void onConnecting();

    void onError();
}
