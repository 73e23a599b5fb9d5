/*
 * Checks ProtobufController's mapping between protobuf messages and BroadcastType command ids.
 * Requests, with ids from 1001 up to 2001, map from builder to id but get no parser. Results and
 * pushes, from 2001 up, decode by id and resolve to their default instance. decode answers an
 * unknown id or a broken body with null, while decodeFromNet throws the parse error. getProtoId
 * returns 0 for a null or unregistered builder.
 */
package com.belrevel.common.http.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.RoomProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class ProtobufControllerTest {
    /**
     * A body that cannot be parsed as the push message; the last test uses it to show how decode
     * and decodeFromNet differ.
     */
    private static final byte[] BROKEN = {0x0a, 0x05, 'a'};

    @Test
    public void requestGetsItsCommandIdAndIsNotParsedBack() {
        AccountProto.LoginInfo login = AccountProto.LoginInfo.newBuilder()
                .setUserId("u1").setTickToken("t1").setRelogon(false).build();
        int id = ProtobufController.getProtoId(login.toBuilder());
        assertEquals(BroadcastType.AccountCmdLoginInfo.getId(), id);
        // Request ids lie in [1001, 2001); the checks below treat 2001 as the first result or push
        // id.
        assertTrue(id >= 1001 && id < 2001);
        // only results and pushes get a parser
        assertNull(ProtobufController.decode(id, login.toByteArray()));
    }

    @Test
    public void pushRoundTripsThroughItsCommandId() throws Exception {
        RoomProto.EnterRoomMessage push = RoomProto.EnterRoomMessage.newBuilder().setOnlineNum(7).build();
        int id = ProtobufController.getProtoId(push.toBuilder());
        // For this push type the test expects getProtoId to equal getValue, where the request
        // check above compared against getId.
        assertEquals(BroadcastType.RoomResultEnterRoomBroadcast.getValue(), id);
        assertEquals(push, ProtobufController.decode(id, push.toByteArray()));
        assertEquals(push, ProtobufController.decodeFromNet(id, push.toByteArray()));
        assertEquals(RoomProto.EnterRoomMessage.getDefaultInstance(), ProtobufController.getMessage(id));
    }

    @Test
    public void everyTypeHasItsOwnIdAndAWorkingMessage() throws Exception {
        Set<Integer> ids = new HashSet<>();
        // Walks every registered type. A repeated id makes add return false and fails with the
        // type's name, and each default message must equal its own builder round trip.
        for (BroadcastType type : BroadcastType.getAll()) {
            int id = type.getId();
            assertTrue(type.name(), ids.add(id));
            Message message = type.getMessage();
            // equality of two instances goes through the message's descriptor and accessors
            assertEquals(type.name(), message, message.toBuilder().buildPartial());
            // Below 2001 the type is a request, so the check runs from message to id; from 2001 it
            // runs from id back to the very same default instance.
            if (id < 2001) {
                assertEquals(type.name(), id, (int) ProtobufController.getProtoId(message.toBuilder()));
            } else {
                assertSame(type.name(), message, ProtobufController.getMessage(id));
            }
        }
    }

    @Test
    public void unknownIdAndUnregisteredMessageGiveNothing() throws Exception {
        assertNull(ProtobufController.decode(999, new byte[0]));
        assertNull(ProtobufController.decodeFromNet(999, new byte[0]));
        // EmptyRequest has no BroadcastType entry, so its builder maps to 0, the same as null.
        assertEquals(0, (int) ProtobufController.getProtoId(AccountProto.EmptyRequest.newBuilder()));
        assertEquals(0, (int) ProtobufController.getProtoId(null));
    }

    @Test(expected = InvalidProtocolBufferException.class)
    public void brokenBodyIsDroppedByDecodeAndThrownByDecodeFromNet() throws Exception {
        int id = BroadcastType.RoomResultEnterRoomBroadcast.getValue();
        // decode returns null here rather than failing, so the expected exception has to come from
        // decodeFromNet on the next line.
        assertNull(ProtobufController.decode(id, BROKEN));
        ProtobufController.decodeFromNet(id, BROKEN);
    }
}
