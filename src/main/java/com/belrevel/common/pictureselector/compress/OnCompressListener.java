package com.belrevel.common.pictureselector.compress;

import com.belrevel.common.pictureselector.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    /** The media handed in, each with its compressPath set. */
    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
