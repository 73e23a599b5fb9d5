/*
 * Stacks message bubbles vertically against the bottom edge, each added by addBubble and removed
 * when that bubble reports its own removal. One listener set on the view gets the message id and
 * content when any bubble is tapped. It is read at tap time, so it can be set before or after
 * bubbles are added.
 */
package com.belrevel.surelive.app.view.livemsgbubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class MsgBubbleView extends LinearLayout {

    private Context context;
    private MsgBubbleClickListener clickListener;

    public MsgBubbleView(Context context) {
        super(context);
        init(context);
    }

    public MsgBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors route here so context is kept for building bubbles later in addBubble.
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
    }

    public void addBubble(final String msgId, String title, final String content, String imgUrl) {
        final MsgBubble msgBubble = new MsgBubble(context);
        addView(msgBubble);
        msgBubble.setOnMsgBubbleClickListener(new MsgBubble.Listener() {
            @Override
            public void onClick() {
                if (clickListener != null) {
                    clickListener.onBubbleAction(msgId, content);
                }
            }

            @Override
            public void onRemove() {
                // msgBubble is captured final, so each remove callback detaches exactly the bubble
                // it was attached to.
                removeView(msgBubble);
            }
        });
        msgBubble.bind(title, content, imgUrl);
    }

    public void setOnMsgBubbleClickListener(MsgBubbleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MsgBubbleClickListener {
        void onBubbleClick();

        void onBubbleAction(String msgId, String content);

    }
}
