/*
 * Shows the fixed grab-hat rules in a system alert dialog with one button.
 */
package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The rules of the grab-hat game.
 */
public class GrabHelpDialog extends AlertDialog {

    public GrabHelpDialog(Context context) {
        super(context);
        setTitle("抢帽子规则");
        setMessage("1. 房主开启抢帽子后，倒计时内给麦上嘉宾送礼即可参与；\n"
                + "2. 倒计时结束时，送礼最多的用户获得帽子；\n"
                + "3. 房主可以调整或提前结束抢帽子时间。");
        // A null listener makes the button only close the dialog.
        setButton(BUTTON_POSITIVE, "知道了", (OnClickListener) null);
    }
}
