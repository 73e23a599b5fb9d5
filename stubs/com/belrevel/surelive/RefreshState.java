// Stand-in: SmartRefreshLayout's RefreshState (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
