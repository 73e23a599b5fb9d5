// Stand-in: SmartRefreshLayout's RefreshLayout, as a refresh listener receives it (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public interface RefreshEvent {
    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);
}
