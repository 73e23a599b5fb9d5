package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.Observable;

import java.util.List;

/**
 * Converting a balance (income, red packets, guild income) into diamonds: the balance, the
 * packages it buys and, for the guild's income, the recharged user's id check.
 */
public class ConvertContract {

    public interface ConvertView extends BaseView {
        /** The income balance (fen). */
        void showBalance(Long balance);

        void showAnchorInfo(GiftMessageProto.GuildSignInfo guildSignInfo);

        /** The red packet balance (fen). */
        void showUserInfo(int balance);

        void showRecharges(List<Recharge> recharges);

        /** A custom amount may be converted too. */
        void showRechargeEntry();

        void showNickname(String nickname);

        void showNicknameError(String message);

        void onIdCheckSuccess(String nickname);

        void showError();
    }

    public interface Model extends BaseModel2 {
        Observable<Long> getBalance();

        Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId);

        Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getRoomSettings();

        Observable<List<Recharge>> getRecharges();

        Observable<JsonResultModel<RedPacketCenterProto.WalletInfo>> getWalletInfo();
    }
}
