/*
 * Builds the banner view once and reuses it. setHatInfo fills the hat image and text; then show
 * adds the banner at the parent's centre and plays a scale-in followed by a delayed fade. The
 * banner is removed when the fade ends. setHatInfo must run before show, or the banner shows
 * whatever it last held.
 */
package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

/**
 * The grab-hat win over the public screen: the hat and the winning pair's names pop up, stay a moment and fade
 * out, then the banner removes itself.
 */
public class GrabHatAnimator {
    /**
     * Time between the end of the scale-in and the start of the fade; in all, the banner stays
     * about 300 + 2500 + 400 = 3200 ms.
     */
    private static final long SHOW_MILLIS = 2500;
    private final RelativeLayout parent;
    private final LinearLayout banner;
    private final ImageView hatView;
    private final TextView textView;

    public GrabHatAnimator(Context context, RelativeLayout parent) {
        this.parent = parent;
        banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.parseColor("#CC2B1B4A"));
        // 64 dp; for example, 192 px at density 3.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        hatView = new ImageView(context);
        banner.addView(hatView, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        banner.addView(textView);
    }

    /**
     * @param type 0 grabbed, 1 upgraded
     */
    public void setHatInfo(UserBaseVo user, UserBaseVo cpUser, GrabHatConfig hat, int type, boolean withCp) {
        // A null user gives an empty name. The partner's name is added only when withCp is set and
        // cpUser is present; for example, "A & B".
        StringBuilder names = new StringBuilder(user == null ? "" : StringUtils.nullToEmpty(user.getNickName()));
        if (withCp && cpUser != null) {
            names.append(" & ").append(StringUtils.nullToEmpty(cpUser.getNickName()));
        }
        // hat is dereferenced, so it must not be null. Any type other than 1 reads as grabbed; for
        // example, type 1 with level 3 gives "A & B 升级为 3级" plus the hat's name.
        textView.setText(names + (type == 1 ? " 升级为 " : " 抢到了 ") + hat.getLevelId() + "级" + hat.getName());
        GlideManager.loader(hatView.getContext(), hatView, ImageUrls.hatUrl(hat.getHatId(), 3));
    }

    public void show() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(banner, params);
        AnimatorSet in = new AnimatorSet();
        in.playTogether(ObjectAnimator.ofFloat(banner, "scaleX", 0.3f, 1f),
                ObjectAnimator.ofFloat(banner, "scaleY", 0.3f, 1f));
        in.setDuration(300);
        ObjectAnimator out = ObjectAnimator.ofFloat(banner, "alpha", 1f, 0f);
        out.setStartDelay(SHOW_MILLIS);
        out.setDuration(400);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(banner);
            }
        });
        AnimatorSet all = new AnimatorSet();
        // Sequential play makes the fade's start delay count from the end of the scale-in, not
        // from show.
        all.playSequentially(in, out);
        all.start();
    }
}
