/*
 * Wraps the private chat's server calls: each builds a protobuf message and hands it to the
 * inherited request, which returns an observable of the typed answer. Some fields come from the
 * session rather than the arguments, as the stranger count sends the signed-in user's id from
 * UserSession. The gift and goods requests fix several fields to constants, so callers choose only
 * the peer, the gift or nothing at all.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatContract;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GiftSendProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The chat's server calls: the stranger count toward the peer, a gift sent to the peer (one of
 * it, outside any room), the user's goods and coin balance, following the peer.
 */
public class ChatModel extends BaseModel implements ChatContract.ChatModel2 {

    @Override
    public Observable<JsonResultModel<UserProto.StrangerCountResponse>> getStrangerCount(String userId, String key) {
        // The signed-in user's id goes in as userId and the peer's id from the argument goes in as
        // strangerId.
        return request(ReportProtos.StrangerRequest.newBuilder()
                .setUserId(UserSession.getUserId()).setStrangerId(userId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> sendGift(String userId, String giftId) {
        // An empty room id sends the gift outside any room; the peer is the only entry added to
        // the user id list, with a gift count of one and one group.
        return request(GiftSendProto.SendGiftRequest.newBuilder()
                .setRoomId("").addUserId(userId).setGiftId(giftId).setGiftNum(1).setGroupNum(1).build());
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.GoodsBag>> getGoodsBag() {
        // No argument reaches this message: it always asks with type 2 and an empty target user
        // id.
        return request(GiftHistoryProto.GoodsRequest.newBuilder().setType(2).setTargetUserId("").build());
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.CoinBalance>> getCoinBalance() {
        // An empty user info request; its answer is read as the coin balance.
        return request(GiftHistoryProto.UserInfoRequest.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage) {
        // The flag message is sent exactly as the caller built it.
        return request(flagMessage);
    }
}
