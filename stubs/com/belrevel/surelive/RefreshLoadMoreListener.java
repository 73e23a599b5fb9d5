// Stand-in: SmartRefreshLayout's OnRefreshLoadMoreListener (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.support.annotation.NonNull;

public interface RefreshLoadMoreListener extends NotifyView {
    void onLoadMore(@NonNull LoadParams layout);
}
