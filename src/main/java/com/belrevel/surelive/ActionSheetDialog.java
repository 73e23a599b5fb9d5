package com.belrevel.surelive;

import android.content.Context;

/**
 * A sheet of the given choices.
 */
public class ActionSheetDialog extends ActionMenuProtos {

    public ActionSheetDialog(Context context, String[] items) {
        super(context);
        setItems(items);
    }
}
