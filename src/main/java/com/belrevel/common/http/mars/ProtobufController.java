/*
 * Keeps lookup tables between command ids and protobuf message types, filled lazily from the
 * BroadcastType list. getProtoId turns an outgoing builder into its id, and decode and
 * decodeFromNet pick a parser from an incoming id. Each of these refills the tables whenever any
 * of the three maps is empty.
 */
package com.belrevel.common.http.mars;

import com.google.protobuf.Message;
import com.belrevel.surelive.BroadcastType;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.HashMap;
import java.util.Map;

public class ProtobufController {
    private static final int CMD_START_INDEX = 1001;
    private static final int RESULT_START_INDEX = 2001;

    private static Map<Integer, Parser<? extends Message>> idToProtoMap = new HashMap<>();
    private static Map<Message, Integer> protoToIdMap = new HashMap<>();

    private static Map<Integer, Message> idToProtoResultMap = new HashMap<>();

    /**
     * Ids are split by range. From 1001 up to 2000, and below 1001, only the message-to-id entry
     * is added. Ids of 2001 and above also register a parser and a message under the id. So a type
     * with id 1005 can be looked up for sending but not decoded, while one with id 2005 can be
     * both.
     */
    public static void initProto() {
        BroadcastType[] broadcastTypes = BroadcastType.getAll();
        if (broadcastTypes != null && broadcastTypes.length > 0) {
            int typeV;
            for (BroadcastType broadcastType : broadcastTypes) {
                typeV = broadcastType.getId();
                if(typeV>=CMD_START_INDEX && typeV<RESULT_START_INDEX){
                    if (idToProtoResultMap.containsKey(typeV)) {
                        continue;
                    }
                }else if(typeV>=RESULT_START_INDEX) {
                    if (idToProtoMap.containsKey(typeV)) {
                        continue;
                    }
                    idToProtoMap.put(typeV, broadcastType.getParser());
                    idToProtoResultMap.put(typeV, broadcastType.getMessage());
                }
                protoToIdMap.put(broadcastType.getMessage(), typeV);
            }
        }
    }

    public static Integer getProtoId(Message.Builder message) {
        try {
            if (idToProtoMap.size() == 0 || protoToIdMap.size() == 0  || idToProtoResultMap.size() == 0 ) {
                initProto();
            }
            if (message == null) {
                return 0;
            }
            // The lookup keys on the builder's default instance, so it only hits when
            // BroadcastType registered that same instance. A null builder, an unknown type or any
            // exception yields 0.
            Integer result = protoToIdMap.get(message.getDefaultInstanceForType());
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Message getMessage(int cmdId) {
        // Unlike the other lookups, this one does not fill the tables, so it returns null until
        // initProto has run.
        return idToProtoResultMap.get(cmdId);
    }

    public static Message decode(int cmd_id, byte[] data) {
        if (idToProtoMap.size() == 0 || protoToIdMap.size() == 0 || idToProtoResultMap.size() == 0) {
            initProto();
        }
        Parser<? extends Message> parser1 = idToProtoMap.get(cmd_id);
        if (parser1 != null) {
            try {
                return parser1.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static Message decodeFromNet(int cmd_id, byte[] data) throws InvalidProtocolBufferException {
        if (idToProtoMap.size() == 0 || protoToIdMap.size() == 0 || idToProtoResultMap.size() == 0) {
            initProto();
        }
        Parser<? extends Message> parser1 = idToProtoMap.get(cmd_id);
        if (parser1 != null) {
            return parser1.parseFrom(data);
        }
        return null;
    }

}
