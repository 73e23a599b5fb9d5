// Stand-in for the QQ open SDK (com.tencent.tauth, a sign-in and sharing service that is not rebuilt):
// how a QQ call reports back.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
