/*
 * Inflates the invitation layout and starts hidden; setData fills in the inviter's name and round
 * avatar, and show makes it visible. Each of its three buttons reports through TouchListener, and
 * the view never changes its own visibility after show.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

/**
 * A room invitation laid over the screen in front: who invites, and buttons to accept or refuse.
 * Either answer, or the close button, takes it away.
 */
public class ResponseInviteView extends FrameLayout implements View.OnClickListener {
    private final ImageView ivAvatar;
    private final TextView tvMessage;
    private TouchListener touchListener;

    public ResponseInviteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_response_invite, this, true);
        ivAvatar = findViewById(R.id.iv_invite_avatar);
        tvMessage = findViewById(R.id.tv_invite_message);
        findViewById(R.id.tv_invite_agree).setOnClickListener(this);
        findViewById(R.id.tv_invite_refuse).setOnClickListener(this);
        findViewById(R.id.iv_invite_close).setOnClickListener(this);
        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setData(UserProto.UserInfo2 inviter) {
        tvMessage.setText(getContext().getString(R.string.txt_invite_message, StringUtils.safeText(inviter.getNickName())));
        GlideManager.loaderCircle(getContext(), ivAvatar, ImageUrls.resolveLogoUrl(inviter));
    }

    public void setUpTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, no button does anything.
        if (touchListener == null) {
            return;
        }
        // Agree and refuse each report their answer and then fall through to onClose, while the
        // close button reports only onClose. For example, a tap on refuse calls onRefuse and then
        // onClose.
        if (v.getId() == R.id.tv_invite_agree) {
            touchListener.onAgree();
        } else if (v.getId() == R.id.tv_invite_refuse) {
            touchListener.onRefuse();
        }
        touchListener.onClose();
    }

    /**
     * onClose is the only call that every button makes, so it is where the caller can hide the
     * view.
     */
    public interface TouchListener {
        void onAgree();

        void onRefuse();

        void onClose();
    }
}
