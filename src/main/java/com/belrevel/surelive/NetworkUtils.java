package com.belrevel.surelive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Network helpers: a file path made safe for an upload's object key.
 */
public class NetworkUtils {

    /** The text URL-encoded as UTF-8. */
    public static String encodeUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
