package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;

/**
 * How the room hour rank is made (opened from the rank's help button); its button hands back to the rank.
 */
public class RoomRankPopup extends Dialog {
    private OnConfirmListener onConfirmListener;

    public RoomRankPopup(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_hour_rank_rule);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            } else {
                dismiss();
            }
        });
    }

    public void showPopup() {
        show();
    }

    public void dismissPopup() {
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
