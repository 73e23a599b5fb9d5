/*
 * Checks how CustomMessageData splits a frame. The first two bytes form cmdId big-endian (0x07D1
 * is 2001), the next two form the state, and the rest is the payload, which is empty for a
 * four-byte frame.
 */
package com.belrevel.common.http.mars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CustomMessageDataTest {
    @Test
    public void splitsHeaderAndPayload() {
        CustomMessageData data = new CustomMessageData(new byte[]{0x07, (byte) 0xD1, 0, 2, 9, 8});
        assertEquals(2001, data.cmdId);
        assertEquals(2, data.state);
        assertArrayEquals(new byte[]{9, 8}, data.protoData);
    }

    @Test
    public void headerOnlyGivesEmptyPayload() {
        CustomMessageData data = new CustomMessageData(new byte[]{0, 1, 0, 0});
        assertEquals(1, data.cmdId);
        assertEquals(0, data.protoData.length);
    }
}
