/*
 * Builds card-related requests for a user's room card, a card's status, a user's card list and a
 * room's card list. Each method fills one request message and returns the Observable from the
 * inherited request call.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.MyCardProto;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class CardModel extends BaseModel {
    /**
     * 用户获取房间爵位卡信息
     */
    public Observable<JsonResultModel<VipCardProto.UserRoomCardResult>> getUserRoomCard(String userId, String roomId){
        // Both ids are set as given; neither is checked for null or empty.
        MyCardProto.UserRoomCardRequest.Builder builder = MyCardProto.UserRoomCardRequest.newBuilder();
        builder.setUserId(userId);
        builder.setRoomId(roomId);
        return request(builder.build());
    }
    /**
     * 获取房间爵位详细信息
     */
    public Observable<JsonResultModel<VipCardProto.VipCardItem>> getRoomCardStatus(String userId, String cardId, boolean shop){
        // Only the user id and the cardId value are sent. The cardId goes into the request's room
        // id field.
        MyCardProto.RoomCardStatusRequest.Builder builder = MyCardProto.RoomCardStatusRequest.newBuilder();
        builder.setUserId(userId);
        builder.setRoomId(cardId);
        return request(builder.build());
    }

    /**
     * 获取用户卡包详情
     */
    public Observable<JsonResultModel<VipCardProto.CardListResponse>> getUserCards(String userId){
        MyCardProto.UserCardsRequest.Builder builder = MyCardProto.UserCardsRequest.newBuilder();
        builder.setUserId(userId);
        return request(builder.build());
    }

    /**
     * The cardId argument is sent in the request's room id field.
     */
    public Observable<JsonResultModel<VipCardProto.RoomCardsResponse>> getRoomCards(String cardId){
        MyCardProto.RoomCardsRequest.Builder builder = MyCardProto.RoomCardsRequest.newBuilder();
        builder.setRoomId(cardId);
        return request(builder.build());
    }
}
