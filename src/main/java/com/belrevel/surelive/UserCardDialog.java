package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;

import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.view.LiveUserCardView;

/**
 * The video room's card of another user: a LiveUserCardView in a dialog. A tap on the card's guards opens the
 * user's page; its send-gift hands the user to the room's gift (VideoMicAdapter.Listener.sendGiftToUser, the video
 * room's); the card's other actions close the dialog.
 */
public class UserCardDialog extends Dialog implements LiveUserCardView.CardActionListener {
    private final RoomStateListener roomListener;
    private LiveUserCardView cardView;
    private String userId;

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
        this.userId = userId;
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
        UserInfoActivity.start(getContext(), userId, 1);
    }

    @Override
    public void onSendGift() {
        dismiss();
        if (roomListener instanceof VideoMicAdapter.Listener) {
            ((VideoMicAdapter.Listener) roomListener).sendGiftToUser(userId);
        }
    }

    /** Outside viewer mode the card leaves following to its host; the room offers no follow from the card. */
    @Override
    public void onFollow(String userId) {
        dismiss();
    }
}
