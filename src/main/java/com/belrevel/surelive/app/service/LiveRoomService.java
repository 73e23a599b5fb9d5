/*
 * Bound service that keeps per-room message history in memory and serves it to clients through a
 * Messenger. Clients bind with connectService, wrap the returned binder in a Messenger and send
 * messages whose what code selects save, fetch or clear. Each message carries the room id, plus
 * the text for a save, in its data Bundle. Fetch and clear answer on the request's replyTo
 * Messenger with the same what code. The cache exists only as long as this service instance does.
 */
package com.belrevel.surelive.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.ArrayMap;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveRoomService extends Service {

    // 保存消息
    public static final int MSG_SAVE_MESSAGE = 1;

    // 获取房间历史消息
    public static final int MSG_GET_HISTORY = 2;

    // 清除房间历史消息
    public static final int MSG_CLEAR_HISTORY = 3;

    // 消息缓存
    private Map<String, List<String>> messageCache = new ArrayMap<>();

    // 处理客户端发来的请求
    @SuppressLint("HandlerLeak")
    class IncomingHandler extends Handler {

        /**
         * Private, so only the enclosing service creates the one handler behind the Messenger.
         */
        private IncomingHandler() {}

        @Override
        public void handleMessage(Message msg) {
            // Codes other than the three constants go to Handler's default, which does nothing
            // with them.
            switch (msg.what) {
                case MSG_SAVE_MESSAGE:
                    saveMessage(msg);
                    break;
                case MSG_GET_HISTORY:
                    replyHistory(msg);
                    break;
                case MSG_CLEAR_HISTORY:
                    clearHistory(msg);
                   break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that runs this field initializer,
     * the main thread when the service is created. Requests are therefore handled one at a time,
     * and the ArrayMap is never touched concurrently.
     */
    final Messenger messenger = new Messenger(new IncomingHandler());

    // 存储消息
    private void saveMessage(Message msg) {
        if(messageCache == null) {
            return;
        }
        // Requests read the keys "roomId" and "msg"; a missing or empty value drops the request
        // silently, with no reply.
        Bundle data = msg.getData();
        String roomId = data.getString("roomId");
        if(StringUtils.isEmpty(roomId)) {
            return;
        }
        String msgP = data.getString("msg");
        if(StringUtils.isEmpty(msgP)) {
            return;
        }
        // The first message for a room creates its list, which is why the put below is needed.
        // Later messages are appended to the same list, duplicates included, with no cap on its
        // length.
        List<String> msgList = messageCache.get(roomId);
        if(msgList == null) {
            msgList = new ArrayList<>();
        }
        msgList.add(msgP);
        messageCache.put(roomId, msgList);
    }

    // 返回房间历史消息
    private void replyHistory(Message msg) {
        Logger.log("收到获取房间历史消息请求");
        if(messageCache == null) {
            return;
        }
        Bundle data = msg.getData();
        String roomId = data.getString("roomId");
        if(StringUtils.isEmpty(roomId)) {
            return;
        }
        // The request must carry a replyTo Messenger; the answer goes only there, with arg1 and
        // arg2 set to 0.
        Messenger replyTo = msg.replyTo;
        Message reply = Message.obtain(null, MSG_GET_HISTORY, 0, 0);
        Bundle mData = new Bundle();
        // The room's list goes back as one JSON string under the key "msgList".
        mData.putString("msgList", JsonUtils.toJson(messageCache.get(roomId)));
        reply.setData(mData);
        try {
            replyTo.send(reply);
            Logger.log("发送房间历史消息成功");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.log("发送房间历史消息失败");
        }
    }

    // 清除房间历史消息
    private void clearHistory(Message msg) {
        Logger.log("收到清除房间历史消息请求");
        if(messageCache == null) {
            return;
        }
        Bundle data = msg.getData();
        String roomId = data.getString("roomId");
        if(StringUtils.isEmpty(roomId)) {
            return;
        }
        // Removal happens before the reply, so the history is gone even if the confirmation cannot
        // be delivered. The reply carries no data.
        messageCache.remove(roomId);
        Messenger replyTo = msg.replyTo;
        Message reply = Message.obtain(null, MSG_CLEAR_HISTORY, 0, 0);
        try {
            replyTo.send(reply);
            Logger.log("清除房间历史消息成功");
        } catch (RemoteException e) {
            e.printStackTrace();
            Logger.log("清除房间历史消息失败");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bound client gets the same Messenger binder, so all clients share one cache.
        return messenger.getBinder();
    }

    public static void connectService(Context context, ServiceConnection serviceConnection) {
        // BIND_AUTO_CREATE starts the service if it is not already running. The connection
        // callback then receives the binder that the client wraps in a Messenger.
        context.bindService(new Intent(context, LiveRoomService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void disconnectService(Context context, ServiceConnection serviceConnection) {
        // Errors from unbinding, such as a connection that was never bound, are swallowed, so
        // calling this twice does no harm.
        try{
            context.unbindService(serviceConnection);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
