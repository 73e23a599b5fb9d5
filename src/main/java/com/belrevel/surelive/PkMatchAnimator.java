/*
 * Draws two timed overlays over one attached frame: the match found, with both rooms either side
 * of "VS", and the PK result, with the result animation over a logo and the rank text. At most one
 * overlay is shown at a time. Each show cancels both pending timers and removes the previous
 * overlay before adding its own, then posts a timer on the container. The match timer only removes
 * the overlay, while the result timer also tells the finish listener. attachTo must come before
 * any play call; release detaches everything, and plays then do nothing until attachTo is called
 * again.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomPkInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;

/**
 * The cross-room PK's two moments on the voice room's PK bar: the match found (both rooms side by side, "VS")
 * and the result (the result animation over the room's logo, with the rank reached). Each shows over the bar's
 * container for a while, then goes; the result's end tells the finish listener.
 */
public class PkMatchAnimator {
    /**
     * The match overlay stays 3 s and the result overlay 4 s before their timers fire.
     */
    private static final long MATCH_SHOW_MILLIS = 3000;
    private static final long RESULT_SHOW_MILLIS = 4000;
    private final Context context;
    /**
     * The frame that hosts overlays and runs the timers; while null, both play methods return at
     * once.
     */
    private FrameLayout container;
    /**
     * The overlay now on screen, or null; there is never more than one.
     */
    private View shown;
    private OnFinishListener onFinishListener;
    /** The match overlay goes without a finish: the PK it shows keeps running. */
    private final Runnable hide = this::removeShown;
    /**
     * Removes the overlay first and only then notifies, so the listener sees the bar already
     * cleared.
     */
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            removeShown();
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    };

    public PkMatchAnimator(Context context) {
        this.context = context;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /** The PK bar's container the next animation shows over. */
    public void attachTo(FrameLayout container) {
        // Only a different container cancels the old container's timers and drops the overlay;
        // attaching the same one again keeps both running.
        if (this.container != container) {
            if (this.container != null) {
                this.container.removeCallbacks(finish);
                this.container.removeCallbacks(hide);
            }
            removeShown();
        }
        this.container = container;
    }

    /** Match found: our room (name, logo) against the opponent's, over the PK icon and panel. */
    public void playMatchSuccess(String leftName, String leftIcon, ImageView pkAnimIcon, FrameLayout pkStateLayout,
                                 RoomPkInfoEntity current, RoomPkInfoEntity target) {
        // Without an attached container, nothing is built or posted.
        if (container == null) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.parseColor("#B3000000"));
        row.addView(side(leftName, leftIcon));
        TextView vs = new TextView(context);
        vs.setText("VS");
        vs.setTextColor(Color.parseColor("#FFD200"));
        vs.setTextSize(24);
        vs.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        row.addView(vs);
        // Without a target room, the right side shows an empty name and a null icon; otherwise the
        // logo URL is built from the room's logo time, its base and the target's room id.
        String rightName = "";
        String rightIcon = null;
        if (target != null && target.getTargetRoom() != null) {
            rightName = StringUtils.nullToEmpty(target.getTargetRoom().getRoomName());
            rightIcon = ImageUrls.roomLogoUrl(target.getTargetRoom().getLogoTime(), target.getTargetRoom().getBase(),
                    target.getRoomId());
        }
        row.addView(side(rightName, rightIcon));
        // Uses hide, so the end of the match overlay never reaches the finish listener.
        show(row, MATCH_SHOW_MILLIS, hide);
    }

    /** Result: win 1, draw 0, else lost; the result animation over our logo and the rank now reached. */
    public void playResult(int win, RoomPkEntity roomPkEntity, PKLevel level, int oriStar,
                           WebpSequenceDrawable drawable, String avatarUrl) {
        if (container == null) {
            return;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setBackgroundColor(Color.parseColor("#B3000000"));
        FrameLayout logo = new FrameLayout(context);
        int size = DensityUtils.dp2px(64);
        ImageView avatar = new ImageView(context);
        // Loads the avatar cropped to a circle at 64 dp.
        GlideManager.loaderCircle(context, avatar, avatarUrl);
        logo.addView(avatar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Without a drawable only the avatar shows; with one, the animation is laid at twice the
        // avatar size (128 dp), centred over it, and started right away.
        if (drawable != null) {
            ImageView result = new ImageView(context);
            result.setImageDrawable(drawable);
            logo.addView(result, new FrameLayout.LayoutParams(size * 2, size * 2, Gravity.CENTER));
            drawable.start();
        }
        column.addView(logo);
        // The rank line is added only when a level is given, with null text shown as empty.
        if (level != null) {
            TextView rank = new TextView(context);
            rank.setTextColor(Color.WHITE);
            rank.setGravity(Gravity.CENTER);
            rank.setText(StringUtils.nullToEmpty(level.getDesc()));
            column.addView(rank);
        }
        // Four seconds later, finish removes the overlay and tells the listener.
        show(column, RESULT_SHOW_MILLIS, finish);
    }

    /** The screen is closing: whatever shows goes, and no finish is told. */
    public void release() {
        // Timers are cancelled before the container is dropped, and the listener is cleared, so
        // nothing fires or reports after the screen closes.
        if (container != null) {
            container.removeCallbacks(finish);
            container.removeCallbacks(hide);
        }
        removeShown();
        container = null;
        onFinishListener = null;
    }

    private View side(String name, String icon) {
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(context);
        int size = DensityUtils.dp2px(48);
        GlideManager.loaderCircle(context, logo, icon);
        side.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(name);
        side.addView(text);
        return side;
    }

    /**
     * Cancelling both timers first makes a new overlay replace the old one together with its
     * timer; e.g. a result arriving during the match cancels hide and only finish remains, firing
     * after 4 s.
     */
    private void show(View view, long millis, Runnable then) {
        container.removeCallbacks(finish);
        container.removeCallbacks(hide);
        removeShown();
        shown = view;
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.postDelayed(then, millis);
    }

    /**
     * Removes the overlay from whatever frame holds it, so this still works after the container
     * reference has changed.
     */
    private void removeShown() {
        if (shown != null && shown.getParent() instanceof FrameLayout) {
            ((FrameLayout) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
