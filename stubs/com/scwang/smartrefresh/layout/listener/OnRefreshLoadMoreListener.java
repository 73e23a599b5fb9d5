// Stand-in: SmartRefreshLayout's OnRefreshLoadMoreListener (written from the callers).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.belrevel.surelive.LoadParams;
import com.belrevel.surelive.NotifyView;

public interface OnRefreshLoadMoreListener extends NotifyView {
    void onLoadMore(@NonNull LoadParams layout);
}
