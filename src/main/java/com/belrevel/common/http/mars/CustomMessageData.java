/*
 * Splits a received frame into a 2-byte command id, a 2-byte state and the remaining payload
 * bytes. It is used for long-link responses, pushes and short-link replies.
 */
package com.belrevel.common.http.mars;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class CustomMessageData {
    public byte[] protoData;
    public int cmdId;
    public int state;

    public CustomMessageData(byte[] bytes) {
        parseFrom(bytes);
    }

    public void parseFrom(byte[] bytes) {
        // A null input leaves every field at its default, so cmdId is 0 and protoData is null.
        if (bytes == null) {
            return;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        DataInputStream input = new DataInputStream(byteArrayInputStream);
        protoData = null;
        try {
            // Both headers are read as signed big-endian shorts, so the bytes 0x07 0xD1 give 2001
            // and values above 32767 come out negative. A frame shorter than four bytes throws
            // here, and the catch then leaves protoData null.
            cmdId = input.readShort();
            state = input.readShort();
            int readSize = bytes.length;
            if (readSize > 4) {
                protoData = new byte[readSize - 4];
                input.readFully(protoData);
            } else {
                protoData = new byte[0];
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
