package com.belrevel.surelive;

/**
 * The signature of a request: the MD5 hex of the text (which ends with the secret key).
 */
public class SignUtils {
    public static String sign(String text) {
        return Md5Util.md5(text);
    }
}
