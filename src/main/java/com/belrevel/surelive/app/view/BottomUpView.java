/*
 * Slide-up panel that hosts one fragment at a time, either a ChatFragment or a
 * ConversationFragment, under a title bar. showFragment slides the panel in and, after a 300 ms
 * delay, adds or replaces the fragment in a content frame whose id it switches to a per-type id.
 * hide slides the panel out and, after the animation time, hides the view and removes the fragment
 * only if it is a ChatFragment. Because currentFragment and activity persist across calls, a
 * ConversationFragment survives hiding and is reloaded on the next show, and hide's cleanup
 * depends on activity having been set by an earlier showFragment.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.fragment.ConversationFragment;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;

public class BottomUpView extends FrameLayout implements View.OnClickListener {

    private TextView titleView;
    private FrameLayout contentView;
    /**
     * Null means nothing has been added yet; it is cleared again only when a ChatFragment is
     * removed on hide.
     */
    private Fragment currentFragment;
    private Context context;
    /**
     * Milliseconds used for both slide animations and for the wait before hide finishes its
     * cleanup.
     */
    public static final int ANIM_DURATION = 300;

    private LayoutAnimationController hideAnimation;
    private LayoutAnimationController showAnimation;

    private HideListener hideListener;

    private FragmentTransaction transaction;
    /**
     * Set inside showFragment's delayed runnable; removeChatFragment uses it to reach the fragment
     * manager.
     */
    private FragmentActivity activity;

    public BottomUpView(Context context) {
        super(context);
        init(context);
    }

    public BottomUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as the parent makes the layout's views direct children, and those
        // children are what the layout animations move.
        LayoutInflater.from(this.context).inflate(R.layout.view_bottom_up, this);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.fl_content);
        // Tapping the area outside the panel and tapping the back icon both call hide.
        findViewById(R.id.view_outside).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Only reaches a ConversationFragment that is already current, so calling this before
     * showFragment's delayed step has run does nothing.
     */
    public void setOnItemClickListener(ConversationFragment.OnConversationSelectedListener listener) {
        if (currentFragment instanceof ConversationFragment) {
            ((ConversationFragment) currentFragment).setOnConversationSelectedListener(listener);
        }
    }

    public void showFragment(final FragmentActivity activity, final Fragment fragment, final String title) {
        this.show();
        // The fragment is attached only after a fixed 300 ms, the same as ANIM_DURATION, so the
        // transaction runs once the slide-in time has passed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int contentID = 0;
                BottomUpView.this.activity = activity;
                if(fragment instanceof ChatFragment){
                    contentID = R.id.bottom_up_view_chat_content;
                }else if(fragment instanceof ConversationFragment){
                    contentID = R.id.bottom_up_view_conversation_content;
                }
                // Fragments of any other type are ignored, but the panel has already been shown,
                // empty.
                if(contentID == 0)
                    return;
                if (currentFragment == null) {
                    currentFragment = fragment;
                    titleView.setText(title);
                    // The content frame takes the per-type id, so the add finds its container by
                    // that id. The id stays set, and later replaces use contentView.getId().
                    contentView.setId(contentID);
                    transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.add(contentID,currentFragment);
                    transaction.commitAllowingStateLoss();
                }else {
                    // Only a current ChatFragment is swapped out. While a ConversationFragment is
                    // current, the fragment passed in, of either type, is not installed and the
                    // title stays the same; the existing list is just reloaded.
                    if (currentFragment instanceof ChatFragment) {
                        currentFragment = fragment;
                        titleView.setText(title);
                        transaction = BottomUpView.this.activity.getSupportFragmentManager().beginTransaction();
                        transaction.replace(contentView.getId(),currentFragment);
                        transaction.commitAllowingStateLoss();
                    }
                    getConversationFromFragment();
                }
            }
        } , 300);
    }

    /**
     * Only a ConversationFragment is reloaded. For a ChatFragment or an empty panel this does
     * nothing.
     */
    public void getConversationFromFragment() {
        if (currentFragment == null) return;
        if(currentFragment instanceof ConversationFragment){
            ConversationFragment conf = (ConversationFragment)currentFragment;
            conf.reloadData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_outside:
                this.hide();
                break;
            case R.id.iv_back:
                this.hide();
                break;
        }
    }

    public void show() {
        if (showAnimation == null) {
            // Slides from one own-height below (y factor 1) up to its resting place (0).
            // ORDER_REVERSE starts with the last child. A delay of 1F means each child starts one
            // full 300 ms after the previous one.
            Animation showtranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            showtranslate.setInterpolator(new AccelerateInterpolator());
            showtranslate.setDuration(ANIM_DURATION);
            showAnimation = new LayoutAnimationController(showtranslate);
            showAnimation.setOrder(LayoutAnimationController.ORDER_REVERSE);
            showAnimation.setDelay(1F);
        }
        // The view is made visible before the animation starts so the layout animation has
        // something to run on.
        setVisibility(VISIBLE);
        setLayoutAnimation(showAnimation);
        startLayoutAnimation();
        if (hideListener != null) {
            hideListener.onShow();
        }
    }

    public void hide() {
        if (hideAnimation == null) {
            // The reverse of the show animation: from the resting place (0) down by one own height
            // (1).
            Animation hideTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
            hideTranslate.setInterpolator(new AccelerateInterpolator());
            hideTranslate.setDuration(ANIM_DURATION);
            hideAnimation = new LayoutAnimationController(hideTranslate);
            hideAnimation.setOrder(LayoutAnimationController.ORDER_REVERSE);
            hideAnimation.setDelay(1F);
        }
        setLayoutAnimation(hideAnimation);
        startLayoutAnimation();
        // After ANIM_DURATION the listener is told first, then the view goes GONE and a
        // ChatFragment is removed. A ConversationFragment stays attached for the next show.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(hideListener != null){
                    hideListener.onHide();
                }
                setVisibility(GONE);
                removeChatFragment();
            }
        },ANIM_DURATION);
    }


    /**
     * Needs activity from an earlier showFragment. commitAllowingStateLoss lets the commit go
     * through even after the activity has saved its state, at the risk of the change being lost on
     * restore.
     */
    private void removeChatFragment() {
        if (currentFragment instanceof ChatFragment) {
            titleView.setText("");
            transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(currentFragment);
            transaction.commitAllowingStateLoss();
            currentFragment = null;
        }
    }

    /**
     * Stays true after hide while a ConversationFragment remains attached.
     */
    public boolean hasFragment(){
        return currentFragment != null;
    }

    /**
     * onShow has an empty default, so an implementer only has to provide onHide.
     */
    public interface HideListener{
        void onHide();

        /** The view starts sliding in. */
        default void onShow() {
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null turns notifications
     * off.
     */
    public void setonViewHideListener(HideListener hideListener){
        this.hideListener = hideListener;
    }

}
