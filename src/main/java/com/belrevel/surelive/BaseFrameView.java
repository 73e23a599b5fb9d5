package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A panel that rises from the bottom of its activity (gift panel, music, share, room background, more): shown over
 * the activity's content with a dimmed outside that closes it when tapped. Subclasses inflate their content into
 * container and hook onShow/onHide.
 */
public class BaseFrameView extends FrameLayout {

    protected FrameLayout container;
    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BaseFrameView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) container.findViewById(id);
    }

    private OnItemSelectListener itemSelectListener;

    /**
     * Told, as the panel closes, that the choice made in it is settled.
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void show() {
        if (isPanelShowing()) {
            return;
        }
        attach();
        onShow();
    }

    private void attach() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        if (getParent() == null) {
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
    }

    public void showPanel() {
        show();
    }

    public void dismiss() {
        if (!isPanelShowing()) {
            return;
        }
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
        onHide();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(this);
        }
    }

    public void hidePanel() {
        dismiss();
    }

    public boolean isPanelShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    public boolean isShowing() {
        return isPanelShowing();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Where the content sits: 0 at the bottom (the default), any other mode in the middle.
     */
    public void setShowMode(int mode) {
        ((LayoutParams) container.getLayoutParams()).gravity = mode == 0 ? Gravity.BOTTOM : Gravity.CENTER;
        container.requestLayout();
    }

    /**
     * The panel leaves the user's sight (a choice made in it, or its screen opens another): it closes, so that
     * the next show() brings it back afresh.
     */
    public void onPause() {
        dismiss();
    }

    /** Shows the panel: a subclass shown by calling its onShow (the gift panel) keeps super.onShow(). */
    protected void onShow() {
        attach();
    }

    protected void onHide() {
    }
}
