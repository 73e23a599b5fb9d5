// Stand-in: SmartRefreshLayout's RefreshLayout, as a refresh listener receives it (written from the callers).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);
}
