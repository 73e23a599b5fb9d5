// Stand-in: SmartRefreshLayout's RefreshKernel, handed to a header (written from the callers).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
