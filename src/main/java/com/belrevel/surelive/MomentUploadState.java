package com.belrevel.surelive;

/**
 * Whether a moment is being uploaded now; a second one waits until it is done.
 */
public final class MomentUploadState {
    public static volatile boolean isUploading;

    private MomentUploadState() {
    }
}
