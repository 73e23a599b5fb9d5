package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

/**
 * This is an interface, so the nested view and model are implicitly public and static even without
 * modifiers.
 */
public interface WebpGiftContract {

    interface WebpGiftView extends BaseView {
        void showGiftAnimation(WebpSequenceDrawable drawable);

        void showCenterCmdResult(CmdResultProto.CenterCmdResultProto resultProto);

        /**
         * The boolean's meaning is set by the caller. Nothing in this signature defines it.
         */
        void showRoomInfo(RoomProto.RoomInfo roomInfo, boolean massage);

        void showUserInfo(UserProto.UserInfo2 info, int uid, int walletMoney);

        void onDismiss();

        void onAnimationEnd();
    }

    interface WebpGiftModel extends BaseModel2 {

    }
}
