/*
 * Three requests sent through BaseModel's request for the random voice match: fetch a card of a
 * given type, follow the card's user, and send an action on it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.RandomFitContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The random voice match's requests: a random voice card, following its owner, and the user's
 * answer to the card.
 */
public class RandomFitModel extends BaseModel implements RandomFitContract.RandomFitModel {

    @Override
    public Observable<JsonResultModel<MomentProto2.VoiceInfo>> fetchRandomFit(int type) {
        return request(MomentProto.RandomVoiceRequest.newBuilder().setType(type).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> followUser(String userId) {
        // Following is a friend flag message with the flag set to true for the user id.
        return request(ChatProto.FriendFlagMessage.newBuilder().setFriendId(userId).setFlag(true).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> sendAction(String userId, int actionId) {
        // The action id goes to the server as is, together with the target user.
        return request(MomentProto.VoiceActionRequest.newBuilder().setUserId(userId).setAction(actionId).build());
    }
}
