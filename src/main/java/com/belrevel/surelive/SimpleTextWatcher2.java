package com.belrevel.surelive;

import android.text.Editable;
import android.text.TextWatcher;

/** Tells its callback each time something is typed into the box (not when it is emptied). */
public class SimpleTextWatcher2 implements TextWatcher {
    private final Callback callback;

    public interface Callback {
        void onInputChanged();
    }

    public SimpleTextWatcher2(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && callback != null) {
            callback.onInputChanged();
        }
    }
}
