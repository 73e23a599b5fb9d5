// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): the callback of a value the page hands back.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
