package com.belrevel.surelive;

/**
 * Text built for image addresses.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * The image service's query for a picture cut to width x height pixels at the given quality;
     * the time keeps a changed picture from coming out of a cache. Example: 30, 840, 645, 5 give
     * "?imageView2/1/w/840/h/645/q/30&5".
     */
    public static String buildImageSizeQuery(int quality, int width, int height, int time) {
        return "?imageView2/1/w/" + width + "/h/" + height + "/q/" + quality + "&" + time;
    }
}
