package com.belrevel.surelive;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only follow the text as it changes.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
