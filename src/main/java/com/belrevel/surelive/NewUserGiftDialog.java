package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells a new user that the new-user gifts have been put in their bag.
 */
public class NewUserGiftDialog extends AlertDialog {

    public NewUserGiftDialog(Context context, int giftCount) {
        super(context);
        setTitle("新人礼包");
        setMessage("恭喜获得新人礼物" + giftCount + "个，已放入背包，快去送给喜欢的人吧~");
        setButton(BUTTON_POSITIVE, "好的", (OnClickListener) null);
    }
}
