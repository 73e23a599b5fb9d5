/*
 * Shows a user's guard relationship inside a live room: a header with both avatars, intimacy,
 * level and progress, a seven-day sign-in strip, a list of intimacy tasks and, for non-guardians,
 * a ranking summary. initView wires adapters and click handling, then loadData asks the presenter
 * to check guardian status. Results come back through the RoomGuardContract.RoomGuardView
 * callbacks, which store state such as signDays, signedToday, tasks, intimacy and reduction in
 * fields that later callbacks and click handlers read. Because of this, showGuardianLevel with
 * hasNext false has to run before the next-level call and before showTasks for the cached level
 * values and reduction to be current. Taps on sign days, the last-day gift and tasks become
 * presenter requests, and several result callbacks reload everything through loadData.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomGuardContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.app.widget.CircleImageView;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.RoomGuardPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.GuardSignAdapter;
import com.belrevel.surelive.mvp.ui.adapter.GuardTaskAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 守护
 */
public class RoomGuardFragment extends BaseFragment implements View.OnClickListener, RoomGuardContract.RoomGuardView {
    /**
     * 页面的TAG
     */
    public static final String FRAGMENT_TAG = "room_guard_fragment";
    /**
     * Bundle key for the id of the user whose guard data is shown; initView reads it back and
     * stops all setup when the value is empty.
     */
    public static final String ARG_USER_ID = "guard_user_id";
    /**
     * Bundle key for the guardian display name; when it is absent, updateHeader falls back to a
     * default string resource.
     */
    public static String ARG_GUARD_NAME = "guard_name";

    /**
     * 直达任务的类型
     */
    private static final String TYPE_NAVIGATE = "2";
    /**
     * Zero-based index of the seventh sign-in entry: the grid gets entries 0 to 5 and this entry
     * goes to the separate last-day view. It is also the signDays value at which the last-day gift
     * can be claimed.
     */
    private static final int LAST_SIGN_DAY = 6;
    /**
     * signDays value meaning all seven days are signed; showSignTasks then shows the received mark
     * and drops the last-day click listener.
     */
    private static final int FULL_SIGN_DAYS = 7;

    /**
     * Columns of the sign-in grid, so its six entries form two rows of three.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Views injected by Butter Knife from the layout returned by getLayoutId.
     */
    @BindView(R.id.rv_guard_sign)
    RecyclerView rvGuardSign;
    @BindView(R.id.v_guard_room)
    View vGuardRoom;
    @BindView(R.id.iv_left_avatar)
    ImageView ivLeftAvatar;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.iv_right_avatar)
    ImageView ivRightAvatar;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_intimate_value)
    TextView tvIntimateValue;
    @BindView(R.id.tv_intimate_percent)
    TextView tvIntimatePercent;
    @BindView(R.id.tv_guard_progress)
    TextView tvGuardProgress;
    @BindView(R.id.tv_guard_next_level)
    TextView tvGuardNextLevel;
    @BindView(R.id.progress_guard)
    ProgressBar guardProgressBar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_guardian_name)
    TextView tvGuardianName;
    @BindView(R.id.iv_guard_medal)
    ImageView ivMedal;
    @BindView(R.id.v_guard_sign)
    View vGuardSign;
    @BindView(R.id.tv_intimate_task_desc)
    TextView tvIntimateTaskDesc;
    @BindView(R.id.rv_guard_task)
    RecyclerView rvGuardTask;
    @BindView(R.id.v_guard_task)
    View vGuardTask;
    @BindView(R.id.tv_intimate_interactive)
    TextView tvIntimateInteractive;
    @BindView(R.id.v_guard_list)
    View vGuardList;
    @BindView(R.id.tv_guard_desc)
    TextView tvGuardDesc;
    @BindView(R.id.iv_one)
    CircleImageView ivOne;
    @BindView(R.id.iv_two)
    CircleImageView ivTwo;
    @BindView(R.id.iv_three)
    CircleImageView ivThree;
    @BindView(R.id.iv_guard_next)
    ImageView ivGuardNext;
    @BindView(R.id.v_un_guard_room)
    View vUnGuardRoom;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_guard_days)
    TextView tvGuardDays;
    @BindView(R.id.tv_sign_last_day)
    TextView tvSignLastDay;
    @BindView(R.id.ll_sign_last)
    View llSignLast;
    @BindView(R.id.iv_sign_last_gift)
    ImageView ivSignLastGift;
    @BindView(R.id.iv_last_gift_received)
    ImageView ivLastGiftReceived;
    @BindView(R.id.tv_last_gift_name)
    TextView tvLastGiftName;


    /**
     * Sign-in grid adapter, given up to six entries together with signDays by showSignTasks.
     */
    private GuardSignAdapter signAdapter;
    /**
     * Task list adapter; setTasks combines task configs with the user's progress list, and the
     * adapter reports its completed count back through a listener.
     */
    private GuardTaskAdapter taskAdapter;
    /**
     * Id of the guarded user from the arguments; sent with the presenter requests and compared
     * with the session user to pick the self or other ranking texts.
     */
    private String guardUserId;
    /**
     * Whether the current user guards this user, as reported by the last showGuardianInfo call.
     */
    private boolean guardian;
    /**
     * Asset manager of the host context, captured in initView and handed to the background decode
     * in loadAssetWebp.
     */
    private AssetManager assets;
    /**
     * 用户任务
     */
    private List<GuardianProto.GuardTaskItem> tasks = new ArrayList<>();
    /**
     * 已连续签到天数
     */
    private int signDays = 0;
    /**
     * User ids behind the left and right avatars, set when their data arrives; an avatar tap opens
     * a profile only when its id is non-empty.
     */
    private String leftUserId;
    private String rightUserId;
    /**
     * 视图事件监听
     */
    private OnGuardActionListener listener;
    /**
     * Full guardian response, kept for the percent and day counters shown in updateHeader.
     */
    private GuardianProto.GuardianInfo roomInfo;
    /**
     * The user's own ranking entry from the guardian response, supplying the left avatar, intimacy
     * and level.
     */
    private GuardianProto.GuardRankingItem guardianInfo;
    /**
     * Cached intimacy, used as the numerator of the level progress bar.
     */
    private long intimacy;
    /**
     * Level number and exp of the current level, stored by the hasNext false branch of
     * showGuardianLevel and reused when no next level exists.
     */
    private int levelNumber;
    private int levelExp;
    /**
     * Whether today's sign-in is done; it decides which sign-in taps send a request and which
     * toast appears.
     */
    private boolean signedToday;
    /**
     * Gift id parsed from the award string of the last sign-in day.
     */
    private String lastGiftId;
    /**
     * 减免数值
     */
    private int reduction;
    /**
     * Number of task configs last shown; the total in the completed-task text.
     */
    private int taskCount;
    /**
     * Resource version from the session, appended as a v query parameter to the last-day gift
     * image URL.
     */
    private String avatarVersion;
    /**
     * Gift count text parsed from the award string, displayed after the gift name.
     */
    private String lastGiftCount;
    /**
     * Guardian display name from the arguments.
     */
    private String guardName;

    /**
     * Puts both values into the arguments, so they are kept with the fragment's state and read
     * back in initView.
     */
    public static RoomGuardFragment newInstance(String guardUserId, String guardName) {
        RoomGuardFragment fragment = new RoomGuardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, guardUserId);
        args.putString(ARG_GUARD_NAME, guardName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_guard;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            guardUserId = bundle.getString(ARG_USER_ID);
            guardName = bundle.getString(ARG_GUARD_NAME);
        }

        // With no guard user id the method returns before any adapter or listener is set up.
        if (TextUtils.isEmpty(guardUserId)) {
            return;
        }

        // Captured here for the asset decode done in loadAssetWebp.
        assets = getHostContext().getAssets();

        // Last-day taps are handled in onClick; showSignTasks removes this listener once all seven
        // days are signed.
        llSignLast.setOnClickListener(this);

        signAdapter = new GuardSignAdapter();
        rvGuardSign.setLayoutManager(new GridLayoutManager(getHostContext(), SPAN_COUNT));
        rvGuardSign.setAdapter(signAdapter);
        signAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view == null) {
                    return;
                }

                // Position is zero-based and signDays counts finished days. Signed today with
                // signDays 3: position 3 gives 4 > 3, so the txt_guard_sign_next_tips toast shows
                // and nothing is sent.
                if (signedToday) {
                    if ((position + 1 > signDays)) {
                        ToastUtil.show(view.getContext().getString(R.string.txt_guard_sign_next_tips));
                        return;
                    }
                } else if (position > signDays) {
                    ToastUtil.show(view.getContext().getString(R.string.txt_guard_sign_over_tips));
                    return;
                }

                // Only the entry equal to signDays sends a request; earlier entries fall through
                // with no action.
                if (position == signDays) {
                    ((RoomGuardPresenter) presenter).removeGuardian(guardUserId);
                }
            }
        });

        // Read once here and used when the last-day gift image URL is built.
        avatarVersion = UserSession.getString(AppConstants3.KEY_RES_VERSION);

        taskAdapter = new GuardTaskAdapter();
        rvGuardTask.setLayoutManager(new CustomManager(getHostContext()));
        rvGuardTask.setAdapter(taskAdapter);

        // The listener's parameter shadows the field of the same name, so the text pairs the
        // adapter's completed count with the field's total.
        taskAdapter.setOnCompletedCountListener(new GuardTaskAdapter.OnCompletedCountListener() {
            @Override
            public void onCompletedCount(int taskCount) {
                if (isContextInvalid(getHostContext())) {
                    return;
                }

                tvIntimateInteractive.setText(getHostContext().getString(R.string.txt_guard_intimate_interactive, taskCount, RoomGuardFragment.this.taskCount));
            }
        });

        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuardianTask guardianTask = taskAdapter.getItem(position);
                if (guardianTask == null) {
                    return;
                }

                // -3 marks a task config with no matching progress entry; it fails all three
                // branches below whenever targetCount is 0 or more, so such taps do nothing.
                int status = -3;
                int targetCount = 0;
                String type = "";
                // target is comma separated: the first element is the task type and the third is
                // the count to reach, so "2,x,5" gives type "2" and targetCount 5.
                String target = guardianTask.getTarget();
                if (!TextUtils.isEmpty(target)) {
                    String[] targets = target.split(",");
                    String targetStr = ListUtils.getElement(targets, 2);
                    type = ListUtils.getFirst(targets);
                    if (!TextUtils.isEmpty(targetStr)) {
                        targetCount = Integer.valueOf(targetStr);
                    }
                }

                // Progress is looked up by id in the list stored by showGuardianInfo, and its
                // reachNum serves as the status.
                for (GuardianProto.GuardTaskItem taskItem : tasks) {
                    if (taskItem != null && TextUtils.equals(taskItem.getId(), guardianTask.getId())) {
                        status = taskItem.getReachNum();
                        break;
                    }
                }

                // A status of -2 sends addGuardian with the task id.
                if (status == -2) {
                    if (presenter != null) {
                        ((RoomGuardPresenter) presenter).addGuardian(guardUserId, guardianTask.getId());
                    }
                } else if (status >= 0 && status < targetCount) {
                    if (!TextUtils.isEmpty(type) && TextUtils.equals(type, TYPE_NAVIGATE)) {
                        //直达任务
                        if (listener != null) {
                            listener.onTaskNavigate();
                        }
                    } else {
                        if (getParentFragment() instanceof RoomGuardDialogFragment) {
                            ((RoomGuardDialogFragment) getParentFragment()).dismissAllowingStateLoss();
                        }
                    }
                } else if (status >= targetCount) {
                    if (presenter != null) {
                        ((RoomGuardPresenter) presenter).updateGuardianLevel(guardUserId, guardianTask.getId(), StringUtils.toInt(guardianTask.getAward()));
                    }
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // Delegates to createPresenter, which is protected and so can be overridden.
        return createPresenter();
    }

    @Override
    public void loadData() {
        // Starts the load chain with a guardian check; reloadGuardInfo and onTaskAward call this
        // as well to refresh everything.
        if (presenter != null) {
            ((RoomGuardPresenter) presenter).checkGuardian(guardUserId);
        }
    }

    /**
     * 请求用户守护信息
     */
    private void requestGuardInfo() {
        // Requests the task configs; called after a successful sign-in.
        if (presenter != null) {
            ((RoomGuardPresenter) presenter).loadGuardianTasks();
        }
    }

    protected RoomGuardPresenter createPresenter() {
        return new RoomGuardPresenter(this);
    }

    @OnClick({R.id.iv_left_avatar, R.id.iv_right_avatar, R.id.tv_guard_upgrade, R.id.v_guard_list, R.id.tv_apply_guard})
    public void onViewClick(View view) {
        // Avatar taps open the profile of the stored user id; the upgrade and apply buttons share
        // one listener call, and the ranking area forwards to onGuardListClick. Each listener call
        // is skipped when no listener is set.
        switch (view.getId()) {
            case R.id.iv_left_avatar:
                if (isContextInvalid(getActivity())) {
                    return;
                }

                if (!TextUtils.isEmpty(leftUserId)) {
                    UserInfoActivity.start2(getActivity(), leftUserId, 6);
                }
                break;
            case R.id.iv_right_avatar:
                if (isContextInvalid(getActivity())) {
                    return;
                }

                if (!TextUtils.isEmpty(rightUserId)) {
                    UserInfoActivity.start2(getActivity(), rightUserId, 6);
                }
                break;
            case R.id.tv_guard_upgrade:
            case R.id.tv_apply_guard:
                if (listener != null) {
                    listener.onApplyClick();
                }
                break;
            case R.id.v_guard_list:
                if (listener != null) {
                    listener.onGuardListClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setListener(OnGuardActionListener listener) {
        this.listener = listener;
    }

    /**
     * False until showGuardianInfo has run with a guardian response.
     */
    public boolean isGuardian() {
        return guardian;
    }

    @Override
    public void showGuardianInfo(GuardianProto.GuardianInfo guardianInfo) {
        if (guardianInfo == null) {
            return;
        }

        // For non-guardians nothing else is stored here and the header is not updated.
        guardian = guardianInfo.getIsGuardian();
        if (guardian) {
            //用户是了守护
            this.roomInfo = guardianInfo;
            signDays = guardianInfo.getSignDays();
            this.guardianInfo = guardianInfo.getInfo();
            // Replaces the progress list that the task adapter and task taps read.
            tasks = guardianInfo.getTasksList();
            signedToday = guardianInfo.getSigned();
            updateHeader();
        }
    }

    @Override
    public void showGuardianList(GuardianProto.GuardianListResponse response) {
        if (response == null || isContextInvalid(getHostContext())) {
            return;
        }

        updateRankView(response, getHostContext().getResources());
    }

    /**
     * 更新头部
     */
    private void updateHeader() {
        if (isContextInvalid(getHostContext())) {
            return;
        }

        Resources resources = getHostContext().getResources();
        // The guardian header is made visible on every update.
        vGuardRoom.setVisibility(View.VISIBLE);

        if (guardianInfo != null) {
            if (guardianInfo.getBase() != null) {
                GlideManager.loaderCircle(getActivity(), ivLeftAvatar, ImageUrls.resolveLogoUrl(guardianInfo.getBase()));
                leftUserId = guardianInfo.getBase().getUserId();
                tvLeftName.setText(StringUtils.formatName(guardianInfo.getBase().getNickName()));
            }
            // Cached for the progress bar computed in showGuardianLevel.
            intimacy = guardianInfo.getIntimacy();
            tvIntimateValue.setText(String.valueOf(intimacy));

            int level = guardianInfo.getLevel();
            tvLevel.setText(String.valueOf(level));
            tvGuardianName.setText(TextUtils.isEmpty(guardName) ? resources.getString(R.string.txt_guard_default_guardian_name) : StringUtils.formatName(guardName));

            // Asks for the current level's data with hasNext false, which fills reduction, the
            // medal and the cached level values.
            if (presenter != null) {
                //默认一进来查询守护者等级信息
                ((RoomGuardPresenter) presenter).loadGuardianLevel(false, level);
            }
        }

        if (roomInfo != null) {
            String percent = roomInfo.getOverPercent();
            if (!TextUtils.isEmpty(percent)) {
                // The highlight assumes the percent starts at index 3 of the formatted text; with
                // percent "85" the span covers 3 to 5.
                tvIntimatePercent.setText(highlightRange(resources.getString(R.string.txt_guard_intimate_percent, percent), 3, percent.length() + 3));
            }

            tvGuardDays.setText(resources.getString(R.string.txt_guard_days, roomInfo.getGuardedDays()));
            tvValidDate.setText(resources.getString(R.string.txt_guard_remaining_days, roomInfo.getExpireDays()));
        }
    }

    /**
     * 高亮指定区域
     */
    private CharSequence highlightRange(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // Colors from start inclusive to end exclusive; start and end have to lie within text, or
        // setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5d7e")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void showGuardedUser(UserBaseVo userBaseVo) {
        // Fills the right side of the header with the guarded user.
        GlideManager.loaderCircle(getActivity(), ivRightAvatar, ImageUrls.resolveLogoUrl(userBaseVo));
        rightUserId = userBaseVo.getUserId();
        tvRightName.setText(StringUtils.formatName(userBaseVo.getNickName()));
    }

    @Override
    public void onSignSuccess() {
        if (isContextInvalid(getActivity())) {
            return;
        }

        // State is updated locally before the reload so the grid logic treats today's entry as
        // done at once, e.g. signDays 2 becomes 3.
        signedToday = true;
        ++signDays;
        requestGuardInfo();
        ToastUtil.show(getActivity().getResources().getString(R.string.txt_guard_sign_success));
    }

    @Override
    public void reloadGuardInfo() {
        // Repeats the initial guardian check.
        loadData();
    }

    @Override
    public void onTaskAward(int reward) {
        if (isContextInvalid(getHostContext())) {
            return;
        }

        // Refreshes all guardian data, then toasts the reward formatted into
        // txt_guard_task_award_tip.
        loadData();
        ToastUtil.show(formatString(getHostContext().getResources(), R.string.txt_guard_task_award_tip, reward));
    }

    @Override
    public void showTasks(List<GuardianTask> tasks) {
        // An empty list leaves the previous task list and description unchanged.
        if (isContextInvalid(getActivity()) || ListUtils.isEmpty(tasks)) {
            return;
        }

        if (taskAdapter != null) {
            if (!ListUtils.isEmpty(taskAdapter.getData())) {
                // The adapter's current data is cleared before setTasks merges configs with the
                // stored progress list.
                taskAdapter.getData().clear();
            }

            taskAdapter.setTasks(tasks, this.tasks);
        }

        // Kept as the total for the completed-count text.
        taskCount = ListUtils.size(tasks);

        // reduction comes from the last level callback and stays 0 until one arrives; its text is
        // highlighted from index 7, so "15" covers 7 to 9.
        String appendContent = String.valueOf(reduction);
        //设置该用户的减免信息
        tvIntimateTaskDesc.setText(highlightRange(getActivity().getString(R.string.txt_guard_intimate_task_desc, appendContent, ListUtils.size(tasks)), 7, 7 + appendContent.length()));
    }

    @Override
    public void showSignTasks(List<GuardianTask> tasks) {
        if (isContextInvalid(getActivity())) {
            return;
        }

        // An empty list hides the whole sign-in section.
        boolean isSignEnd = ListUtils.isEmpty(tasks);
        vGuardSign.setVisibility(isSignEnd ? View.GONE : View.VISIBLE);
        if (isSignEnd) {
            return;
        }

        // Only with seven or more entries is the grid filled, with entries 0 to 5, and entry 6
        // goes to the last-day view with its gift parsed from addAwards.
        if (ListUtils.size(tasks) > LAST_SIGN_DAY) {
            //多于6天时单独设置最后一天的领取配置
            signAdapter.setSignData(signDays, tasks.subList(0, LAST_SIGN_DAY));
            GuardianTask lastTask = ListUtils.getItem(tasks, LAST_SIGN_DAY);
            if (lastTask != null) {
                tvSignLastDay.setText(lastTask.getDesc());
                parseLastGift(lastTask.getAddAwards());
            }
        }

        // After all seven days the received mark shows and the last-day view stops reacting to
        // taps.
        boolean receivedSignLast = signDays == FULL_SIGN_DAYS;
        ivLastGiftReceived.setVisibility(receivedSignLast ? View.VISIBLE : View.GONE);
        if (receivedSignLast) {
            llSignLast.setOnClickListener(null);
        }
    }

    @Override
    public void showGuardianLevel(boolean hasNext, GuardianLevel guardianLevel) {
        if (guardianLevel == null) {
            return;
        }

        if (!isContextInvalid(getHostContext())) {
            // hasNext true carries the next level's data, with exp as its threshold; an exp of 0
            // is treated as having no next level.
            if (hasNext) {
                //先设置下个等级的信息
                Resources resources = getHostContext().getResources();
                int exp = guardianLevel.getExp();
                if (exp != 0) {
                    tvGuardProgress.setText(resources.getString(R.string.txt_guard_level_progress, intimacy, exp));
                    String nextLevel = resources.getString(R.string.txt_guard_next_level, guardianLevel.getLevel());
                    if (!TextUtils.isEmpty(nextLevel)) {
                        tvGuardNextLevel.setText(nextLevel);
                        tvGuardNextLevel.setVisibility(View.VISIBLE);
                    }
                    //设置进度
                    NumberFormat nt = NumberFormat.getInstance();
                    nt.setMaximumFractionDigits(0);
                    // intimacy 150 and exp 200 give 75.0, formatted with no fraction digits to
                    // "75" and parsed back as the progress.
                    guardProgressBar.setProgress(Integer.parseInt(nt.format((float) intimacy / (float) exp * 100)));
                } else {
                    //到达了最高等级
                    String nextLevel = resources.getString(R.string.txt_guard_next_level, levelNumber);
                    tvGuardProgress.setText(resources.getString(R.string.txt_guard_level_progress, intimacy, levelExp));
                    tvGuardNextLevel.setText(nextLevel);
                    tvGuardNextLevel.setVisibility(View.VISIBLE);
                    guardProgressBar.setProgress(100);
                }
            } else {
                String assets = "";
                // Only icon levels 10, 20 and 30 map to a medal asset; any other value leaves the
                // name empty, so loadAssetWebp returns and the medal is not changed.
                int iconLevel = guardianLevel.getIconLevel();
                switch (iconLevel) {
                    case 10:
                        assets = "screen_guard_ten.webp";
                        break;
                    case 20:
                        assets = "screen_guard_twenty.webp";
                        break;
                    case 30:
                        assets = "screen_guard_thirty.webp";
                        break;
                }

                //设置减免数据
                reduction = guardianLevel.getReduction();
                //获取守护的icon
                loadAssetWebp(ivMedal, assets);

                // Cached for the top-level branch above.
                levelExp = guardianLevel.getExp();
                levelNumber = guardianLevel.getLevel();
            }
        }
    }

    /**
     * 加载Asset中的webp文件
     */
    public void loadAssetWebp(final ImageView imageView, final String path) {
        // An empty path means no medal, so nothing is decoded.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Opening and decoding run on the io scheduler, try-with-resources closes the asset stream
        // once decoding ends, and the result is delivered on the main thread.
        Observable.just(assets).subscribeOn(Schedulers.io()).map(new Function<AssetManager, WebpSequenceDrawable>() {
            @Override
            public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                FrameSequence frameSequence;

                try (InputStream in = assetManager.open(path)) {
                    frameSequence = FrameSequence.decodeStream(in);
                }
                WebpSequenceDrawable webpSequenceDrawable = new WebpSequenceDrawable(frameSequence);

                webpSequenceDrawable.setLoopCount(-1);
                webpSequenceDrawable.setLoopBehavior(1);
                return webpSequenceDrawable;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
            @Override
            public void onSuccess(WebpSequenceDrawable webpSequenceDrawable) {
                // A drawable that is already destroyed is not attached.
                if (!webpSequenceDrawable.isDestroyed()) {
                    imageView.setImageDrawable(webpSequenceDrawable);
                }
            }
        });
    }

    @Override
    public void showLastGift(GiftListEntity giftListEntity) {
        // Joins the gift name and the count parsed by parseLastGift with an asterisk, so a count
        // "3" gives the name followed by "*3".
        tvLastGiftName.setText(giftListEntity.getGiftname() + "*" + lastGiftCount);
    }

    /**
     * 更新排行榜数据
     */
    private void updateRankView(GuardianProto.GuardianListResponse response, Resources resources) {
        // The non-guardian area is shown whenever a ranking arrives.
        vUnGuardRoom.setVisibility(View.VISIBLE);
        int memberCount = response.getMemberCount();
        String desc = "";
        // 0 members: default text and normal styling; 1 to 3: the "one" texts; more than 3: the
        // "two" texts. Self texts apply when the guarded user is the session user, so 5 members
        // viewed by someone else use txt_guard_desc_other_two. A negative count leaves desc empty.
        if (memberCount == 0) {
            desc = resources.getString(R.string.txt_guard_desc);
            vGuardList.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_guard_ranking_list_bg_normal));
            tvGuardDesc.setTextColor(resources.getColor(R.color.color_9b9b9b));
            ivGuardNext.setImageDrawable(resources.getDrawable(R.mipmap.icon_guard_next));
        } else if (memberCount > 0 && memberCount <= 3) {
            bindTopMembers(response);
            if (TextUtils.equals(guardUserId, UserSession.getUserId())) {
                desc = formatString(resources, R.string.txt_guard_desc_self_one, memberCount);
            } else {
                desc = formatString(resources, R.string.txt_guard_desc_other_one, memberCount);
            }
        } else if (memberCount > 3) {
            bindTopMembers(response);
            if (TextUtils.equals(guardUserId, UserSession.getUserId())) {
                desc = formatString(resources, R.string.txt_guard_desc_self_two, memberCount);
            } else {
                desc = formatString(resources, R.string.txt_guard_desc_other_two, memberCount);
            }
        }

        tvGuardDesc.setText(desc);
    }

    /**
     * 解析最后一天奖励信息格式为giftId,总数量这种格式
     */
    private void parseLastGift(String addAwards) {
        if (TextUtils.isEmpty(addAwards)) {
            return;
        }

        // Splits the award on commas, so "101,3" gives gift id "101" and count "3".
        String[] gift = addAwards.split(",");
        lastGiftId = ListUtils.getElement(gift, 0);
        lastGiftCount = ListUtils.getElement(gift, 1);
        // The image URL carries the resource version as a v query parameter.
        GlideManager.loader(getActivity(), ivSignLastGift, ImageUrls.giftImageUrl(lastGiftId) + "?v=" + avatarVersion);

        // The gift's details are requested only when an id was parsed; showLastGift then displays
        // its name.
        if (!TextUtils.isEmpty(lastGiftId)) {
            ((RoomGuardPresenter) presenter).loadGift(lastGiftId);
        }
    }

    /**
     * 绑定前三名的头像信息
     */
    private void bindTopMembers(GuardianProto.GuardianListResponse response) {
        // Up to three avatars are filled in ranking order; missing entries leave their image views
        // untouched.
        GuardianProto.GuardRankingItem item1 = ListUtils.getItem(response.getListList(), 0);
        if (item1 != null) {
            loadAvatar(item1, ivOne);
        }

        GuardianProto.GuardRankingItem item2 = ListUtils.getItem(response.getListList(), 1);
        if (item2 != null) {
            loadAvatar(item2, ivTwo);
        }

        GuardianProto.GuardRankingItem item3 = ListUtils.getItem(response.getListList(), 2);
        if (item3 != null) {
            loadAvatar(item3, ivThree);
        }
    }

    /**
     * 获取头像
     */
    private void loadAvatar(GuardianProto.GuardRankingItem item, CircleImageView imageView) {
        // The default avatar serves as both placeholder and error image.
        GlideManager.loaderCircle(getHostContext(), imageView, ImageUrls.resolveLogoUrl(item.getBase()), R.mipmap.icon_guard_default_avatar, R.mipmap.icon_guard_default_avatar);
    }

    @Override
    public void onClick(View v) {
        if (v == null || isContextInvalid(getActivity())) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_sign_last:
                // Claimable only when today is unsigned and six days are done; if today is already
                // signed the next tips toast shows; otherwise the over tips toast shows unless all
                // seven days are done.
                if (!signedToday && signDays == LAST_SIGN_DAY) {
                    ((RoomGuardPresenter) presenter).removeGuardian(guardUserId);
                } else if (signedToday) {
                    ToastUtil.show(getActivity().getString(R.string.txt_guard_sign_next_tips));
                } else if (signDays != FULL_SIGN_DAYS) {
                    ToastUtil.show(getActivity().getString(R.string.txt_guard_sign_over_tips));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 格式化字符串
     */
    private String formatString(Resources resources, @StringRes int strId, int args) {
        // Formats a single int argument into the given string resource.
        return resources.getString(strId, args);
    }

    /**
     * 监听视图动作
     */
    public interface OnGuardActionListener {
        /**
         * 点击了守护榜
         */
        void onGuardListClick();

        /**
         * 点击了申请守护或者升级守护
         */
        void onApplyClick();

        /**
         * 你点击了任务目标
         */
        void onTaskNavigate();
    }
}
