/*
 * Declares the chat screen contract. ChatView receives Tencent IM TIMMessage objects for new,
 * sent, failed and listed messages, drafts and locators, plus room, user, goods and coin results.
 * ChatModel2 supplies stranger counts, gift sending, the goods bag, the coin balance and the
 * friend flag as Observables of JsonResultModel envelopes.
 */
package com.belrevel.surelive;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;

import java.util.List;

public class ChatContract {

    public interface ChatView extends BaseView {

        /** A message sent or kept here, added at the end. */
        void addMessage(TIMMessage message);

        void onNewMessage(TIMMessage message);

        void onSendSuccess(TIMMessage message);

        /**
         * Carries the IM error code and description together with the TIMMessage that failed.
         */
        void onSendFailed(int code, String desc, TIMMessage message);

        void showMessages(List<TIMMessage> messages);

        void clearMessages();

        void showDraft(TIMMessageDraft timMessageDraft);

        void handleLocator(TIMMessageLocator timMessageLocator);

        void onAttributeUpdated(long value);

        void updateBlackStatus(int status);

        /**
         * Unlike the other show methods, takes the JsonResultModel envelope itself rather than
         * just its GoodsBag payload.
         */
        void showGoodsBag(JsonResultModel<GoodsProto.GoodsBag> result);

        void showCoinBalance(GoodsProto.CoinBalance balance);

        void onRoomInfo(RoomProto.RoomInfo roomInfo);

        void onEnterRoom(RoomProto.RoomInfo info, boolean plus);

        void onEnterRoomFailed(String roomId);

        void showUserInfo(FriendUserInfo info);

        void onFriendFlagSet(boolean flag);

        /**
         * showSerious takes an int level together with two strings, source and content.
         */
        void showSerious(int serious, String source, String content);

        /**
         * The boolean and the gift arrive together in one call, so the view sees both at once.
         */
        void onGiftSent(boolean success, GiftListEntity gift);
    }

    public interface ChatModel2 extends BaseModel2 {

        /** The user's stranger count toward the peer, counted under key. */
        Observable<JsonResultModel<UserProto.StrangerCountResponse>> getStrangerCount(String userId, String key);

        Observable<JsonResultModel<Object>> sendGift(String userId, String giftId);

        Observable<JsonResultModel<GoodsProto.GoodsBag>> getGoodsBag();

        Observable<JsonResultModel<GoodsProto.CoinBalance>> getCoinBalance();

        /**
         * Takes a whole FriendFlagMessage proto, while the view's onFriendFlagSet takes only a
         * boolean.
         */
        Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage);
    }
}
