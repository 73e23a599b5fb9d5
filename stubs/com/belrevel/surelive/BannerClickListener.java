// Stand-in: Banner's OnBannerListener (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

public interface BannerClickListener {
    void onBannerClick(int position);
}
