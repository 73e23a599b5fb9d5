package com.belrevel.common.widget.dialog;

import android.view.View;

/** A button of a CommonDialog was tapped (the dialog has closed). */
public interface OnNegativeClickListener {
    void onClick(View view);
}
