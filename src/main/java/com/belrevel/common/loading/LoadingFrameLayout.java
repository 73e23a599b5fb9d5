package com.belrevel.common.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.surelive.R;

/**
 * Shows a list's state over it: the failure page (STATE_ERROR), the empty page with its picture,
 * text and an optional action button (STATE_EMPTY), or the content itself (STATE_SUCCESS). While a
 * state page shows, the layout's other children are hidden.
 */
public class LoadingFrameLayout extends FrameLayout {
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;
    public static final int STATE_SUCCESS = 5;

    private final View stateView;
    private final ImageView stateImage;
    private final TextView stateText;
    private final TextView stateAction;
    private int emptyImage = R.drawable.default_empty;
    private CharSequence emptyText;
    private CharSequence actionText;
    private Runnable action;
    private int currentState;

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    public interface OnEmptyActionListener {
        void onAction();
    }

    public interface OnActionClickListener {
        void onActionClick();
    }

    public LoadingFrameLayout(Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = LayoutInflater.from(context).inflate(R.layout.layout_loading_state, this, false);
        stateImage = stateView.findViewById(R.id.loading_state_image);
        stateText = stateView.findViewById(R.id.loading_state_text);
        stateAction = stateView.findViewById(R.id.loading_state_action);
        stateAction.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
        });
        stateView.setVisibility(GONE);
        addView(stateView);
        emptyText = context.getString(R.string.loading_empty);
    }

    public void setEmptyContent(int imageRes, CharSequence text) {
        setEmpty(imageRes, text, null, null);
    }

    public void setEmptyContent(int imageRes, CharSequence text, CharSequence actionText, final OnEmptyClickListener listener) {
        setEmpty(imageRes, text, actionText, listener == null ? null : listener::onEmptyClick);
    }

    public void setEmptyView(int imageRes, CharSequence text) {
        setEmpty(imageRes, text, null, null);
    }

    public void setEmptyView(int imageRes, CharSequence text, CharSequence actionText, final OnEmptyActionListener listener) {
        setEmpty(imageRes, text, actionText, listener == null ? null : listener::onAction);
    }

    public void setEmptyViewWithAction(int imageRes, CharSequence text, CharSequence actionText, final OnActionClickListener listener) {
        setEmpty(imageRes, text, actionText, listener == null ? null : listener::onActionClick);
    }

    public void setNoDataContent(int imageRes, CharSequence text) {
        setEmpty(imageRes, text, null, null);
    }

    /** Shows the empty page with the text alone. */
    public void setNodDataViewParams(CharSequence text) {
        setEmpty(0, text, null, null);
        setState(STATE_EMPTY);
    }

    public void setNoDataContentTextColor(int colorRes) {
        stateText.setTextColor(getResources().getColor(colorRes));
    }

    private void setEmpty(int imageRes, CharSequence text, CharSequence actionText, Runnable action) {
        this.emptyImage = imageRes;
        this.emptyText = text;
        this.actionText = actionText;
        this.action = action;
        if (currentState == STATE_EMPTY) {
            setState(STATE_EMPTY);
        }
    }

    public void setState(int state) {
        currentState = state;
        boolean page = state == STATE_EMPTY || state == STATE_ERROR;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(page ? GONE : VISIBLE);
            }
        }
        stateView.setVisibility(page ? VISIBLE : GONE);
        if (state == STATE_EMPTY) {
            stateImage.setImageResource(emptyImage);
            stateText.setText(emptyText);
            stateAction.setText(actionText);
            stateAction.setVisibility(action != null ? VISIBLE : GONE);
        } else if (state == STATE_ERROR) {
            stateImage.setImageResource(R.drawable.default_load_failed);
            stateText.setText(R.string.loading_failed);
            stateAction.setVisibility(GONE);
        }
    }

    public void showState(int state) {
        setState(state);
    }

    public void setStatus(int state) {
        setState(state);
    }

    public void showStatus(int state) {
        setState(state);
    }

    /** The last state set; 0 before any. */
    public int getCurrentState() {
        return currentState;
    }
}
