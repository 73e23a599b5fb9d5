// Stand-in: SmartRefreshLayout's RefreshHeader: the view above the content while pulling and refreshing (written from the callers).
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percent, int offset, int extendHeight);

    /** isPull: the finger is down; percent: offset over the header's height. */
    void onMoving(boolean isPull, float percent, int offset, int extendHeight, int headHeight);

    /** Returns how long, in ms, the header stays after the refresh ends. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight);

    void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
