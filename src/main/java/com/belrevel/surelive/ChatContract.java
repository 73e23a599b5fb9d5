package com.belrevel.surelive;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the view and model interfaces for the one-to-one chat screen.
 */
public class ChatContract {

    public interface ChatView extends BaseView {

        void showUnread(int totalCount);

        /**
         * count is a String here, but showTextMessage takes it as an int. Callers format it before
         * passing it in.
         */
        void showMessage(int offset, String count, TIMMessage timMessage);

        void showTextMessage(int count, String timestamp, String msg);

        void showTimestamp(long timestamp);

        void showIMMessage(TIMMessage message);

        void showSentMessage(TIMMessage message);

        void showRevokedMessage(TIMMessage revokeMsg);

        void showDraft(TIMMessageDraft timMessageDraft);

        void showLocator(TIMMessageLocator timMessageLocator);

        /**
         * Receives the whole JsonResultModel rather than the unwrapped GoodsBag, so the view
         * itself must check the envelope before using its data.
         */
        void showGoodsBag(JsonResultModel<GoodsProto.GoodsBag> result);

        void showCoinBalance(GoodsProto.CoinBalance balance);

        void showRoomInfo(RoomProto.RoomInfo roomInfo);

        void showRoomInfoWithFlag(RoomProto.RoomInfo info, boolean plus);

        void showFriendInfo(FriendUserInfo info);

        void showMessages(List<TIMMessage> friends);

        void showTip(String errorInfo);

        void showFlag(boolean flag);

        /**
         * The boolean and the gift list arrive together in one call, so the view sees both at
         * once.
         */
        void showGiftList(boolean all, GiftListEntity mGiftList);

        void clearList();

    }

    public interface ChatModel2 extends BaseModel2 {

        Observable<JsonResultModel<Object>> sendMessage(String userId, String message);

        /**
         * The user ID is a String while the room ID is an int.
         */
        Observable<JsonResultModel<UserProto.UserSummary>> loadUserInfo(String userId, int roomId);

        Observable<JsonResultModel<GoodsProto.GoodsBag>> loadGoodsBag();

        Observable<JsonResultModel<GoodsProto.CoinBalance>> loadCoinBalance();

        Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage);
    }
}
