// Stand-in: SmartRefreshLayout's RefreshLayout, under a second name (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public interface LoadParams {
}
