package com.belrevel.surelive;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * What a web screen hears from its web view's clients: the page's load, its progress and title, its
 * file inputs, and the links it hands to other apps.
 */
public interface WebEventListener {
    void onPageStarted();

    void onPageFinished(String title);

    void onProgressChanged(int newProgress);

    void openFileChooser(ValueCallback<Uri> filePathCallback);

    void showFileChooser(ValueCallback<Uri[]> filePathsCallback);

    void startIntent(Intent intent);
}
