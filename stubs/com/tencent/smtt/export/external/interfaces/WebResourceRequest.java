// Stand-in for the Tencent X5 web view: a request of the page, as android.webkit reports it.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
