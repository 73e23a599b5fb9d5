package com.belrevel.surelive;

import com.google.protobuf.Message;

/**
 * An exception thrown here stops PushDispatcher from notifying the remaining listeners.
 */
public interface ProtoCallback {
    /**
     * @param type 消息类型
     * @param message 接收到的消息体
     */
    void onProto(int type, Message message) throws Exception;
}
