package com.belrevel.surelive;

import android.content.Context;

/**
 * Tells a user who has just been given the love bell what it does.
 */
public class LoveRingToastDialog extends NoticeDialog {
    public LoveRingToastDialog(Context context) {
        super(context, R.string.txt_love_ring_title, R.string.txt_love_ring_message, 0, R.string.txt_i_got_it);
    }
}
