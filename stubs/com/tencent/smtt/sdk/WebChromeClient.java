// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk): progress, title and file choosers, passed on from android.webkit.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    /** What the page's file input asks for. */
    public abstract static class FileChooserParams {
        public abstract Intent createIntent();
    }
}
