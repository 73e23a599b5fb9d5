/*
 * Shows a user's profile card in one of two modes chosen by setViewerMode: a viewer layout with
 * three guardian avatars and up to three VIP cards, or a layout with a list of detail rows.
 * loadUserInfo starts several independent requests, and each callback fills its own part of the
 * card. A request for a special ID starts only once the basic user info has arrived. setViewerMode
 * has to run before loadUserInfo, because it creates the adapters and finds the guardian views
 * that the callbacks write to. Clicks go to a CardActionListener or open other screens, and
 * release frees the models when the card is done.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.widget.CircleImageView;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ActionMenuProtos;
import com.belrevel.surelive.CuteNumberApi;
import com.belrevel.surelive.DialogConstants;
import com.belrevel.surelive.ActionSheetDialog;
import com.belrevel.surelive.mvp.model.CardModel;
import com.belrevel.surelive.mvp.model.GuardianModel;
import com.belrevel.surelive.mvp.model.MedalModel;
import com.belrevel.surelive.mvp.model.MyModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.room.UserCardEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.ui.activity.MyCarBagActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.adapter.MedalAdapter;
import com.belrevel.surelive.mvp.ui.adapter.UserDataAdapter;
import com.belrevel.surelive.mvp.ui.adapter.VIPCardAdapter;
import com.belrevel.surelive.ImageUrls;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The card is its own click listener for its buttons and avatars; onClick dispatches on the
 * clicked view's ID.
 */
public class LiveUserCardView extends LinearLayout implements View.OnClickListener {


    private TextView nickNameView;
    private ImageView idIconView;
    private TextView idView;
    private TextView ageAddressView;
    private TextView sloganView;
    private TextView cpValueView;
    private ImageView cpAvatarView;
    private RecyclerView vipCardList;
    private ScrollView rootView;
    private ImageView avatarView;
    private View cpInfoLayout;
    private MedalAdapter medalAdapter;
    private TextView followView;
    private View lineView;
    /**
     * ID of the user currently shown. It is set at the start of loadUserInfo and read by click
     * handling, the report menu, the card tap and the plain-ID fallback in loadCuteNumber.
     */
    private String userId;
    private VIPCardAdapter vipCardAdapter;
    /**
     * Reused list of detail rows for the non-viewer mode. It is created on first use and cleared
     * on each detail response.
     */
    private List<UserCardEntity> userCards = null;
    private CircleImageView guardAvatarOne;
    private CircleImageView guardAvatarTwo;
    private CircleImageView guardAvatarThree;
    /**
     * Follow state taken from the last user-info response or follow toggle; toggleFollow uses it
     * to decide whether to follow or unfollow.
     */
    private boolean isFriend = false;
    /**
     * Set in setViewerMode; it decides which requests loadUserInfo starts and which follow label
     * is shown.
     */
    private boolean isViewer = false;
    private CardActionListener actionListener;
    private CardModel cardModel = new CardModel();
    private MyModel myModel = new MyModel();
    /**
     * CP data from the last detail response; onClick reads it to open the partner's profile.
     */
    private UserInfoProto.CpInfo cpInfo;
    private MedalModel medalModel = new MedalModel();
    /**
     * Guardian name from the last non-empty guardian list, passed to onGuardClick. An empty or
     * failed list does not reset it, so it can keep an earlier user's value.
     */
    private String guardianName;
    private UserDataAdapter userDataAdapter;
    private GuardianModel guardianModel = new GuardianModel();

    /**
     * Only the XML-inflation constructor exists; the parts that differ by mode wait for
     * setViewerMode.
     */
    public LiveUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates the shared card layout and wires the controls present in both modes; the views that
     * differ by mode are looked up later in setViewerMode.
     */
    private void initViews() {
        inflate(getContext(), R.layout.fragment_user_card, this);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        idIconView = (ImageView) findViewById(R.id.iv_userIDIcon);
        idView = (TextView) findViewById(R.id.tv_userID);
        ageAddressView = (TextView) findViewById(R.id.tv_age_address);
        sloganView = (TextView) findViewById(R.id.tv_slogan);
        cpValueView = (TextView) findViewById(R.id.tv_cp_value);
        cpAvatarView = (ImageView) findViewById(R.id.iv_cp_avatar);
        rootView = (ScrollView) findViewById(R.id.root_view);
        cpInfoLayout = findViewById(R.id.cl_cp_info);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        followView = (TextView) findViewById(R.id.tv_follow);
        lineView = findViewById(R.id.line);

        // Medals scroll horizontally and are filled by loadMedals once user info arrives.
        RecyclerView medalList = (RecyclerView) findViewById(R.id.rlv_medal);
        medalAdapter = new MedalAdapter(R.layout.item_card_medal);
        medalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        medalList.setAdapter(medalAdapter);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_send_gift).setOnClickListener(this);
        followView.setOnClickListener(this);
        findViewById(R.id.tv_say_hello).setOnClickListener(this);
        avatarView.setOnClickListener(this);
        cpAvatarView.setOnClickListener(this);
    }

    /**
     * Must be called before loadUserInfo. It sets the listener onClick needs, and it creates the
     * adapter (VIP cards or detail rows) that the matching load callback writes to.
     */
    public void setViewerMode(boolean isViewer, CardActionListener cardActionListener) {
        this.isViewer = isViewer;
        this.actionListener = cardActionListener;
        if (isViewer) {
            followView.setText("关注");
            // Making the stub visible inflates the guardian row and VIP card list, so their views
            // can only be found after this line.
            ViewStub stub = (ViewStub) findViewById(R.id.vStub_inVoice);
            stub.setVisibility(View.VISIBLE);
            guardAvatarOne = (CircleImageView) findViewById(R.id.iv_one);
            guardAvatarTwo = (CircleImageView) findViewById(R.id.iv_two);
            guardAvatarThree = (CircleImageView) findViewById(R.id.iv_three);
            findViewById(R.id.rl_guard).setOnClickListener(this);

            // In viewer mode the avatar is enlarged to a 72dp square.
            ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(72.0F);
            layoutParams.height = DensityUtils.dp2px(72.0F);
            avatarView.setLayoutParams(layoutParams);

            vipCardList = (RecyclerView) findViewById(R.id.rlv_card_view);
            vipCardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            vipCardAdapter = new VIPCardAdapter(R.layout.item_card);
            vipCardList.setAdapter(vipCardAdapter);

            // A tap on any card, whatever its position, opens the card bag screen for the user
            // currently shown.
            vipCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyCarBagActivity.start(getContext(), userId);

                }
            });
        } else {
            // Non-viewer mode shows the detail list instead of guardians and cards, inside a
            // full-width scroll area 330dp tall.
            followView.setText("加好友");
            RelativeLayout rlUserInfo = (RelativeLayout) findViewById(R.id.rl_user_info);
            rlUserInfo.setVisibility(View.VISIBLE);

            RecyclerView view_list = (RecyclerView) findViewById(R.id.view_list);
            view_list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Starts empty; the detail callback in loadUserInfo fills it.
            userDataAdapter = new UserDataAdapter(null);
            view_list.setAdapter(userDataAdapter);

            findViewById(R.id.background).setBackgroundResource(R.drawable.shape_bg_user_card_video);

            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtils.dp2px(330.0F);
            rootView.setLayoutParams(layoutParams);

            findViewById(R.id.view_1).setVisibility(VISIBLE);
            findViewById(R.id.view_2).setVisibility(VISIBLE);
        }
    }


    /**
     * Scrolls back to the top because the same card is reused for different users, then fires the
     * requests. Their callbacks may finish in any order, because each writes to different views.
     */
    public void loadUserInfo(String userId) {
        this.userId = userId;
        rootView.scrollTo(0, 0);
        myModel.getUserInfo(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.UserInfoList>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.UserInfoList> response) {
                        // Only the first user in the returned list is shown.
                        UserInfoProto.UserInfo userInfo = response.getData().getList(0);

                        GlideManager.loaderCircle(getContext(), avatarView, ImageUrls.resolveLogoUrl(userInfo));
                        loadMedals(userInfo);

                        nickNameView.setText(StringUtils.toDisplayText(userInfo.getNickName()));
                        // The plain ID is shown first; loadCuteNumber may later replace it with a
                        // special number.
                        idView.setText(new StringBuilder("ID:" + userInfo.getUserId()));

                        // Joins age, position and fan count with dots; for example age 25,
                        // position A and 10 fans gives "25岁 · A · 10粉丝".
                        ageAddressView.setText(new StringBuilder(userInfo.getAge() + "岁 · " + userInfo.getPosition() + " · " + userInfo.getFriends() + "粉丝"));
                        // An empty slogan shows a fixed placeholder text instead.
                        sloganView.setText(TextUtils.isEmpty(userInfo.getSlogan()) ? "这个人很神秘，没有个性签名" : StringUtils.toDisplayText(userInfo.getSlogan()));

                        // Started only after user info succeeds, so its result always overwrites
                        // the plain ID set above.
                        loadCuteNumber(LiveUserCardView.this.userId);
                        // Friend status 1 or 2 counts as already following, so the follow button
                        // and its divider are hidden. Any other status shows them again with this
                        // mode's label, which resets a card reused from a previous user.
                        if (userInfo.getFriendStatus() == 1 || userInfo.getFriendStatus() == 2) {
                            isFriend = true;
                            followView.setText("已关注");
                            lineView.setVisibility(GONE);
                            followView.setVisibility(GONE);
                        } else {
                            isFriend = false;
                            followView.setText(isViewer ? "关注" : "加好友");
                            lineView.setVisibility(VISIBLE);
                            followView.setVisibility(VISIBLE);
                        }
                    }
                });
        if (isViewer) {

            // Asks for guardians from offset 0 with a count of 3, one per avatar slot.
            guardianModel.getGuardianList(this.userId, 0, 3)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<JsonResultModel<GuardianProto.GuardianListResponse>>() {
                        @Override
                        public void onSuccess(JsonResultModel<GuardianProto.GuardianListResponse> jsonResultModel) {
                            // A missing or empty list resets all three slots to the default
                            // avatar, so a previous user's guardians do not remain.
                            if (jsonResultModel != null && jsonResultModel.getData() != null && jsonResultModel.getData().getListList() != null && jsonResultModel.getData().getListList().size() != 0) {
                                // Each slot falls back to the default image when its item is null.
                                // For example, a list of two fills slots one and two and resets
                                // slot three.
                                GuardianProto.GuardRankingItem guardianItemOne = ListUtils.getListItem(jsonResultModel.getData().getListList(), 0);
                                if (guardianItemOne != null) {
                                    loadGuardAvatar(guardianItemOne, guardAvatarOne);
                                } else {
                                    guardAvatarOne.setImageResource(R.mipmap.icon_guard_default_avatar2);
                                }

                                GuardianProto.GuardRankingItem guardianItemTwo = ListUtils.getListItem(jsonResultModel.getData().getListList(), 1);
                                if (guardianItemTwo != null) {
                                    loadGuardAvatar(guardianItemTwo, guardAvatarTwo);
                                } else {
                                    guardAvatarTwo.setImageResource(R.mipmap.icon_guard_default_avatar2);
                                }

                                GuardianProto.GuardRankingItem guardianItemThree = ListUtils.getListItem(jsonResultModel.getData().getListList(), 2);
                                if (guardianItemThree != null) {
                                    loadGuardAvatar(guardianItemThree, guardAvatarThree);
                                } else {
                                    guardAvatarThree.setImageResource(R.mipmap.icon_guard_default_avatar2);
                                }
                                guardianName = jsonResultModel.getData().getGuardianName();
                            } else {
                                guardAvatarOne.setImageResource(R.mipmap.icon_guard_default_avatar2);
                                guardAvatarTwo.setImageResource(R.mipmap.icon_guard_default_avatar2);
                                guardAvatarThree.setImageResource(R.mipmap.icon_guard_default_avatar2);
                            }
                        }

                        // On failure all three slots are reset to the default avatar.
                        @Override
                        public void onFailure(int code, String msg) {
                            guardAvatarOne.setImageResource(R.mipmap.icon_guard_default_avatar2);
                            guardAvatarTwo.setImageResource(R.mipmap.icon_guard_default_avatar2);
                            guardAvatarThree.setImageResource(R.mipmap.icon_guard_default_avatar2);
                        }
                    });
            // VIP cards load only in viewer mode, where vipCardAdapter exists.
            cardModel.getUserCards(this.userId)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<JsonResultModel<VipCardProto.CardListResponse>>() {
                        @Override
                        public void onSuccess(JsonResultModel<VipCardProto.CardListResponse> cards) {
                            if (cards.getData() != null && cards.getData().getListList() != null && cards.getData().getListList().size() != 0) {
                                List<VipCardProto.CardItem> cardItems = cards.getData().getListList();
                                // show at most three cards
                                if (cardItems.size() > 3) {
                                    // For example, five cards become subList(0, 3), so the first
                                    // three are shown.
                                    vipCardAdapter.setNewData(cardItems.subList(0, 3));
                                } else {
                                    vipCardAdapter.setNewData(cardItems);
                                }
                                vipCardList.setVisibility(VISIBLE);
                            } else {
                                // With no cards the list is hidden entirely.
                                vipCardList.setVisibility(GONE);
                            }

                        }
                    });
        }
        myModel.getUserDetail(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<UserInfoProto.UserDetailInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserInfoProto.UserDetailInfo> model) {
                        UserInfoProto.UserDetailInfo detailInfo = model.getData();
                        cpInfo = model.getData().getCpInfo();
                        // An empty partner user ID means there is no CP, so the CP avatar and info
                        // row are both hidden.
                        if (TextUtils.isEmpty(cpInfo.getBase().getUserId())) {
                            cpAvatarView.setVisibility(GONE);
                            cpInfoLayout.setVisibility(GONE);
                        } else {
                            cpAvatarView.setVisibility(VISIBLE);
                            cpInfoLayout.setVisibility(VISIBLE);
                            // The CP value and partner avatar come from the same CP object that
                            // the cp-avatar click later reads.
                            cpValueView.setText(String.valueOf(cpInfo.getCpValue()));
                            GlideManager.loaderCircle(getContext(), cpAvatarView, ImageUrls.resolveLogoUrl(cpInfo.getBase()));
                        }
                        // Detail rows are built only in non-viewer mode, where userDataAdapter
                        // exists.
                        if (!isViewer) {
                            if (userCards == null) userCards = new ArrayList<>();
                            // Cleared before rebuilding so that repeated loads do not append to
                            // the previous user's rows.
                            userCards.clear();


                            // Entries built from 1 and a title act as section headers, and the
                            // rest are label and value pairs. That gives 13 entries: two headers,
                            // six rows in the first section and five in the second.
                            userCards.add(new UserCardEntity(1, "详细介绍"));


                            userCards.add(new UserCardEntity("所在地：", detailInfo.getLocation()));
                            userCards.add(new UserCardEntity("身高：", detailInfo.getHeight()));
                            userCards.add(new UserCardEntity("学历：", detailInfo.getEducation()));
                            userCards.add(new UserCardEntity("职业：", detailInfo.getCareer()));
                            userCards.add(new UserCardEntity("与父母同住与否：", detailInfo.getLivewith()));
                            userCards.add(new UserCardEntity("婚前同居：", detailInfo.getCohabit()));
                            userCards.add(new UserCardEntity(1, "征友条件"));

                            userCards.add(new UserCardEntity("所在地：", detailInfo.getTlocation()));
                            userCards.add(new UserCardEntity("年龄：", detailInfo.getTage()));
                            userCards.add(new UserCardEntity("身高：", detailInfo.getTheight()));
                            userCards.add(new UserCardEntity("最低学历：", detailInfo.getTeducation()));
                            userCards.add(new UserCardEntity("收入：", detailInfo.getTsalary()));
                            // The same list instance is handed to the adapter on every load.
                            userDataAdapter.setNewData(userCards);
                        }

                    }
                });

    }

    /**
     * Medals come from MedalModel, based on the user info, and replace the adapter's current data
     * on success.
     */
    private void loadMedals(UserInfoProto.UserInfo userInfo) {
        medalModel.getMedals(userInfo)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<List<Medal>>() {
                    @Override
                    public void onSuccess(List<Medal> medals) {
                        medalAdapter.setNewData(medals);
                    }
                });
    }

    /**
     * Loads the guardian's logo as a circle into the given slot, passing the default guardian
     * avatar as both of the extra images.
     */
    private void loadGuardAvatar(GuardianProto.GuardRankingItem guardianItem, CircleImageView guardianAvatar) {
        GlideManager.loaderCircle(getContext(), guardianAvatar,
                ImageUrls.resolveLogoUrl(guardianItem.getBase()),
                R.mipmap.icon_guard_default_avatar2, R.mipmap.icon_guard_default_avatar2);
    }

    private void loadCuteNumber(String userId) {
        CuteNumberApi.getCuteNumber(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<CuteNumberEntity>() {
                    @Override
                    public void onSuccess(CuteNumberEntity cuteNumberEntity) {
                        // A valid special number is shown in red together with its icon. Otherwise
                        // the ID text, colour and icon are reset to the plain form, which matters
                        // because the card is reused across users.
                        if (cuteNumberEntity != null && StringUtils.isValidId(cuteNumberEntity.getId())) {
                            idView.setText("ID:" + cuteNumberEntity.getId());
                            idView.setTextColor(getResources().getColor(R.color.red));
                            idIconView.setVisibility(VISIBLE);
                            GlideManager.loader(getContext(), idIconView, cuteNumberEntity.getUrl());
                        } else {
                            idView.setText("ID:" + LiveUserCardView.this.userId);
                            idView.setTextColor(getResources().getColor(R.color.color_black_333333));
                            idIconView.setVisibility(GONE);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored until setViewerMode has set a listener and loadUserInfo has set a
        // user ID.
        if (actionListener == null || TextUtils.isEmpty(userId)) return;
        switch (v.getId()) {
            case R.id.tv_report:
                showReportDialog();
                break;
            case R.id.tv_send_gift:
                actionListener.onSendGift();
                break;
            case R.id.tv_follow:
                // In viewer mode the follow toggle is handled here; in the other mode the listener
                // receives the user ID instead.
                if (isViewer) toggleFollow();
                else actionListener.onFollow(userId);
                break;
            case R.id.tv_say_hello:
                // Opens chat with source value 3, then dismisses the card.
                ChatActivity.startWithSource(getContext(), userId, 3);
                actionListener.dismiss();
                break;
            case R.id.iv_avatar:
                // Opens the shown user's profile with value 1, then dismisses the card.
                UserInfoActivity.start(getContext(), userId, 1);
                actionListener.dismiss();
                break;
            case R.id.iv_cp_avatar:
                // Opens the partner's profile only when the last detail response reported a CP.
                if (cpInfo != null && !TextUtils.isEmpty(cpInfo.getBase().getUserId())) {
                    UserInfoActivity.start(getContext(), cpInfo.getBase().getUserId(), 1);
                    actionListener.dismiss();
                }
                break;
            case R.id.rl_guard:
                // guardianName is null until a non-empty guardian list has loaded for some user.
                actionListener.onGuardClick(userId, guardianName);
                break;
        }
    }

    /**
     * The report dialog is cached through a weak reference, so it can be collected;
     * showReportDialog rebuilds it whenever the reference is empty.
     */
    private WeakReference<ActionSheetDialog> reportDialogRef = null;

    private void showReportDialog() {
        // Reuses the cached dialog if it still exists; otherwise it builds a new one and caches it
        // before showing.
        ActionSheetDialog sheet = reportDialogRef == null ? null : reportDialogRef.get();
        if (sheet == null) {
            ActionSheetDialog sheetDialog = new ActionSheetDialog(getContext(), DialogConstants.REPORT_MENU);
            sheetDialog.setOnFunctionItemClickListener(new ActionMenuProtos.OnFunctionItemClickListener() {
                @Override
                public void onFunctionItemClick(View iconView, int position) {
                    // map menu position to report reason code
                    int type = 0;
                    // Position 0 sends reason 2, position 1 sends 1, position 2 sends 3, and any
                    // other position sends 0.
                    switch (position) {
                        case 0:
                            type = 2;
                            break;
                        case 1:
                            type = 1;
                            break;
                        case 2:
                            type = 3;
                            break;
                    }
                    // Reads the userId field at tap time, so a cached dialog reports whichever
                    // user is shown now; 1 is passed as the entrance.
                    reportUser(userId, 1, type);

                }
            });
            reportDialogRef = new WeakReference<>(sheetDialog);
            sheet = sheetDialog;
        }
        sheet.show();
    }

    private void toggleFollow() {
        // Sends the opposite of isFriend, so it unfollows when already following and follows
        // otherwise.
        myModel.followUser(userId, !isFriend)
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> booleanJsonResultModel) {
                        // The flag flips only on success. Once the user is followed, the button
                        // hides, matching how loadUserInfo treats friends.
                        isFriend = !isFriend;
                        if (isFriend) followView.setVisibility(GONE);
                        followView.setText(isFriend ? "已关注" : "关注");
                    }
                });
    }


    public void reportUser(String friendId, int entry, int type) {

        // Logs the report reason type before the request is sent.
        Analytics.logReport("2", String.valueOf(type));

        ReportProtos.ReportRequest.newBuilder()
                .setIllegalId(friendId)
                .setEntrance(entry)
                .setReason(type);
        // Sends the report through MyModel; a confirmation toast appears only when the request
        // succeeds.
        myModel.reportUser(friendId, entry, type)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> booleanJsonResultModel) {
                        ToastUtil.show("举报成功");
                    }
                });
    }

    /**
     * Releases each model once and sets it to null, so repeated calls skip models already
     * released. Loading, following and reporting all use these models, so this call belongs at the
     * end of the card's use.
     */
    public void release() {
        if (cardModel != null) {
            cardModel.release();
            cardModel = null;
        }
        if (myModel != null) {
            myModel.release();
            myModel = null;
        }
        if (medalModel != null) {
            medalModel.release();
            medalModel = null;
        }
        if (guardianModel != null) {
            guardianModel.release();
            guardianModel = null;
        }
    }

    /**
     * Callbacks the host passes in through setViewerMode. dismiss is called after the card opens
     * another screen.
     */
    public interface CardActionListener {
        void onGuardClick(String userId, String guardianName);

        void onSendGift();

        void onFollow(String userId);

        void dismiss();
    }
}
