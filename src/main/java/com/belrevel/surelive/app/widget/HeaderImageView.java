package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;

/**
 * A user's round avatar with the head frame (avatar box) he wears drawn around it. The avatar sits
 * inset so that the frame, which is larger, surrounds it.
 */
public class HeaderImageView extends FrameLayout {
    /** Part of each side of the view that the frame takes around the avatar. */
    private static final float FRAME_INSET = 0.15f;

    private final ImageView avatarView;
    private final ImageView frameView;
    private String headFrameId;

    public HeaderImageView(Context context) {
        this(context, null);
    }

    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int padX = (int) (w * FRAME_INSET);
        int padY = (int) (h * FRAME_INSET);
        avatarView.setPadding(padX, padY, padX, padY);
    }

    /** A user (any type ImageUrls resolves) or a ready URL. */
    public void setAvatarUrl(Object user) {
        GlideManager.loaderCircle(getContext(), avatarView, ImageUrls.resolveLogoUrl(user));
    }

    public void setImageResource(int resId) {
        GlideManager.clearImageView(getContext(), avatarView);
        avatarView.setImageResource(resId);
    }

    /** An empty or null id takes the frame off. */
    public void setHeadFrame(String headFrameId) {
        this.headFrameId = headFrameId;
        if (TextUtils.isEmpty(headFrameId)) {
            GlideManager.clearImageView(getContext(), frameView);
            frameView.setImageDrawable(null);
            frameView.setVisibility(GONE);
        } else {
            frameView.setVisibility(VISIBLE);
            GlideManager.loader(getContext(), frameView, ImageUrls.avatarBoxUrl(headFrameId, ""));
        }
    }

    /** scene: where the avatar shows (seat, list, profile ...); a frame looks the same in each. */
    public void setHeadFrame(String headFrameId, int scene) {
        setHeadFrame(headFrameId);
    }

    public void loadHeadFrame(String headFrameId, int scene) {
        setHeadFrame(headFrameId, scene);
    }

    public void setAvatarFrame(String headFrameId, int scene) {
        setHeadFrame(headFrameId, scene);
    }

    public String getHeadFrameId() {
        return headFrameId;
    }

    /** Stops both loads and empties the view, for a recycled list row. */
    public void clear(Context context) {
        GlideManager.clearImageView(context, avatarView);
        GlideManager.clearImageView(context, frameView);
        avatarView.setImageDrawable(null);
        frameView.setImageDrawable(null);
        headFrameId = null;
    }

    public void recycle(Context context) {
        clear(context);
    }

    public void release(Context context) {
        clear(context);
    }

    public void release() {
        clear(getContext());
    }
}
