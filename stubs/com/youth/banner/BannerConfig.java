// Stand-in: Banner's settings constants; only the banner style the app sets.
package com.youth.banner;

public class BannerConfig {
    /** Banner style showing the page number, e.g. "2/5". */
    public static final int NUM_INDICATOR = 2;
}
