/*
 * Shows the chat bottom bar's function icons and reports taps to a ChatBottomFunctionListener.
 * Tapping an entry stores its layout position as selected and redraws every item, so only that
 * entry shows its selected icon. The entry named 语音 gets no click handler. Instead, a touch
 * listener is placed on the touchView supplied at construction, which forwards each touch event
 * together with the voice icon to the listener.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.chat.model.ChatBottomFunction;

import java.util.List;

public class ChatBottomFunctionAdapter extends BaseQuickAdapter<ChatBottomFunction, BaseViewHolder> {
    private View touchView;
    private ChatBottomFunctionListener listener;
    /**
     * -1 matches no layout position, so every icon starts with its normal resource.
     */
    private int selectedPosition = -1;

    public void setListener(ChatBottomFunctionListener listener) {
        this.listener = listener;
    }

    public ChatBottomFunctionAdapter(@Nullable List<ChatBottomFunction> data, View touchView) {
        super(R.layout.item_chat_bottom_function, data);
        this.touchView = touchView;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBottomFunction function) {
        convertFunction(helper, function);
    }

    protected void convertFunction(final BaseViewHolder helper, final ChatBottomFunction function) {
        ImageView image = helper.getView(R.id.item_chat_bottom_function_iv);
        if (helper.getLayoutPosition() == selectedPosition) {
            image.setBackgroundResource(function.getSelectResId());
        } else {
            image.setBackgroundResource(function.getResId());
        }
        // The name check runs on every bind, so the voice touch listener is attached again each
        // time that item is rebound, replacing the earlier one on touchView.
        if (!"语音".equals(function.getName())) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is used here without a null check, so setListener must be called
                    // before a non-voice entry is tapped.
                    listener.onFunctionClick(function.getName());
                    selectedPosition = helper.getLayoutPosition();
                    ChatBottomFunctionAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            bindVoiceTouch(image);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindVoiceTouch(final View voiceView) {
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false when no listener is set, letting the touch pass on. Otherwise the
                // listener's result decides whether the event is consumed.
                return listener != null && listener.onVoiceTouch(voiceView, event);
            }
        });
    }

    public interface ChatBottomFunctionListener {
        void onFunctionClick(String name);

        boolean onVoiceTouch(View view, MotionEvent event);
    }

}
