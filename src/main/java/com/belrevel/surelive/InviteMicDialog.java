package com.belrevel.surelive;

import android.content.Context;

/**
 * An invitation to take a seat in the video make-friends room: who invites, and for a man (sex 1) the gift
 * the seat asks of him; agree and cancel go to their listeners.
 */
public class InviteMicDialog extends ConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    private int userSex;
    private int giftCount;
    private String title = "";

    public InviteMicDialog(Context context) {
        super(context);
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
        showText();
    }

    public void setTitle(String title) {
        this.title = title;
        showText();
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        showText();
    }

    private void showText() {
        setMessage(userSex == 1 ? title + "\n" + getContext().getString(R.string.txt_send_20_gift, giftCount, giftCount) : title);
    }

    public void setConfirm(String text, final ConfirmListener listener) {
        setSureButton(text, new CommonAlertDialogSureListener() {
            @Override
            public void sure() {
                listener.onConfirm();
            }
        });
    }

    public void setCancel(String text, final CancelListener listener) {
        setCancelButton(text, new ConfirmDialog.CancelListener() {
            @Override
            public void cancel() {
                listener.onCancel();
            }
        });
    }
}
