package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that tells when the soft keyboard comes up (it gets lower: KEYBOARD_SHOWN) or goes away
 * (it gets taller again: KEYBOARD_HIDDEN).
 */
public class KeyboardLayout extends FrameLayout {
    public static final int KEYBOARD_SHOWN = -2;
    public static final int KEYBOARD_HIDDEN = -3;

    public interface KeyboardListener {
        void onKeyboardStateChanged(int state);
    }

    private KeyboardListener keyboardListener;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardListener != null && oldh != 0 && h != oldh) {
            keyboardListener.onKeyboardStateChanged(h < oldh ? KEYBOARD_SHOWN : KEYBOARD_HIDDEN);
        }
    }
}
