// Stand-in: SmartRefreshLayout's OnRefreshListener (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.support.annotation.NonNull;

public interface FollowView {
    void onRefresh(@NonNull RefreshEvent layout);
}
