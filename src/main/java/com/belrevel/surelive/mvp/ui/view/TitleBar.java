/*
 * Inflates the bar's layout, fills the title and the right side from XML attributes, and routes
 * taps on the back arrow and on either right view to Runnables stored in two fields. The click
 * listeners are installed once and read those fields at tap time, so a handler may be set or
 * replaced at any moment after construction.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.surelive.R;

/**
 * The screens' top bar: a back arrow on the left, the title in the middle and an optional right
 * text or icon. The title and the right side can be given in the layout (titleText, rightText,
 * rightIcon) or set here; the setters return the bar so calls chain.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final TextView rightText;
    private final ImageView rightIcon;
    /**
     * Null means a tap on the back arrow does nothing; no default action is taken.
     */
    private Runnable leftClick;
    private Runnable rightClick;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        backView = findViewById(R.id.title_bar_back);
        titleView = findViewById(R.id.title_bar_title);
        rightText = findViewById(R.id.title_bar_right_text);
        rightIcon = findViewById(R.id.title_bar_right_icon);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(a.getString(R.styleable.TitleBar_titleText));
        String right = a.getString(R.styleable.TitleBar_rightText);
        // The right text is made visible only when the attribute is present; otherwise it keeps
        // the layout's visibility, and the same holds for the icon below.
        if (right != null) {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }
        // 0 means no icon was given, since resource ids are never 0.
        int icon = a.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        if (icon != 0) {
            rightIcon.setImageResource(icon);
            rightIcon.setVisibility(VISIBLE);
        }
        // The array must be recycled once read; the values already copied into the views stay.
        a.recycle();
        backView.setOnClickListener(v -> {
            if (leftClick != null) {
                leftClick.run();
            }
        });
        // One listener is shared by the text and the icon, so both run the same rightClick.
        OnClickListener right2 = v -> {
            if (rightClick != null) {
                rightClick.run();
            }
        };
        rightText.setOnClickListener(right2);
        rightIcon.setOnClickListener(right2);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /**
     * The alias setters all write the same field, so calling any one of them replaces what another
     * set.
     */
    public TitleBar setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setOnBackClickListener(Runnable listener) {
        leftClick = listener;
        return this;
    }

    public TitleBar setLeftClickListener(Runnable listener) {
        return setOnBackClickListener(listener);
    }

    public TitleBar setOnLeftClick(Runnable listener) {
        return setOnBackClickListener(listener);
    }

    public TitleBar setRightClickListener(Runnable listener) {
        rightClick = listener;
        return this;
    }

    public TitleBar setOnRightClick(Runnable listener) {
        return setRightClickListener(listener);
    }

    public TitleBar setOnRightClickListener(Runnable listener) {
        return setRightClickListener(listener);
    }

    /** Shows or hides the right side (the text or icon the layout gave). */
    public TitleBar setRightViewVisibility(int visibility) {
        // Hiding hides both views, but showing shows only one: the icon if it has a drawable, else
        // the text. A bar with a rightIcon attribute shows just the icon and leaves the text as it
        // was.
        if (visibility != VISIBLE) {
            rightText.setVisibility(visibility);
            rightIcon.setVisibility(visibility);
        } else if (rightIcon.getDrawable() != null) {
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightText.setVisibility(VISIBLE);
        }
        return this;
    }
}
