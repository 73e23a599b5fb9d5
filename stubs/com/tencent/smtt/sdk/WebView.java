// Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk.WebView): a frame around the platform's
// android.webkit.WebView, which does the work; the X5 clients and callbacks are handed on to it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

/**
 * Puts a platform android.webkit.WebView that fills this FrameLayout inside it and forwards most
 * calls to it; X5 clients and callbacks are wrapped into platform ones, and a null client clears
 * the platform one.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView view;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.webkit.WebView(context);
        settings = new WebSettings(view.getSettings());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The platform's web view inside. */
    public android.webkit.WebView getView() {
        return view;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        // Only the four callbacks that the X5 WebViewClient stub declares are passed on, and the
        // X5 client is given this frame rather than the inner platform view.
        view.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView v, final WebResourceRequest request,
                    final WebResourceError error) {
                client.onReceivedError(WebView.this, request::getUrl, error::getDescription);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        view.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView v, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> callback,
                    final FileChooserParams params) {
                return client.onShowFileChooser(WebView.this, callback::onReceiveValue,
                        new WebChromeClient.FileChooserParams() {
                            @Override
                            public android.content.Intent createIntent() {
                                return params.createIntent();
                            }
                        });
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        view.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        view.removeJavascriptInterface(name);
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        view.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    public String getUrl() {
        return view.getUrl();
    }

    public String getTitle() {
        return view.getTitle();
    }

    public boolean canGoBack() {
        return view.canGoBack();
    }

    public void goBack() {
        view.goBack();
    }

    public void stopLoading() {
        view.stopLoading();
    }

    public void clearCache(boolean includeDiskFiles) {
        view.clearCache(includeDiskFiles);
    }

    public void clearHistory() {
        view.clearHistory();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        view.clearView();
    }

    public void setVerticalScrollbarOverlay(boolean overlay) {
        view.setVerticalScrollbarOverlay(overlay);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        view.setBackgroundColor(color);
    }

    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        // The listener is set on the inner platform view, so the View it is handed is that inner
        // view, not this frame.
        view.setOnKeyListener(listener);
    }

    public void destroy() {
        view.destroy();
    }
}
