/*
 * Shows a list of strings one at a time in a ViewFlipper, moving to the next one with a repeating
 * task posted by postDelayed. readAttributes turns styled attributes into text styling and flipper
 * animation resources, builds the flipper with a click handler, and posts the first task. setDatas
 * and setDrawableItems fill the flipper with one child per string; setDrawableItems also wraps
 * each TextView in a LinearLayout and adds a compound drawable. Each ScrollTask run refreshes the
 * shown item, loads the animations, shows the next child and posts itself again. The running and
 * detached flags gate that loop, and a click reports the shown string and its index.
 */
package com.belrevel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belrevel.common_base.R;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ItemClickListener;
import com.belrevel.surelive.StringUtils;

import java.util.List;

/**
 * 滚动文字的自定义View
 */
public class TextBannerView1 extends RelativeLayout {
    /**
     * 水平垂直向左靠齐
     */
    private static final int GRAVITY_START = 0;
    /**
     * 水平垂直向中靠齐
     */
    private static final int GRAVITY_CENTER = 1;
    /**
     * 水平垂直向右靠齐
     */
    private static final int GRAVITY_END = 2;

    /**
     * 文案由下向上动画
     */
    private static final int DIRECTION_BOTTOM = 0;
    /**
     * 文案由上向下动画
     */
    private static final int DIRECTION_TOP = 1;
    /**
     * 文案由右向左动画
     */
    private static final int DIRECTION_RIGHT = 2;
    /**
     * 文案由左向右动画
     */
    private static final int DIRECTION_LEFT = 3;

    /**
     * 设置文字中划线
     */
    private static final int FLAGS_NONE = 0;
    /**
     * 设置文字下划线
     */
    private static final int FLAGS_PAINT = 1;

    /**
     * 正常字体样式
     */
    private static final int TYPEFACE_NORMAL = 0;
    /**
     * 加粗字体样式
     */
    private static final int TYPEFACE_BOLD = 1;
    /**
     * 倾斜字体样式
     */
    private static final int TYPEFACE_ITALIC = 2;
    /**
     * 加粗倾斜字体样式
     */
    private static final int TYPEFACE_BOLD_ITALIC = 3;

    /**
     * Strings being shown, stored by reference. Item views and the click handler read it by the
     * flipper's displayed child index.
     */
    private List<String> datas;

    /**
     * Rest time in ms: the first run waits this long, and each later run waits this plus
     * animDuration.
     */
    private int interval = 3000;

    /**
     * running is true from startScrolling until stopScrolling; detached makes startScrolling
     * refuse while the view is off-window.
     */
    private boolean running, detached;

    /**
     * Passed to setSingleLine for each item; false unless the attribute says otherwise.
     */
    private boolean singleLine = false;

    private int textColor = 0xFF000000;

    /**
     * Kept in sp for setTextSize(float); readAttributes converts the attribute's pixel value.
     */
    private int textSize = 16;

    /**
     * Null until setItemOnClickListener is called; clicks are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    private boolean hasDirection = false;

    private int direction = DIRECTION_BOTTOM;

    /**
     * Flipper in and out animation resources, replaced in readAttributes according to the
     * direction attribute.
     */
    @AnimRes
    private int inAnim = R.anim.anim_right_in;

    @AnimRes
    private int outAnim = R.anim.anim_left_out;

    private boolean hasAnimDuration = false;

    /**
     * Milliseconds forced onto both flipper animations and added to interval between runs.
     */
    private int animDuration = 1500;

    /**
     * Raw attribute value until readAttributes turns it into a Paint flag mask; -1 means the
     * attribute is absent.
     */
    private int flags = -1;

    private int typeface = TYPEFACE_NORMAL;

    private ViewFlipper flipper;

    /**
     * A single instance, so removeCallbacks can remove the posted task.
     */
    private ScrollTask scrollTask = new ScrollTask();

    public TextBannerView1(Context context) {
        this(context, null);
    }

    public TextBannerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Also builds the flipper, posts the first task and sets the click handler, so it must run
     * exactly once per instance, from a constructor.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray params = context.obtainStyledAttributes(
                attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0);

        interval = params.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
        singleLine = params.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
        textColor = params.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);
        if (params.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
            // Pixels back to sp; for example 45px at scaledDensity 3.0 gives 15.
            textSize = (int) params.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize);
            textSize = Math.round(textSize / context.getResources().getDisplayMetrics().scaledDensity);
        }
        // Values outside 0 to 2 keep the default gravity, left and vertically centred.
        switch (params.getInt(R.styleable.TextBannerViewStyle_setGravity, GRAVITY_START)) {
            case GRAVITY_START:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_END:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            default:
                break;
        }

        hasAnimDuration = params.hasValue(R.styleable.TextBannerViewStyle_setAnimDuration);
        animDuration = params.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);

        hasDirection = params.hasValue(R.styleable.TextBannerViewStyle_setDirection);
        direction = params.getInt(R.styleable.TextBannerViewStyle_setDirection, direction);
        // With no attribute, or an unknown value, the pair stays right-in and left-out.
        if (hasDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM:
                    inAnim = R.anim.anim_bottom_in;
                    outAnim = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP:
                    inAnim = R.anim.anim_top_in;
                    outAnim = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT:
                    inAnim = R.anim.anim_right_in;
                    outAnim = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT:
                    inAnim = R.anim.anim_left_in;
                    outAnim = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnim = R.anim.anim_right_in;
            outAnim = R.anim.anim_left_out;
        }

        // 0 gives strike-through and 1 gives underline, each with anti-aliasing; -1 or any other
        // value gives anti-aliasing only.
        flags = params.getInt(R.styleable.TextBannerViewStyle_setFlags, flags);
        switch (flags) {
            case FLAGS_NONE:
                flags = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
                break;
            case FLAGS_PAINT:
                flags = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        // Values 0 to 3 map to the Typeface styles; any other value passes through unchanged.
        typeface = params.getInt(R.styleable.TextBannerViewStyle_setTypeface, typeface);
        switch (typeface) {
            case TYPEFACE_NORMAL:
                typeface = Typeface.NORMAL;
                break;
            case TYPEFACE_BOLD:
                typeface = Typeface.BOLD;
                break;
            case TYPEFACE_ITALIC:
                typeface = Typeface.ITALIC;
                break;
            case TYPEFACE_BOLD_ITALIC:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        params.recycle();

        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(flipper);
        // Posted before any data exists. If datas is null or holds one item when the task runs,
        // scrolling stops, and only startScrolling or reattaching to a window starts it again,
        // because neither setter calls it.
        startScrolling();
        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = flipper.getDisplayedChild();
                // The index check covers a flipper that holds more children than datas has
                // entries, since the list and the views are replaced separately.
                if (itemClickListener != null && datas != null && index < datas.size()) {
                    String text = datas.get(index);
                    itemClickListener.onItemClick(text, index);
                }

            }
        });
    }

    /**
     * Removing the waiting post is enough to halt the loop, because only ScrollTask and
     * startScrolling post the task.
     */
    public void stopScrolling() {
        if (running) {
            removeCallbacks(scrollTask);
            running = false;
        }
    }

    /**
     * Ignored while already running or while detached, so repeated calls cannot stack posts.
     */
    public void startScrolling() {
        if (!running && !detached) {
            running = true;
            postDelayed(scrollTask, interval);
        }
    }

    /**
     * Loads new Animation objects and replaces their XML duration with animDuration before each
     * flip.
     */
    private void applyAnimations(@AnimRes int in, @AnimRes int out) {

        Animation animation = AnimationUtils.loadAnimation(getContext(), in);
        animation.setDuration(animDuration);
        flipper.setInAnimation(animation);

        Animation animation1 = AnimationUtils.loadAnimation(getContext(), out);
        animation1.setDuration(animDuration);
        flipper.setOutAnimation(animation1);
    }

    /**
     * Null is ignored. Children are rebuilt when the size changes or the new list has exactly one
     * entry. A list of the same size with two or more entries only replaces the data, and
     * ScrollTask refreshes each item's text when that item comes up. Scrolling is not started
     * here.
     */
    public void setDatas(List<String> datas) {
        if (datas == null) {
            return;
        }

        boolean isChanged = this.datas == null || this.datas.size() != datas.size();
        if (datas.size() == 1) {
            isChanged = true;
        }
        this.datas = datas;
        if (isChanged && StringUtils.isListNotEmpty(this.datas)) {
            flipper.removeAllViews();
            for (int i = 0; i < this.datas.size(); i++) {
                TextView textView = new TextView(getContext());
                configureItem(textView, i);
                flipper.addView(textView, i);
            }
        }
    }

    /**
     * Always rebuilds when the list has entries. Each TextView sits in a horizontal wrap-content
     * LinearLayout whose gravity comes from the banner's gravity field. The drawable goes on the
     * side named by the gravity argument, which hides the field of the same name; any value other
     * than LEFT, TOP, RIGHT or BOTTOM attaches no drawable. The same Drawable object is placed on
     * every item.
     */
    public void setDrawableItems(List<String> datas, Drawable drawable, int drawableSizeDp, int gravity) {
        this.datas = datas;
        if (StringUtils.isListEmpty(this.datas)) {
            return;
        }
        flipper.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            TextView textView = new TextView(getContext());
            configureItem(textView, i);
            textView.setCompoundDrawablePadding(8);
            // dp to px, rounded to nearest: 15dp at density 1.5 gives (int)(22.5 + 0.5) = 23.
            int drawableSize = (int) (drawableSizeDp * getResources().getDisplayMetrics().density + 0.5f);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            if (gravity == Gravity.LEFT) {
                textView.setCompoundDrawables(drawable, null, null, null);

            } else if (gravity == Gravity.TOP) {
                textView.setCompoundDrawables(null, drawable, null, null);
            } else if (gravity == Gravity.RIGHT) {
                textView.setCompoundDrawables(null, null, drawable, null);

            } else if (gravity == Gravity.BOTTOM) {
                textView.setCompoundDrawables(null, null, null, drawable);
            }
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(this.gravity);
            linearLayout.addView(textView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            flipper.addView(linearLayout, i);

        }
    }


    /**
     * Sets the text from datas at position and applies the attribute styling. ScrollTask calls it
     * again on the shown child before every flip, so it must handle a view that was already
     * configured.
     */
    private void configureItem(TextView textView, int position) {
        textView.setText(datas.get(position));
        textView.setSingleLine(singleLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(gravity);
        // setFlags replaces every paint flag with the mask chosen in readAttributes.
        textView.getPaint().setFlags(flags);
        textView.setTypeface(null, typeface);

    }

    /**
     * On a click, the listener receives the shown string and its index.
     */
    public void setItemOnClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Marks the view detached before stopping, so startScrolling is refused until the view is
     * reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stopScrolling();
    }

    /**
     * Clears detached and resumes; the next flip comes interval ms later if datas has at least two
     * items.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        startScrolling();
    }

    class ScrollTask implements Runnable {
        private ScrollTask() {}

        @Override
        public void run() {
            // Each run makes one flip, and showNext wraps from the last child to the first. With
            // fewer than two items, or after stopScrolling, the loop ends.
            if (running && datas != null && datas.size() > 1) {
                // The shown child is a TextView from setDatas, or a LinearLayout wrapper from
                // setDrawableItems whose first child is the TextView.
                View current = flipper.getCurrentView();
                TextView textView = (TextView) (current instanceof LinearLayout
                        ? ((LinearLayout) current).getChildAt(0) : current);
                configureItem(textView, flipper.getDisplayedChild());
                applyAnimations(inAnim, outAnim);
                flipper.showNext();
                // The delay counts from the start of the flip, so with the defaults a new item
                // appears every 4500 ms: 1500 of animation plus 3000 at rest.
                postDelayed(this, interval + animDuration);
            } else {
                // Clears running, so a later startScrolling can post again.
                stopScrolling();
            }
        }
    }

}
