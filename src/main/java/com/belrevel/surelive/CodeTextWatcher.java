package com.belrevel.surelive;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher for a code cell: only onTextChanged matters, the other two do nothing. */
public abstract class CodeTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
