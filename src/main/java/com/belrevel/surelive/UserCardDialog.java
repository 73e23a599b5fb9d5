package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;

import com.belrevel.surelive.mvp.ui.view.LiveUserCardView;

/**
 * The video room's card of another user: a LiveUserCardView in a dialog. A tap on the card's guards hands the
 * user back to the room (RoomStateListener.onUserClick); the card's own actions close the dialog.
 */
public class UserCardDialog extends Dialog implements LiveUserCardView.CardActionListener {
    private final RoomStateListener roomListener;
    private LiveUserCardView cardView;

    public UserCardDialog(Context context, RoomStateListener roomListener) {
        super(context);
        this.roomListener = roomListener;
    }

    /**
     * A card is built for each user, since a LiveUserCardView takes its mode once; onMic (the user holds a seat
     * or created the room) opens it in viewer mode, with the user's guards and cards.
     */
    public void setUserData(String userId, boolean onMic) {
        release();
        cardView = new LiveUserCardView(getContext(), null);
        cardView.setViewerMode(onMic, this);
        setContentView(cardView);
        cardView.loadUserInfo(userId);
    }

    public void release() {
        if (cardView != null) {
            cardView.release();
        }
    }

    @Override
    public void onGuardClick(String userId, String guardianName) {
        dismiss();
        roomListener.onUserClick(userId, false);
    }

    @Override
    public void onSendGift() {
        dismiss();
    }

    /** Outside viewer mode the card leaves following to its host; the room offers no follow from the card. */
    @Override
    public void onFollow(String userId) {
        dismiss();
    }
}
