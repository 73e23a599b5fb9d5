/*
 * Declares the webp gift contract as an interface, so its nested view and model interfaces are
 * implicitly public and static.
 */
package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

public interface WebpGiftContract {

    interface WebpGiftView extends BaseView {
        /**
         * Takes the rastermill WebpSequenceDrawable directly, like RoomView.showWebpAnimation.
         */
        void showBackground(WebpSequenceDrawable drawable);

        void showCenterCmd(RedEnvelopeProto.CenterCmdResultProto resultProto);

        void onRoomEntered();

        void showRoomInfo(RoomProto.RoomInfo roomInfo, boolean massage);

        void showCharacter(UserProto.UserInfo2 info, int labelResId, int resultResId);

        void onDismiss();

        void onAnimationEnd();
    }

    interface WebpGiftModel extends BaseModel2 {

    }
}
