/*
 * Receives the pushed payload for one command id; the queue worker ignores the returned int.
 */
package com.belrevel.common.http.mars;

/**
 * 推送消息监听器
 */
public interface IPushMessageReceiver {

    int onPushData(int cmd_id, byte[] msgBytes) throws Exception;
}
