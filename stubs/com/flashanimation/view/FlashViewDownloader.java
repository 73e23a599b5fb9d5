// Stand-in for the flash animation downloader (com.flashanimation.view, a renderer's asset fetcher that cannot be
// had here): the stand-in renderer shows nothing, so no animation file is fetched.
package com.flashanimation.view;

import android.content.Context;

public class FlashViewDownloader {

    public FlashViewDownloader(Context context) {
    }

    public void downloadAnimFile(String url, String animName, boolean replace, Object callback) {
    }
}
