// Stand-in: Banner's OnBannerClickListener (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
