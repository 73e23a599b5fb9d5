/*
 * Builds the lovers-room invitation dialog in code and starts a fifteen-second answer window on
 * each show. A tap on refuse or agree goes through answer, which takes only the first answer,
 * stops the timer and reports to the listener. Agreeing keeps the dialog open with a waiting line,
 * and refusing closes it. If the timer runs out first, timedOut is set and the dialog closes
 * without calling the listener. The name and duration setters rebuild the message each time.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;

/**
 * The invitation into a lovers room: who invites, for how long, with agree and refuse. Without an answer within
 * fifteen seconds it closes and counts as timed out.
 */
public class CpInviteDialog extends Dialog {
    /**
     * The length of the answer window, which ticks once a second.
     */
    private static final long ANSWER_MILLIS = 15000;

    public interface CpInviteListener {
        void onResult(boolean agree);
    }

    private final ImageView avatarView;
    private final TextView messageView;
    private final TextView stateView;
    private String nickName = "";
    /**
     * The room length in seconds, shown in whole minutes and left out of the message when zero or
     * less.
     */
    private long duration;
    /**
     * Set only when the timer finishes; isTimedOut and isNoResponse both read it.
     */
    private boolean timedOut;
    /**
     * Guards answer so that a second tap, or taps on both buttons, can't report twice; it stays
     * set for the dialog's life.
     */
    private boolean answered;
    private CpInviteListener listener;
    private CountDownTimer timer;

    public CpInviteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 16dp in pixels, used as the padding; the avatar is four times that (64dp) square.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        avatarView = new ImageView(context);
        layout.addView(avatarView, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#333333"));
        layout.addView(messageView);
        stateView = new TextView(context);
        stateView.setTextColor(Color.parseColor("#909090"));
        layout.addView(stateView);
        LinearLayout buttons = new LinearLayout(context);
        TextView refuse = button(context, R.id.tv_cp_refuse, "拒绝", "#909090");
        TextView agree = button(context, R.id.tv_cp_agree, "同意", "#FE668C");
        buttons.addView(refuse);
        buttons.addView(agree);
        layout.addView(buttons);
        setContentView(layout);
        // An outside touch doesn't close the dialog, so it ends by a button, the timer or back.
        setCanceledOnTouchOutside(false);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
    }

    private static TextView button(Context context, int id, String text, String color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor(color));
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    private void answer(boolean agree) {
        if (answered) {
            return;
        }
        answered = true;
        // The timer stops before the listener runs, so a later tick can't overwrite the state line
        // or close the dialog.
        stop();
        if (listener != null) {
            listener.onResult(agree);
        }
        // After agreeing, the dialog stays up and shows the waiting text.
        if (agree) {
            updateState();
        } else {
            dismiss();
        }
    }

    private void showMessage() {
        // Minutes come from integer division: 1800 s shows "（30分钟）" and 90 s shows "（1分钟）".
        messageView.setText(nickName + " 邀请你进入情侣房" + (duration > 0 ? "（" + duration / 60 + "分钟）" : ""));
    }

    public void setDuration(long seconds) {
        this.duration = seconds;
        showMessage();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
        showMessage();
    }

    public void setInviterName(String name) {
        setNickName(name);
    }

    public void setAvatarUrl(String url) {
        GlideManager.loaderCircle(getContext(), avatarView, url);
    }

    public void setListener(CpInviteListener listener) {
        this.listener = listener;
    }

    public void setCpInviteListener(CpInviteListener listener) {
        setListener(listener);
    }

    /** The answer has gone out; the dialog waits for the room to open. */
    public void updateState() {
        // Blank until an answer has been given.
        stateView.setText(answered ? "等待进入情侣房…" : "");
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isNoResponse() {
        return timedOut;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // Cancels a timer left from an earlier show, so two timers never run at once.
        stop();
        timer = new CountDownTimer(ANSWER_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated, so 14,600 ms left shows 14.
                stateView.setText(millisUntilFinished / 1000 + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                timedOut = true;
                dismiss();
            }
        };
        timer.start();
    }

    @Override
    public void dismiss() {
        // Stops the timer on every close, including the timer's own onFinish.
        stop();
        super.dismiss();
    }
}
