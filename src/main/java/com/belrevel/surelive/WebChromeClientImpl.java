/*
 * Relays the web view's load progress and file-input requests to the one WebEventListener given at
 * construction. Each callback calls that listener directly, so it has to be non-null.
 */
package com.belrevel.surelive;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The web screens' chrome client: the load's progress and the page's file inputs go to the screen.
 */
public class WebChromeClientImpl extends WebChromeClient {
    private final WebEventListener listener;

    public WebChromeClientImpl(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener.onProgressChanged(newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        // The older single-file form hands over one Uri callback. acceptType and captureType are
        // dropped, so the listener opens its chooser without them.
        listener.openFileChooser(uploadFile);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        listener.showFileChooser(filePathCallback);
        // Returning true claims the request: the listener then holds filePathCallback and is
        // expected to complete it.
        return true;
    }
}
