/*
 * Shows a guard ranking for one user: a header with the top-ranked guard on the left and the
 * guarded user on the right, a paged list of the other guards, and a bottom bar that opens or
 * upgrades the current user's guard through a recharge dialog. initView reads the room and guard
 * user ids from the arguments and builds the header and adapter. initData and updateRoomAndGuard
 * then call loadGuardianData, which asks the presenter for user info, the first list page and the
 * guardian info. The presenter answers through the OnlineUserView callbacks, which fill the views.
 * Those callbacks share state: isFirstPage decides whether a list page replaces or appends, and
 * isGuardian and memberCount, set by other callbacks, shape the description text.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.OnlineUserContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.view.liveroom.RoomGuardRechargeDialogFragment;
import com.belrevel.surelive.app.widget.CircleImageView;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.GuardianPresenter;
import com.belrevel.surelive.mvp.presenter.MainPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.GuardianAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuardianFragment extends BaseFragment implements View.OnClickListener, OnlineUserContract.OnlineUserView {
    public static final String FRAGMENT_TAG = "guardian_fragment";
    public static final String GUARD_USER_ID_KEY = "guard_user_id";
    /**
     * Compared with a ranking item's type to decide whether the tag icon is shown beside the
     * top-ranked guard.
     */
    private static final int GUARDIAN_TYPE = 3;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_effective_time)
    TextView tvEffectiveTime;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.v_bottom)
    ConstraintLayout vBottom;
    private String roomId;
    /**
     * The header views are looked up once in initHeaderView and filled by the list and user-info
     * callbacks.
     */
    private ImageView leftAvatar;
    private TextView leftName;
    private ImageView guardMedal;
    private TextView guardianName;
    private TextView level;
    private ImageView tagIcon;
    private TextView intimateValue;
    private ImageView rightAvatar;
    private TextView rightName;
    /**
     * Taken from the host context in initView and read by loadWebpInto on an io thread to open
     * medal animations from assets.
     */
    private AssetManager assetManager;

    private String guardUserId;
    /**
     * Set from the guardian info. While false, onUserInfoLoaded writes the invite text into
     * tvDesc. While true, tvDesc shows the intimacy still needed for the next level.
     */
    private boolean isGuardian;
    /**
     * Created on the first tap and reused after that. Its listener reads the guardUserId field
     * when payment is chosen, so a later updateRoomAndGuard changes the id that is paid for.
     */
    private RoomGuardRechargeDialogFragment rechargeDialog;
    private GuardianAdapter guardianAdapter;
    /**
     * True for the request that starts a load, so its response clears the list and refills the
     * header. The load-more listener sets it to false so later pages append.
     */
    private boolean isFirstPage = true;
    /**
     * Member count from the latest list page. onUserInfoLoaded shows it plus one, so the text
     * depends on whether a page arrived first.
     */
    private int memberCount;

    /**
     * Stores both ids in the arguments so initView can read them back, including when the fragment
     * is recreated.
     */
    public static GuardianFragment newInstance(String roomId, String guardUserId) {
        GuardianFragment guardianFragment = new GuardianFragment();
        Bundle args = new Bundle();
        putArguments(args, roomId, guardUserId);
        guardianFragment.setArguments(args);
        return guardianFragment;
    }

    /**
     * Shared by newInstance and updateRoomAndGuard so the Bundle always holds the ids in use. The
     * room id uses the literal key "roomId", which initView reads too.
     */
    private static void putArguments(Bundle args, String roomId, String guardUserId) {
        args.putString("roomId", roomId);
        args.putString(GUARD_USER_ID_KEY, guardUserId);
    }

    /**
     * Delegates to the protected newPresenter, so a subclass can supply a different presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guardian;
    }

    /**
     * Runs before initData, so the adapter, header views and assetManager exist before any request
     * is sent.
     */
    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            guardUserId = args.getString(GUARD_USER_ID_KEY);
            roomId = args.getString("roomId");
        }
        assetManager = getHostContext().getAssets();
        // Inflated without a parent because the adapter adds it as a header row, not the fragment.
        View headerView = View.inflate(getActivity(), R.layout.layout_guardian_head,null);
        initHeaderView(headerView);
        if (!isContextInvalid(getActivity())) {
            loadingFrameLayout.setEmptyContent(R.mipmap.bg_gongxianbang,
                    getActivity().getString(R.string.txt_guardian_empty_tips));
        }
        guardianAdapter = new GuardianAdapter();
        guardianAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomManager(getActivity()));
        recyclerView.setAdapter(guardianAdapter);
        // Opens the profile of the tapped list row, returning early if the view, row or its user
        // base is missing.
        guardianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view == null || isContextInvalid(view.getContext())) {
                    return;
                }
                GuardianProto.GuardRankingItem item = guardianAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                UserProto.UserInfo2 userBase = item.getBase();
                if (userBase == null) {
                    return;
                }
                // 6 is passed as given, the same value the header avatars pass in onClick.
                UserInfoActivity.start2(view.getContext(), userBase.getUserId(), 6);
            }
        });
    }

    private void initHeaderView(View headerView) {
        leftAvatar = headerView.findViewById(R.id.iv_left_avatar);
        leftAvatar.setOnClickListener(this);
        guardMedal = headerView.findViewById(R.id.iv_guard_medal);
        level = headerView.findViewById(R.id.tv_level);
        guardianName = headerView.findViewById(R.id.tv_guardian_name);
        leftName = headerView.findViewById(R.id.tv_left_name);
        tagIcon = headerView.findViewById(R.id.iv_tag);
        intimateValue = headerView.findViewById(R.id.tv_intimate_value);
        rightAvatar = headerView.findViewById(R.id.iv_right_avatar);
        rightAvatar.setOnClickListener(this);
        rightName = headerView.findViewById(R.id.tv_right_name);
    }

    @Override
    public void initData() {
        loadGuardianData();
    }

    /**
     * Writes the new ids back into the existing arguments as well as the fields, so a recreated
     * fragment keeps them, then reloads everything.
     */
    public void updateRoomAndGuard(String roomId, String guardUserId) {
        Bundle args = getArguments();
        if (args != null) {
            putArguments(args, roomId, guardUserId);
        }
        this.roomId = roomId;
        this.guardUserId = guardUserId;
        loadGuardianData();
    }

    /**
     * Sends three presenter requests in order: user info, the first list page with offset 0, and
     * the guardian info. The load-more listener is registered again on every call, and isFirstPage
     * is reset so the first response replaces the old list.
     */
    private void loadGuardianData() {
        isFirstPage = true;
        guardianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isFirstPage = false;
                // Requests the next page with an offset of current adapter rows plus one. After a
                // first page of 20 entries, one moves into the header and 19 stay in the adapter,
                // so the next request passes 20.
                if (presenter != null) {
                    ((GuardianPresenter) presenter).loadGuardList(guardUserId, ListUtils.size(guardianAdapter.getData()) + 1);
                }
            }
        }, recyclerView);
        //守护成员信息
        if (presenter != null) {
            ((GuardianPresenter) presenter).loadUserInfos(guardUserId);
        }
        //守护列表
        if (presenter != null) {
            ((GuardianPresenter) presenter).loadGuardList(guardUserId, 0);
        }
        //是否开启房间守护
        if (presenter != null) {
            ((GuardianPresenter) presenter).loadRoomGuard(guardUserId);
        }
    }

    protected GuardianPresenter newPresenter() {
        return new GuardianPresenter(this);
    }


    @Override
    public void onTokenExpired() {

    }

    /**
     * Opens the recharge dialog from the bottom bar. A chosen plan is turned into a payment order
     * by requestPayment.
     */
    @OnClick(R.id.tv_handle)
    void clickHandle() {
        if (rechargeDialog == null) {
            rechargeDialog = RoomGuardRechargeDialogFragment.newInstance();
            rechargeDialog.setPayListener(new RoomGuardRechargeDialogFragment.PayListener() {
                @Override
                public void onPayChosen(int payType, Recharge recharge) {
                    requestPayment(payType, recharge, guardUserId);
                }
            });
        }
        rechargeDialog.show(getChildFragmentManager(), "room_guard_recharge_dialog_fragment");
    }

    /**
     * Builds a payment order for the chosen plan and hands it to the presenter. A null plan sends
     * nothing.
     */
    private void requestPayment(int payType, Recharge recharge, String guardUserId) {
        if (recharge == null) {
            return;
        }
        PayOrderParam payParam = new PayOrderParam();
        payParam.setAppName(AppInfo.getAppName());
        payParam.setAppPackage(AppInfo.getAppPackage());
        // The price string is parsed as a whole number and multiplied by 100; for example "30"
        // becomes 3000.
        payParam.setMoney(Integer.parseInt(recharge.getPrice()) * 100);
        payParam.setPayType(payType);
        payParam.setProductId(recharge.getId());
        payParam.setProductDesc(recharge.getDesc());
        // The product name is formatted from the plan's valid time.
        payParam.setProductName(getString(R.string.txt_guard_recharge_product_name, recharge.getValidTime()));
        payParam.setWapPay(false);
        payParam.setUserId(UserSession.getUserId());
        payParam.setUserName(UserSession.getString("user_logon_userName"));
        // The guarded user's id rides in the extension field so the order is tied to that user.
        payParam.setExtension(guardUserId);
        // Sets the shared static counter on MainPresenter before the order is sent.
        MainPresenter.guardianJoinCount = 2;
        ((GuardianPresenter) presenter).pay(getActivity(), payParam);
    }

    /**
     * Handles one list page. A non-empty page updates the list. On the first page it also clears
     * old rows and moves the top entry into the header. An empty or null page shows the empty
     * state on the first page, or marks the end of paging on a later one.
     */
    @Override
    public void onGuardianListLoaded(int next, GuardianProto.GuardianListResponse list) {

        if (isContextInvalid(getActivity())) {
            return;
        }
        // Called for every response, so the adapter's pending load-more state is cleared before it
        // decides whether more pages follow.
        guardianAdapter.loadMoreComplete();
        if (list != null && !ListUtils.isEmpty(list.getListList())) {
            if (isFirstPage){
                // 5: content loaded
                loadingFrameLayout.setStatus(5);
                guardianAdapter.getData().clear();
                guardianAdapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.VISIBLE);
            memberCount = list.getMemberCount();
            // Copied into an ArrayList because entries are removed below, so the response's own
            // list is left alone.
            List<GuardianProto.GuardRankingItem> listData = new ArrayList<>(list.getListList());
            if (isFirstPage) {
                //初始化第一名
                GuardianProto.GuardRankingItem firstChart = null;
                // The top-ranked entry is taken out of the list and shown in the header, so the
                // adapter holds one fewer row than the page delivered.
                if (!ListUtils.isEmpty(listData)) {
                    firstChart = listData.get(0);
                    listData.remove(0);
                }
                if (firstChart != null) {
                    GlideManager.loaderCircle(getActivity(), leftAvatar, ImageUrls.resolveLogoUrl(firstChart.getBase()));
                    // Kept for onClick so tapping the left avatar opens this user's profile.
                    leftUserId = firstChart.getBase().getUserId();
                    leftName.setText(StringUtils.safeText(firstChart.getBase().getNickName()));
                    int levelNum = firstChart.getLevel();
                    level.setText(String.valueOf(levelNum));
                    String guardianNameStr = list.getGuardianName();
                    guardianName.setText(TextUtils.isEmpty(guardianNameStr)
                            ? getActivity().getString(R.string.txt_guard_default_guardian_name) : StringUtils.safeText(guardianNameStr));
                    // Loads the level config asynchronously. Its icon level of 10, 20 or 30 picks
                    // a medal animation from assets. Any other value hides the medal, guardian
                    // name and level together.
                    ConfigRepository.getGuardianLevel(levelNum)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseSubscriber<GuardianLevel>() {
                                @Override
                                public void onSuccess(GuardianLevel guardianLevel) {
                                    if (guardianLevel == null) {
                                        return;
                                    }
                                    String path;
                                    switch (guardianLevel.getIconLevel()) {
                                        case 10:
                                            path = "screen_guard_ten.webp";
                                            break;
                                        case 20:
                                            path = "screen_guard_twenty.webp";
                                            break;
                                        case 30:
                                            path = "screen_guard_thirty.webp";
                                            break;
                                        default:
                                            path = "";
                                    }
                                    if (TextUtils.isEmpty(path)) {
                                        guardMedal.setVisibility(View.GONE);
                                        guardianName.setVisibility(View.GONE);
                                        level.setVisibility(View.GONE);
                                    } else {
                                        loadWebpInto(guardMedal, path);
                                        guardMedal.setVisibility(View.VISIBLE);
                                        guardianName.setVisibility(View.VISIBLE);
                                        level.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                    // The tag icon appears only when the top entry's type equals GUARDIAN_TYPE.
                    tagIcon.setVisibility(firstChart.getType() == GUARDIAN_TYPE ? View.VISIBLE : View.GONE);
                    intimateValue.setText(String.valueOf(firstChart.getIntimacy()));
                }
            }
            // Recomputed on every page and passed to the adapter, falling back to the default
            // string when the response has no name.
            String guardianNameStr = list.getGuardianName();
            String guardianName = TextUtils.isEmpty(guardianNameStr)
                    ? getActivity().getString(R.string.txt_guard_default_guardian_name) : StringUtils.safeText(guardianNameStr);
            guardianAdapter.setGuardianName(guardianName);

            // drop entries that are already shown
            for (int i = 0; i < listData.size(); i++) {
                GuardianProto.GuardRankingItem item = listData.get(i);
                if (item == null) {
                    continue;
                }
                // Compares each new entry's user id with every row already in the adapter. This
                // costs new entries times existing rows.
                for (int j = 0; j < ListUtils.size(guardianAdapter.getData()); j++) {
                    GuardianProto.GuardRankingItem data = guardianAdapter.getData().get(j);
                    if (data == null) {
                        continue;
                    }
                    if (item.getBase().getUserId().equals(data.getBase().getUserId())) {
                        // After a removal the next element shifts into index i, so i is
                        // decremented to check it instead of skipping it.
                        listData.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // Only entries not already shown are appended. The top entry of the first page is not
            // among them.
            guardianAdapter.addData(listData);
        } else {
            if (isFirstPage) {
                // 4: empty
                loadingFrameLayout.setStatus(4);
                recyclerView.setVisibility(View.GONE);
            }else {
                guardianAdapter.loadMoreEnd(true);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decodes an animated WebP from assets on an io thread and sets it on the main thread. An
     * empty path does nothing.
     */
    public void loadWebpInto(ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Observable.just(assetManager)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        FrameSequence frameSequence;
                        // try-with-resources closes the asset stream once the frames are decoded,
                        // before the drawable is built.
                        try (InputStream in = assetManager.open(path)) {
                            frameSequence = FrameSequence.decodeStream(in);
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable webpSequenceDrawable) {
                        // A drawable destroyed before it reaches the main thread is not set on the
                        // view.
                        if (webpSequenceDrawable.isDestroyed()) {
                            return;
                        }
                        view.setImageDrawable(webpSequenceDrawable);
                    }
                });
    }

    @Override
    public void onPayResult(int orderStatus, String msg) {

    }

    /**
     * Hides the bottom bar with INVISIBLE, which keeps its space, when the info is missing or has
     * no target id and the room id is valid. Otherwise the bar is shown, even if the info is null
     * and nothing else follows.
     */
    @Override
    public void onGuardianInfoLoaded(GuardianProto.GuardianInfo guardianInfo) {
        if ((guardianInfo == null || TextUtils.isEmpty(guardianInfo.getTargetId())) && RoomUtils.isValidRoomId(roomId)) {
            vBottom.setVisibility(View.INVISIBLE);
            return;
        }
        vBottom.setVisibility(View.VISIBLE);
        if (guardianInfo == null) {
            return;
        }
        if (isContextInvalid(getActivity())) {
            return;
        }
        Resources resources = getActivity().getResources();
        // Stored for onUserInfoLoaded, which writes the invite text only when this is false.
        isGuardian = guardianInfo.getIsGuardian();
        if (isGuardian) {
            // For a guardian, shows the remaining days and relabels the button as upgrade.
            tvEffectiveTime.setText(resources.getString(R.string.txt_guard_effective_days, guardianInfo.getExpireDays()));
            tvHandle.setText(resources.getString(R.string.txt_upgrade_guard));
            GuardianProto.GuardRankingItem item = guardianInfo.getInfo();
            if (item != null) {
                final GuardianProto.GuardRankingItem finalItem = item;
                // Looks up the next level, level plus one. Its exp minus the current intimacy is
                // the amount still needed; for example exp 500 and intimacy 320 show 180. An exp
                // of 0 hides the description.
                ConfigRepository.getGuardianLevel(finalItem.getLevel() + 1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<GuardianLevel>() {
                            @Override
                            public void onSuccess(GuardianLevel guardianLevel) {
                                if (guardianLevel == null) {
                                    return;
                                }
                                int exp = guardianLevel.getExp();
                                if (exp != 0) {
                                    tvDesc.setText(resources.getString(R.string.txt_guardian_des_two, exp - finalItem.getIntimacy()));
                                    tvDesc.setVisibility(View.VISIBLE);
                                } else {
                                    tvDesc.setVisibility(View.GONE);
                                }
                            }
                        });
            }

        } else {
            // For a non-guardian, only the button label changes; tvDesc is left to
            // onUserInfoLoaded.
            tvHandle.setText(getActivity().getString(R.string.txt_open_guard));
        }
        // The bar shows the signed-in user's own avatar and nickname, taken from AppSettings, in
        // both branches.
        GlideManager.loaderCircle(getActivity(), ivAvatar, AppSettings.getAvatarUrl());
        tvNickname.setText(AppSettings.getNickName());
    }


    @Override
    public void onEventReceived(String eventName, boolean hasNext, Map<String,String> eventDataMap) {

    }

    @Override
    public void onPrivilegeLoaded(GuardianProto.GuardianInfoResponse privileges) {

    }

    /**
     * Filled by the list and user-info callbacks. While empty, tapping the matching avatar does
     * nothing.
     */
    private String leftUserId;
    private String rightUserId;

    /**
     * Fills the right side of the header with the guarded user. For a non-guardian, it also writes
     * the invite text with memberCount plus one; for example 4 members gives 5.
     */
    @Override
    public void onUserInfoLoaded(UserBaseVo list) {
        if (list == null || isContextInvalid(getActivity())) {
            return;
        }
        String nickname = list.getNickName();
        GlideManager.loaderCircle(getActivity(), rightAvatar, ImageUrls.resolveLogoUrl(list));
        rightUserId = list.getUserId();
        rightName.setText(StringUtils.safeText(nickname));
        if (!isGuardian) {
            tvDesc.setText(getActivity().getString(R.string.txt_guardian_des_one, StringUtils.safeText(nickname), memberCount+1));
            tvDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the profile behind whichever header avatar was tapped, using the ids kept by the
     * callbacks.
     */
    @Override
    public void onClick(View view) {
        if (isContextInvalid(getActivity())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_left_avatar) {
            if (TextUtils.isEmpty(leftUserId)) {
                return;
            }
            UserInfoActivity.start2(getActivity(), leftUserId, 6);
        } else if (id == R.id.iv_right_avatar) {
            if (TextUtils.isEmpty(rightUserId)) {
                return;
            }
            UserInfoActivity.start2(getActivity(), rightUserId, 6);
        }
    }

    @Override
    public boolean shouldLoadLazily() {
        return false;
    }

    /**
     * Passes every activity result to the presenter after the base class has handled it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            ((GuardianPresenter) presenter).onActivityResult(requestCode, resultCode, data);
        }
    }
}
