/*
 * Receives server push broadcasts and fans them out to in-app listeners. init registers the single
 * dispatcher with the Mars service proxy for every type in pushTypes, so no push arrives before
 * init runs. Each incoming push is decoded once into a protobuf Message and handed, with its type,
 * to every ProtoCallback added through addListener. Listeners live in a static map shared by the
 * whole process, so they stay until they are removed.
 */
package com.belrevel.surelive;

import com.google.protobuf.Message;
import com.belrevel.common.http.mars.IPushMessageReceiver;
import com.belrevel.common.http.mars.ProtobufController;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务器推送监听器
 */
public class PushDispatcher implements IPushMessageReceiver {

    /**
     * Set by getInstance and never cleared in this class.
     */
    private static PushDispatcher instance;
    /**
     * Used as a concurrent set: the Integer value is always 0 and only the keys matter. Adding the
     * same listener twice keeps one entry, and a single removal drops it.
     */
    private static final ConcurrentHashMap<ProtoCallback, Integer> listeners = new ConcurrentHashMap<>();
    /**
     * Every broadcast type the dispatcher subscribes to. A type not listed here is never
     * registered, so a new broadcast only reaches listeners once its value is added to this array.
     */
    private static final int[] pushTypes = {
            BroadcastType.CommonResultCommonBroadcast.getValue(),                  //通用广播
            BroadcastType.BroadcastResultRefreshRoomBanner.getValue(),             //刷新横幅
            BroadcastType.RoomResultFriendRoomStageBroadcast.getValue(),
            BroadcastType.RoomResultRoomActionBroadcast.getValue(),                //更新房间动作广播
            BroadcastType.RoomResultEnterRoomBroadcast.getValue(),                 //收到进入房间广播
            BroadcastType.RoomResultLeaveRoomBroadcast.getValue(),                 //收到离开房间广播
            BroadcastType.RoomResultAtRoomUserBroadcast.getValue(),                //收到有人@你广播
            BroadcastType.LiveResultLiveRoomSendGiftsBroadcast.getValue(),         //直播间-送礼物广播
            BroadcastType.UserResultUpdateAttributes.getValue(),                   //更新指定属性广播
            BroadcastType.RoomResultRecreationBroadcast.getValue(),
            BroadcastType.BroadcastResultChangeContributeKing.getValue(),
            BroadcastType.BroadcastResultChangeCharmKing.getValue(),               //魅力王位变更广播
            BroadcastType.RoomResultChangeRoomType.getValue(),                     //房间类型修改
            BroadcastType.MessageResultShowMessageBroadcast.getValue(),
            BroadcastType.BroadcastResultUpdateDataVersion.getValue(),             //通用数据版本更新广播
            BroadcastType.BroadcastResultSystemAction.getValue(),                  //系统行为广播
            BroadcastType.NotificationResultNewNoteBroadcast.getValue(),           //新的通知
            BroadcastType.BroadcastResultUpdateFriends.getValue(),                 //通知好友更新
            BroadcastType.BroadcastResultUpdateUserInfo.getValue(),                //通知更新用户信息
            BroadcastType.MomentResultMomentBroadCast.getValue(),                  //圈子广播
            BroadcastType.ActivityResultBroadcastTaskAward.getValue(),             //任务广播
            BroadcastType.RoomResultRoomInvite.getValue(),                         //房间邀请广播
            BroadcastType.RoomResultBreakInvite.getValue(),
            BroadcastType.BroadcastResultRedPoint.getValue(),                      //红点广播
            BroadcastType.UserResultUserServiceBroadcast.getValue(),
            BroadcastType.BroadcastResultPullBlackBroadcast.getValue(),            //拉黑广播
            BroadcastType.BagResultSmashEggResultBroadcast.getValue(),
            BroadcastType.BroadcastResultYoungState.getValue(),
            BroadcastType.BroadcastResultChangeToBlack.getValue(),                 //更新拉黑广播
            BroadcastType.GuardianResultJoinGuardianBroadcast.getValue(),          //加入守护广播
            BroadcastType.GuardianResultGuardMemberCountBroadcast.getValue(),      //守护成员数量
            BroadcastType.GuardianResultUpdateGuardianLevelBroadcast.getValue(),   //守护等级更新广播
            BroadcastType.GuardianResultUpdateGuardNameBroadcast.getValue(),       //守护名字修改
            BroadcastType.RoomResultCPRoomBroadcast.getValue(),                   //CP房广播
            BroadcastType.BroadcastResultLoveRingBroadcast.getValue(),
            BroadcastType.RoomResultSyncHatData.getValue(),
            BroadcastType.RoomResultSyncDragonBallData.getValue(),
            BroadcastType.BroadcastResultCrossRoomMatchingBroadcast.getValue(),   //跨房匹配中
            BroadcastType.BroadcastResultCrossRoomMatchBroadcast.getValue(),      //跨房匹配成功
            BroadcastType.BroadcastResultCrossRoomResultBroadcast.getValue(),
            BroadcastType.BroadcastResultCrossRoomPkBroadcast.getValue(),
            BroadcastType.BroadcastResultCrossRoomAddRatioBroadcast.getValue(),
            BroadcastType.BroadcastResultUpdateFriend.getValue(),                 //好友变更通知
            BroadcastType.RoomResultmodifyGroupBroadcast.getValue(),              //修改房间信息
            BroadcastType.RoomResultLiveflowYellowBroadcast.getValue(),
            BroadcastType.GroupResultGroupBreakBroadcast.getValue(),              //群解散
            BroadcastType.RoomResultSyncMicTime.getValue(),                       //上麦倒计时
    };

    private PushDispatcher() {
    }

    /**
     * Creates the dispatcher on first use and returns the same one afterwards.
     */
    public static PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    /**
     * Must run before pushes can reach listeners; calling it again registers the same types again.
     */
    public static void init() {
        getInstance().registerAll();
    }

    /**
     * Registers in array order, one call per type, each with this instance as the receiver.
     */
    private void registerAll() {
        for (int type : pushTypes) {
            registerPushReceiver(type, this);
        }
    }

    /**
     * @param operation 上面列表中的操作
     */
    private static void registerPushReceiver(int operation, IPushMessageReceiver receiver) {
        MarsServiceProxy2.setOnPushMessageListener(operation, receiver);
    }

    private static void unregisterPushReceiver(int operation) {
        MarsServiceProxy2.removeOnPushMessageListener(operation);
    }

    private static void unregisterAll() {
        MarsServiceProxy2.removeAllPushMessageListener();
    }

    /**
     * Null is ignored; a non-null listener starts receiving from the next push onward.
     */
    public void addListener(ProtoCallback listener) {
        if (listener != null) {
            listeners.put(listener, 0);
        }
    }

    /**
     * Removing null, or a listener that was never added, does nothing.
     */
    public void removeListener(ProtoCallback listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    // 设计为只解析一次proto
    @Override
    public int onPushData(int type, byte[] data) throws Exception {
        // Decoding is skipped when no listener is registered, so a push with no audience costs no
        // parsing and the method just returns 0.
        Message message2 = (listeners.size() > 0) ? ProtobufController.decodeFromNet(type, data) : null;
        Iterator<ProtoCallback> iterator = listeners.keySet().iterator();
        // All listeners get the same Message instance. If one throws, the exception leaves
        // onPushData and the listeners after it in iteration order miss this push.
        while (iterator.hasNext()) {
            ProtoCallback next = iterator.next();
            if (null == next) {
                iterator.remove();
            } else {
                next.onProto(type, message2);
            }
        }
        // Always returns 0, whatever the listeners did.
        return 0;
    }

}
