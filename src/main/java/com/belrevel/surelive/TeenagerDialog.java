package com.belrevel.surelive;

import android.content.Context;

/**
 * 青少年模式 prompt: offers to switch the teenager mode on, or to go on.
 */
public class TeenagerDialog extends NoticeDialog {
    private SwitchListener switchListener;

    public TeenagerDialog(Context context) {
        super(context, R.string.txt_teenager_title, R.string.txt_teenager_message, R.string.txt_teenager_open, R.string.txt_i_got_it);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    protected void onSure() {
        if (switchListener != null) {
            switchListener.onSwitch();
        }
    }

    public interface SwitchListener {
        void onSwitch();
    }
}
