// Stand-in: SmartRefreshLayout's OnRefreshListener (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface FollowView {
    void onRefresh(@NonNull RefreshLayout layout);
}
