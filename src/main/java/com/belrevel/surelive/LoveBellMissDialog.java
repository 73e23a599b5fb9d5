package com.belrevel.surelive;

import android.content.Context;

/**
 * Tells the user a love-bell call was missed.
 */
public class LoveBellMissDialog extends NoticeDialog {
    public LoveBellMissDialog(Context context) {
        super(context, R.string.txt_love_bell_miss_title, R.string.txt_love_bell_miss_message, 0, R.string.txt_i_got_it);
    }
}
