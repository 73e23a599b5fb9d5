package com.belrevel.surelive;

import android.widget.EditText;

/**
 * Keeps an amount field to at most maxLength characters (the cursor stays at the end).
 */
public final class InputUtil {
    private InputUtil() {
    }

    public static void limitInput(EditText editText, int maxLength) {
        CharSequence text = editText.getText();
        if (text.length() > maxLength) {
            editText.setText(text.subSequence(0, maxLength));
            editText.setSelection(maxLength);
        }
    }
}
