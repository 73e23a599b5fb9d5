/*
 * Two static fire-and-forget calls to the server through the Mars service proxy. Each returns at
 * once when the network is unavailable, and catches and prints any exception thrown while building
 * or sending its request.
 */
package com.belrevel.surelive;

import com.google.protobuf.Message;
import com.umeng.analytics.MobclickAgent;
import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.http.mars.net.task.AbstractMarsTaskWrapper;

public class ServerHelper {

    /**
     * 通知服务器，逻辑层面，此用户已下线
     */
    public static void notifyUserOffline() {
        try {
            if (!AppUtils.isNetworkAvailable(App.getContext())) return;
            // The analytics profile is signed off before the request is sent, so sign-off still
            // happens if sending fails later.
            MobclickAgent.onProfileSignOff();
            CommonProto.EmptyRequest request = CommonProto.EmptyRequest.newBuilder().build();
            MarsServiceProxy2.send(new AbstractMarsTaskWrapper(request) {
                @Override
                public void onResponse(int transactionId, int errCode, Message response2) {
                    // The response is only logged; nothing else uses it, and onEnd ignores errors.
                    Logger.e("--------userOffline ---onResponse-->" + transactionId);
                }

                @Override
                public void onEnd(MarsServerException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步服务器时间到本地
     */
    public static void syncServerTime() {
        try {
            if (!AppUtils.isNetworkAvailable(App.getContext())) return;
            CommonProto.EmptyReply request = CommonProto.EmptyReply.newBuilder().build();
            MarsServiceProxy2.send(new AbstractMarsTaskWrapper(request) {
                @Override
                public void onResponse(int transactionId, int errCode, Message response2) {
                    // Only errCode 1 stores the value under "server_time" in UserSession; any
                    // other code keeps whatever was stored before.
                    if (errCode == 1) {
                        RedEnvelopeProto.PullBlackResponse response = (RedEnvelopeProto.PullBlackResponse) response2;
                        UserSession.put("server_time", response.getData());
                    }
                }

                @Override
                public void onEnd(MarsServerException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
