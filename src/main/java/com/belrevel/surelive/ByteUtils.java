package com.belrevel.surelive;

import com.google.protobuf.ByteString;

/**
 * Bytes as protobuf fields take them.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static ByteString toByteString(byte[] bytes) {
        return ByteString.copyFrom(bytes);
    }
}
