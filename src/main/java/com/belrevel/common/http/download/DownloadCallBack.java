package com.belrevel.common.http.download;

import java.io.File;

/** Told how a DownHelper download goes; called on the downloading thread. */
public interface DownloadCallBack {
    /** percent, 0 to 100 (0 while the size is unknown). */
    void onProgress(int progress);

    void onCompleted(File file);

    void onError(String msg, Throwable e);
}
