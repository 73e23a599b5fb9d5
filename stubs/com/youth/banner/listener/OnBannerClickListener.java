// Stand-in: Banner's older (deprecated) tap listener, told the position of the page tapped.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
