// Stand-in: SmartRefreshLayout's OnRefreshListener, under a second name (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.support.annotation.NonNull;

public interface NotifyView {
    void onRefresh(@NonNull LoadParams layout);
}
