// Stand-in: SmartRefreshLayout's RefreshKernel, handed to a header (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public interface RefreshKernel {
}
