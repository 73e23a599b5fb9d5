// Stand-in: SmartRefreshLayout's OnRefreshListener, under a second name (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface NotifyView {
    void onRefresh(@NonNull RefreshLayout layout);
}
