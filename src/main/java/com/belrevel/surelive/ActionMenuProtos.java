package com.belrevel.surelive;

import android.content.Context;
import android.view.View;

/**
 * The sheet of choices (ActionMenuDialog) reporting the tapped choice's index to a function item
 * listener.
 */
public class ActionMenuProtos extends ActionMenuDialog {

    public interface OnFunctionItemClickListener {
        void onFunctionItemClick(View view, int position);
    }

    public ActionMenuProtos(Context context) {
        super(context);
    }

    public void setOnFunctionItemClickListener(OnFunctionItemClickListener listener) {
        setOnItemClickListener(listener::onFunctionItemClick);
    }
}
