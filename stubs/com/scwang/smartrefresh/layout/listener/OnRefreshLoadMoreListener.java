// Stand-in: SmartRefreshLayout's OnRefreshLoadMoreListener (written from the callers).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.NotifyView;

public interface OnRefreshLoadMoreListener extends NotifyView {
    void onLoadMore(@NonNull RefreshLayout layout);
}
