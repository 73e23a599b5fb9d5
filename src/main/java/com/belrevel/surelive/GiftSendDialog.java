package com.belrevel.surelive;

import android.content.Context;

import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

/**
 * Asks before the video room sends its rose gift (LiveRoomVideoPresenter.fetchGiftList): the gift and the
 * count; confirm tells the listener to send.
 */
public class GiftSendDialog extends ConfirmDialog {

    public interface Listener {
        void onSend();
    }

    public GiftSendDialog(Context context, final Listener listener, int giftCount, GiftListEntity gift) {
        super(context);
        setMessage("赠送" + gift.getGiftname() + " x" + giftCount);
        setSureButton("赠送", new CommonAlertDialogSureListener() {
            @Override
            public void sure() {
                listener.onSend();
            }
        });
    }
}
