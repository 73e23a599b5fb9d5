package com.belrevel.surelive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest of signatures: d(text) is the MD5 of the text's UTF-8 bytes (the JDK computes it).
 */
public final class cky {
    private cky() {
    }

    public static byte[] d(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
