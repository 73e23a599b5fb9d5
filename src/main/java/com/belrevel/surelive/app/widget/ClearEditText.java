/*
 * Adds a clear button to an edit text as the end (right) compound drawable. A focus listener and a
 * text watcher both call updateClearButton, which shows the button only while the field has focus
 * and holds text. The text watcher also forwards each callback to an optional ClearTextWatcher.
 * onTouchEvent treats a finger lifted over the button area as a clear, and the resulting empty
 * text hides the button again through the same watcher.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrevel.surelive.R;

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on the button
 * empties it. The screen's ClearTextWatcher hears every change of the text.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;
    private ClearTextWatcher clearTextWatcher;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are set by hand because setCompoundDrawables draws each drawable at its existing
        // bounds.
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // This takes the view's single OnFocusChangeListener slot; a listener set later from
        // outside would replace it and stop focus from updating the button.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearButton();
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (clearTextWatcher != null) {
                    clearTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is updated before forwarding, so the outside watcher already sees the
                // button state that matches the new text.
                updateClearButton();
                if (clearTextWatcher != null) {
                    clearTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clearTextWatcher != null) {
                    clearTextWatcher.afterTextChanged(s);
                }
            }
        });
        // Sets the starting state; a new view has no focus yet, so the button starts hidden.
        updateClearButton();
    }

    public void setClearTextWatcher(ClearTextWatcher clearTextWatcher) {
        this.clearTextWatcher = clearTextWatcher;
    }

    private void updateClearButton() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot. Only that slot changes, and the left, top and bottom
        // drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hit requires a lift (ACTION_UP) while the button is shown, with x inside the strip
        // just left of the right padding. For example, width 300, right padding 10 and a 40 px
        // drawable give a hit for x ≥ 250.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            // Clearing fires the text watchers, which hides the button because the length is now
            // 0. Returning true keeps the lift from reaching the normal edit handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The changes of the text, as a TextWatcher hears them.
     */
    public interface ClearTextWatcher extends TextWatcher {
    }
}
