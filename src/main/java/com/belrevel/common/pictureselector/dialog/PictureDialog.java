/*
 * Builds a dialog from the picker's wait layout that neither back nor a tap outside can close, so
 * it stays until dismissed in code.
 */
package com.belrevel.common.pictureselector.dialog;

import android.app.Dialog;
import android.content.Context;

import com.belrevel.surelive.R;

/** The picker's "please wait" while pictures are compressed. */
public class PictureDialog extends Dialog {

    public PictureDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.picture_alert_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
