/*
 * Shows the people guarding the session user as a pull-to-refresh list, with a header card for the
 * top entry. loadData asks GuardianPresenter for the first page and for guardian info, and the
 * presenter answers through the view callbacks. onGuardianListLoaded moves the first item of a
 * first page into the header and appends the rest to GuardingMeAdapter. The shared isFirstPage
 * flag is set by refresh and cleared by load-more, and tells that callback whether to reset the
 * list or append to it. The header's settings icon opens a name dialog whose input is checked
 * locally, then passed to the presenter, and the header text is updated in onTokenExpired.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.OnlineUserContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.EditNameDialog;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.GuardianPresenter;
import com.belrevel.surelive.mvp.ui.adapter.GuardingMeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 守护我的
 */
public class GuardMeFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnlineUserContract.OnlineUserView {
    private static final int PAGE_SIZE = 3;
    /**
     * Exact length a confirmed guardian name must have: both "ab" and "abcd" are refused with the
     * same tip.
     */
    private static final int NAME_LENGTH = 3;
    private static final int MAX_PAGE_SIZE = 30;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private GuardingMeAdapter guardingAdapter;
    private ImageView avatarView;
    private ImageView medalView;
    private TextView guardLevelView; // 守护等级
    private TextView guardianNameView; // 守护名称
    private TextView nicknameView; // 用户昵称
    private ImageView tagView; // 标签
    private TextView intimateValueView; // 亲密度值
    /**
     * User id of the header entry, set on each non-empty first page; it stays null until one
     * arrives, so an avatar tap before then passes null.
     */
    private String targetUserId;
    private String lastUpdateDate;
    /**
     * Read by onGuardianListLoaded to decide between resetting the list and appending; true
     * initially and after a refresh, false once load-more fires.
     */
    private boolean isFirstPage = true;
    private ImageView settingView;
    private EditNameDialog editNameDialog;
    private boolean canEditName = false;
    /**
     * Shared by the header, the dialog and the success callback: filled from a first-page
     * response, overwritten by every confirmed entry, and written to the header when the edit
     * succeeds.
     */
    private String currentGuardianName;
    private AssetManager assetManager;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /**
     * Delegates to createPresenter, so every cast of presenter to GuardianPresenter in this class
     * relies on that method's result.
     */
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_guarding_me;
    }
    
    @Override
    public void initView(View contentView) {
        // Cached so loadWebpIntoView can open assets on a background thread without touching the
        // host context there.
        assetManager = getHostContext().getAssets();
        
        loadingFrameLayout.setEmptyContent(R.drawable.default_attention, getString(R.string.txt_guard_me_empty_tips));
        View headerView = View.inflate(getHostContext(), R.layout.layout_guarding_me_head, null);
        bindHeaderViews(headerView);
        guardingAdapter = new GuardingMeAdapter(getHostContext());
        guardingAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomManager(getHostContext()));
        recyclerView.setAdapter(guardingAdapter);
        
        guardingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Cleared before the request so the answer is appended instead of replacing the
                // list.
                isFirstPage = false;
                // The adapter holds every row except the first item, which went into the header,
                // so one is added: with 9 rows shown the request passes 10.
                if (presenter != null) {
                    ((GuardianPresenter) presenter).loadGuardList(UserSession.getUserId(), ListUtils.getSize(guardingAdapter.getData()) + 1);
                }
            }
        }, recyclerView);
        
        guardingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuardianProto.GuardRankingItem item = guardingAdapter.getItem(position);
                // Both null checks return silently, so a tap on a row without base user info does
                // nothing.
                if (item == null) return;
                UserProto.UserInfo2 userInfo = item.getBase();
                if (userInfo == null) return;
                UserInfoActivity.start2(getHostContext(), userInfo.getUserId(), 6);
            }
        });
        
        refreshLayout.setOnRefreshListener(this);
        // Bottom loading is driven by the adapter's load-more listener, so the refresh layout only
        // handles the pull-down gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(false);
    }
    
    /**
     * Requests the list from 0 and the guardian info; both answers arrive through the callbacks
     * below. isFirstPage is not reset here, so callers that reload must set it first, as onRefresh
     * does.
     */
    @Override
    public void loadData() {
        ((GuardianPresenter) presenter).loadGuardList(UserSession.getUserId(), 0);
        
        ((GuardianPresenter) presenter).loadGuardInfo();
    }
    
    /**
     * Only the avatar and settings views get listeners; both ids must exist in
     * layout_guarding_me_head, or setOnClickListener is called on null.
     */
    private void bindHeaderViews(View headerView) {
        avatarView = headerView.findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        medalView = headerView.findViewById(R.id.iv_medal);
        guardLevelView = headerView.findViewById(R.id.tv_guard_level);
        guardianNameView = headerView.findViewById(R.id.tv_guardian_name);
        nicknameView = headerView.findViewById(R.id.tv_nickname);
        tagView = headerView.findViewById(R.id.iv_tag);
        intimateValueView = headerView.findViewById(R.id.tv_intimate_value);
        settingView = headerView.findViewById(R.id.iv_guard_setting);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNameDialog();
            }
        });
    }
    
    protected GuardianPresenter createPresenter() {
        return new GuardianPresenter(this);
    }
    
    private void showEditNameDialog() {
        // The dialog and its listeners are built once and reused; each later call only refreshes
        // the shown name.
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(getHostContext());
            // Back presses do not close the dialog, and the cancel listener does nothing, so the
            // dialog is dismissed by its own controls or by onTokenExpired.
            editNameDialog.setCancelable(false);
            editNameDialog.setOnDialogCancelListener(new EditNameDialog.OnDialogCancelListener() {
                @Override
                public void onDialogCancel() {
                }
            });
            
            editNameDialog.setOnNameConfirmListener(new EditNameDialog.OnNameConfirmListener() {
                @Override
                public void onNameConfirm(String name) {
                    // The typed name is stored before validation, so even a refused entry
                    // pre-fills the dialog the next time it opens.
                    currentGuardianName = name;
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.show(getString(R.string.txt_guard_edit_name_tips));
                        return;
                    } else if (name.length() != NAME_LENGTH) {
                        ToastUtil.show(getString(R.string.txt_guard_edit_name_tips));
                        return;
                    }
                    
                    // Only a non-empty name of exactly three characters reaches the sensitive-word
                    // check; the dialog stays open while the presenter answers.
                    if (presenter != null) {
                        ((GuardianPresenter) presenter).checkSensitiveWords(currentGuardianName);
                    }
                }
            });
        }
        editNameDialog.setName(currentGuardianName);
        editNameDialog.show();
        Window window = editNameDialog.getWindow();
        if (window != null) {
            // Clearing these flags lets the dialog's input take focus so the soft keyboard can be
            // forced visible on the next line.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
    
    public static Intent createIntent(Context context) {
        // Targets GuardActivity, not this fragment, so the fragment is shown through that
        // activity.
        return new Intent(context, GuardActivity.class);
    }
    
    @Override
    public void onGuardianListLoaded(int page, GuardianProto.GuardianListResponse response) {
        // Both spinners are stopped before anything else so every response, empty or not, ends the
        // loading indicators.
        refreshLayout.finishRefresh();
        guardingAdapter.loadMoreComplete();
        
        // An empty first page switches the loading layout to state 4; an empty later page tells
        // the adapter no more data follows.
        if (response == null || ListUtils.isEmpty(response.getListList())) {
            if (isFirstPage) {
                loadingFrameLayout.setState(4);
            } else {
                guardingAdapter.loadMoreEnd(true);
            }
        } else {
            if (isFirstPage) {
                loadingFrameLayout.setState(5);
                // The old rows are dropped only on a first page, so a refresh replaces the list
                // while load-more keeps it.
                guardingAdapter.getData().clear();
                guardingAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
            }
            
            // Copied because the first item is removed below, which leaves the response's own list
            // untouched.
            List<GuardianProto.GuardRankingItem> datas = new ArrayList<>(response.getListList());
            if (isFirstPage) {
                // 提取第一条数据，作为头部
                currentGuardianName = response.getGuardianName();
                GuardianProto.GuardRankingItem topItem = ListUtils.getFirst(datas);
                if (topItem != null) {
                    ImageUrls.loadCircleLogo(getActivity(), avatarView, topItem.getBase());
                    targetUserId = topItem.getBase().getUserId();
                    nicknameView.setText(StringUtils.toDisplayText(topItem.getBase().getNickName()));
                    intimateValueView.setText(String.valueOf(topItem.getIntimacy()));
                    int level = topItem.getLevel();
                    guardLevelView.setText(String.valueOf(level));
                    guardianNameView.setText(TextUtils.isEmpty(currentGuardianName) ? getActivity().getString(R.string.txt_guard_default_guardian_name) : StringUtils.toDisplayText(currentGuardianName));
                    int tag = topItem.getType();
                    // The tag icon appears only for entries whose type is 3.
                    tagView.setVisibility(tag == 3 ? View.VISIBLE : View.GONE);
                    
                    // The medal and its label visibility depend on the level's icon level, fetched
                    // asynchronously and applied on the main thread.
                    ConfigRepository.getGuardianLevel(level)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseSubscriber<GuardianLevel>() {
                                @Override
                                public void onSuccess(GuardianLevel guardianLevel) {
                                    if (guardianLevel == null) {
                                        return;
                                    }
                                    String webpFileName = "";
                                    int iconLevel = guardianLevel.getIconLevel();
                                    // Only icon levels 10, 20 and 30 map to an animated asset; any
                                    // other value keeps the name empty.
                                    switch (iconLevel) {
                                        case 10:
                                            webpFileName = "screen_guard_ten.webp";
                                            break;
                                        case 20:
                                            webpFileName = "screen_guard_twenty.webp";
                                            break;
                                        case 30:
                                            webpFileName = "screen_guard_thirty.webp";
                                            break;
                                    }
                                    // Without a matching asset the medal, guardian name and level
                                    // are all hidden, for example for icon level 15.
                                    if (TextUtils.isEmpty(webpFileName)) {
                                        medalView.setVisibility(View.GONE);
                                        guardianNameView.setVisibility(View.GONE);
                                        guardLevelView.setVisibility(View.GONE);
                                    } else {
                                        loadWebpIntoView(medalView, webpFileName);
                                        medalView.setVisibility(View.VISIBLE);
                                        guardianNameView.setVisibility(View.VISIBLE);
                                        guardLevelView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }
                // A non-empty list always has a first item here, so this removal takes the entry
                // just placed in the header and leaves the rest for the rows.
                datas.remove(0);
            }
            // Later pages reach this line whole, with nothing moved into the header.
            guardingAdapter.addData(datas);
        }
        
    }
    
    /**
     * Decodes an animated WebP from the app assets off the main thread and shows it in the given
     * view; an empty name is ignored.
     */
    public void loadWebpIntoView(final ImageView imageView, final String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        
        // Opening and decoding run on the IO scheduler; only setting the drawable runs on the main
        // thread.
        Observable.just(assetManager)
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        FrameSequence fs;
                        InputStream inputStream = assetManager.open(name);
                        // The stream is closed in finally, so it is released even when decoding
                        // throws.
                        try {
                            fs = FrameSequence.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        WebpSequenceDrawable sequenceDrawable = new WebpSequenceDrawable(fs);
                        // A loop count of -1 is passed so the animation keeps repeating.
                        sequenceDrawable.setLoopCount(-1);
                        sequenceDrawable.setLoopBehavior(1);
                        return sequenceDrawable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable webpSequenceDrawable) {
                        // A drawable already destroyed by the time it reaches the main thread is
                        // not set.
                        if (!webpSequenceDrawable.isDestroyed()) {
                            imageView.setImageDrawable(webpSequenceDrawable);
                        }
                    }
                });
        
    }
    
    @Override
    public void onGuardianInfoReceived(GuardianProto.GuardianInfo info) {
        
    }
    
    @Override
    public void onGuardianInfoLoaded(GuardianProto.GuardianInfoResponse response) {
        if (response == null) {
            return;
        }
        // Editing is allowed once a guardian name already exists; the last rename date is kept
        // alongside it.
        canEditName = !TextUtils.isEmpty(response.getGuardianName());
        lastUpdateDate = response.getLastUpdateNameDate();
    }
    
    @Override
    public void onNameRejected(String guardianName, boolean isLight, Map<String, String> mountMap) {
        // The arguments are not used; every rejection shows the same name-format tip.
        ToastUtil.show(R.string.txt_guard_edit_name_tips);
    }
    
    /**
     * The failure message is forwarded to purchaseGuard; the code is not used.
     */
    @Override
    public void onEditNameFailed(int code, String msg) {
        if (presenter != null) {
            ((GuardianPresenter) presenter).purchaseGuard(msg);
        }
    }
    
    /**
     * Handles a successful rename here: shows the success tip, writes the confirmed name into the
     * header and closes the dialog if it exists.
     */
    @Override
    public void onTokenExpired() {
        ToastUtil.show(R.string.txt_guard_edit_name_success);
        guardianNameView.setText(currentGuardianName);
        if (editNameDialog != null) {
            editNameDialog.dismiss();
        }
    }
    
    @Override
    public void onUserInfoLoaded(UserBaseVo userBaseVo) {
    
    }
    
    /**
     * Resets paging, reloads both list and info, and installs the same load-more listener as
     * initView.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        isFirstPage = true;
        loadData();
        guardingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isFirstPage = false;
                if (presenter != null) {
                    ((GuardianPresenter) presenter).loadGuardList(UserSession.getUserId(), ListUtils.getSize(guardingAdapter.getData()) + 1);
                }
            }
        }, recyclerView);
    }
    
    @Override
    public void onClick(View v) {
        // Only the header avatar is wired to this listener, and it opens the profile of the
        // current header entry.
        if (v.getId() == R.id.iv_avatar) {
            UserInfoActivity.start2(getHostContext(), targetUserId, 6);
        }
    }
}
