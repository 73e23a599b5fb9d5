/*
 * Bottom dialog that hosts guard screens in a child container. It starts on the ranking list when
 * its type argument is 3 and on the guard page otherwise. Child screens are swapped with replace
 * transactions, and setBackButtonVisible keeps the back and tips icons mutually exclusive to match
 * the current screen. The ranking and guard fragments call back through the two implemented
 * listener interfaces to switch screens or close the dialog. Each dismissal reports one event with
 * the room id and a close reason: "1" after apply or upgrade, "2" otherwise. The reason is then
 * cleared.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.mvp.ui.fragment.GuardRankingListFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomGuardFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomGuardTipsFragment;

/**
 * @Note 守护弹框
 */
public class RoomGuardDialogFragment extends AppCompatDialogFragment implements GuardRankingListFragment.UpgradeListener,
        RoomGuardFragment.OnGuardActionListener {

    /**
     * Keys are written by putArguments and read back in initView; the type value uses the literal
     * key "type" instead.
     */
    public static String DIALOG_TAG = "room_guard_dialog_fragment";
    public static String GUARD_USER_ID_KEY = "guard_user_id";
    public static String GUARD_NAME_KEY = "guard_name";

    /**
     * Optional; every call site null-checks it, so the dialog still closes without one.
     */
    private RoomGuardDialogListener listener;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_tips)
    ImageView ivTips;

    /**
     * Assigned in initView, so screen switches only work after the view is created; switchFragment
     * dereferences it without a check, so its callers check it first.
     */
    private FragmentManager childFragmentManager;
    private String userId;
    private RoomGuardFragment guardFragment;
    private GuardRankingListFragment rankingFragment;
    private RoomGuardTipsFragment tipsFragment;
    private String roomId;

    private String guardName;

    /**
     * 3 means the dialog opened directly on the ranking list; the back icon then closes the dialog
     * instead of returning to the guard page.
     */
    private int type;

    /**
     * Empty or null means a plain close, which onDismiss reports as "2".
     */
    private String closeReason;

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; initView reads them
     * back each time the view is built.
     */
    public static RoomGuardDialogFragment newInstance(String userId, String name, int type) {
        RoomGuardDialogFragment fragment = new RoomGuardDialogFragment();
        Bundle arguments = new Bundle();
        putArguments(arguments, userId, name, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so it happens before
        // inflation; the transparent background lets the layout draw its own shape.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        View view = inflater.inflate(R.layout.layout_room_guard, container);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    Unbinder unbinder;

    private static void putArguments(Bundle arguments, String userId, String name, int type) {
        arguments.putString(GUARD_USER_ID_KEY, userId);
        arguments.putString(GUARD_NAME_KEY, name);
        arguments.putInt("type", type);
    }

    /**
     * Updates both the Bundle and the fields. Code that reads the fields, such as onGuardListClick
     * building the ranking list, sees the new values at once. Child fragments that already exist
     * keep the values they were created with.
     */
    public void updateArguments(String userId, String name, int type) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            putArguments(arguments, userId, name, type);
        }
        this.userId = userId;
        this.guardName = name;
        this.type = type;
    }

    /**
     * Arguments, when present, overwrite the fields; without arguments the fields keep whatever
     * updateArguments or an earlier view stored.
     */
    private void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(GUARD_USER_ID_KEY);
            guardName = arguments.getString(GUARD_NAME_KEY);
            type = arguments.getInt("type");
        }
        childFragmentManager = getChildFragmentManager();
        if (type == 3) {
            // The ranking fragment is built once and reused if the view is created again.
            if (rankingFragment == null) {
                rankingFragment = GuardRankingListFragment.newInstance(userId);
                rankingFragment.setUpgradeListener(this);
            }
            if (childFragmentManager != null) {
                switchFragment(rankingFragment);
            }
            setBackButtonVisible(true);
        } else {
            if (guardFragment == null) {
                guardFragment = RoomGuardFragment.newInstance(userId, guardName);
                guardFragment.setListener(this);
            }
            // The isAdded check prevents adding the same instance twice on view recreation.
            // executePendingTransactions applies the add before returning, so the guard page is
            // attached when initView ends. commitAllowingStateLoss lets this run after state is
            // saved, but such a transaction is not restored.
            if (!guardFragment.isAdded()) {
                childFragmentManager.beginTransaction()
                        .add(R.id.fl_content, guardFragment, "room_guard_fragment")
                        .commitAllowingStateLoss();
                childFragmentManager.executePendingTransactions();
            }
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.iv_tips})
    public void onViewClick(View view) {
        // The title closes the dialog. Back either closes it (type 3) or returns to the guard
        // page. Tips builds a new tips screen each time, based on whether the guard page reports a
        // guardian.
        switch (view.getId()) {
            case R.id.tv_title:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_back:
                if (type == 3) {
                    dismiss();
                    return;
                }
                // Whichever of the ranking or tips screens is visible sends the user back to the
                // guard page and restores the tips icon.
                if (rankingFragment != null && rankingFragment.isVisible() && childFragmentManager != null) {
                    switchFragment(guardFragment);
                    setBackButtonVisible(false);
                }
                if (tipsFragment != null && tipsFragment.isVisible() && childFragmentManager != null) {
                    switchFragment(guardFragment);
                    setBackButtonVisible(false);
                }

                break;
            case R.id.iv_tips:
                tipsFragment = RoomGuardTipsFragment.newInstance(guardFragment.isGuardian());
                if (childFragmentManager != null) {
                    switchFragment(tipsFragment);
                }
                setBackButtonVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * true shows back and hides tips; false does the reverse. Null checks cover calls made before
     * ButterKnife has bound the views.
     */
    private void setBackButtonVisible(boolean backVisible) {
        if (ivBack != null) {
            ivBack.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
        if (ivTips != null) {
            ivTips.setVisibility(backVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height of 528dp converted to pixels, shown full width at the bottom with the
            // shared dialog animation.
            lp.height = DensityUtils.dp2px(528);
            window.setWindowAnimations(R.style.dialog_fragment_animation);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the activity behind to 30% whenever the dialog starts.
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
        }
    }


    @Override
    public void onGuardListClick() {
        Logger.e("啦啦啦啦");
        if (rankingFragment == null) {
            rankingFragment = GuardRankingListFragment.newInstance(userId);
            rankingFragment.setUpgradeListener(this);
        }
        if (childFragmentManager != null) {
            switchFragment(rankingFragment);
        }
        setBackButtonVisible(true);
    }

    /**
     * replace removes whatever occupies fl_content, so one child screen shows at a time; there is
     * no back stack entry, so the system back key does not step between screens.
     */
    private void switchFragment(Fragment fragment) {
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onApplyClick() {
        // Marks this close as reason "1" before notifyAndDismiss triggers onDismiss.
        closeReason = "1";
        notifyAndDismiss();
    }

    @Override
    public void onTaskNavigate() {
        // Uses the other listener callback and leaves closeReason empty, so this close is reported
        // as "2".
        if (listener != null) {
            listener.onGuardClosed();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds once; nulling the field keeps a second onDestroy from unbinding again.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onUpgrade() {
        closeReason = "1";
        notifyAndDismiss();
    }

    private void notifyAndDismiss() {
        if (listener != null) {
            listener.onGuardDismissed();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // For example, after onUpgrade closeReason is "1" and "1" is sent. After a tap on the
        // title it is empty and "2" is sent. It is then reset so the next dismissal starts as a
        // plain close.
        EventReporter.reportEvent0008_0001(roomId, TextUtils.isEmpty(closeReason) ? "2" : closeReason);
        // 默认直接关闭
        closeReason = "";
    }

    /**
     * Used only in the dismissal event; if never set, that event receives null.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public interface RoomGuardDialogListener {
        void onGuardDismissed();

        void onGuardClosed();
    }

    public void setListener(RoomGuardDialogListener listener) {
        this.listener = listener;
    }
}
