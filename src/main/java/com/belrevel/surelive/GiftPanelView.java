/*
 * Bottom panel for sending gifts in a live room. One ViewPager holds pages of normal gifts, then
 * treasure boxes, then bag gifts, eight to a page, and three tabs jump between these sections.
 * loadGifts fetches five sources together, builds the three lists and hands them to setGiftLists,
 * which recomputes the section page counts that the pager adapter, getGiftAt, the tab colours and
 * the page dots all share. Each section keeps its own selected gift; taps, count choices, balance
 * changes and the give-all switch report that selection to a GiftPanelListener, and the send
 * buttons pass gift, recipient, give-all flag and count to the same listener. After a send, a
 * five-second countdown keeps a repeat-send (combo) button on screen, and the recipient comes
 * either from a list of room users or from one fetched user.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.http.mars.net.RequestUtils;
import com.belrevel.surelive.GiftHistoryProto.GoodsRequest;
import com.belrevel.surelive.GoodsProto.GoodsBag;
import com.belrevel.surelive.GoodsProto.GoodsItem;
import com.belrevel.surelive.UserProto.UserInfo3;
import com.belrevel.surelive.UserProto.UserListResponse;
import com.belrevel.surelive.app.view.liveroom.gift.GiftAdapter;
import com.belrevel.surelive.app.view.liveroom.gift.GiftRecipientView;
import com.belrevel.surelive.app.widget.ArcProgress;
import com.belrevel.surelive.app.widget.GiveAllBtn;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CS_TreasureBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Each show reloads the gift lists; each hide stops the combo countdown and any running gift load,
 * then logs how the last gift was sent.
 */
public class GiftPanelView extends BaseFrameView implements View.OnClickListener {
    private RelativeLayout comboLayout;
    private TextView moneyText;
    private ViewPager giftPager;
    private LinearLayout pageIndicatorLayout;
    private TextView groupNumText;
    private RelativeLayout groupSelectLayout;
    private FrameLayout contentLayout;
    private RelativeLayout recipientLayout;
    private GiftRecipientView recipientView;
    private ImageView userIconView;
    private TextView userNameText;
    private FrameLayout userInfoLayout;
    private TextView likeText;
    private GiveAllBtn giveAllButton;
    private RelativeLayout selectLayout;
    private TextView giveText;
    private ArcProgress countDownProgress;
    private LinearLayout boxDescriptionLayout;
    private TextView giftTab;//礼物分页tab
    private TextView boxTab;//宝箱分页tab
    private TextView mGiftTab;//m礼物分页tab
    private ImageView diamondIcon;//钻石图片
    private TextView selectText;
    private ImageView heartIcon;
    private RelativeLayout bottomLayout;
    private RelativeLayout bottomRechargeLayout;
    private TextView differenceMoneyText;//余额不足时显示还差多少钻石
    private TextView localRechargeText;
    private ImageView boxNotifyIcon;//宝箱刷新提示气泡
    private ImageView mGiftNotifyIcon;//m礼物刷新提示气泡

    /**
     * Receives all selection and send events; set through setListener.
     */
    private GiftPanelListener listener;
    /**
     * Static, so it is shared by every panel instance; onShow sets it and onHide clears it.
     */
    public static boolean isShowing;

    private GiftPagerAdapter pagerAdapter;

    /**
     * Captured in startCountdown's onSubscribe. Disposing it stops the ring where it is without
     * running onComplete, so the combo button keeps whatever visibility it had.
     */
    private Disposable countdownDisposable;
    /**
     * One selection per section. getGiftAt fills an empty one with the first item of its list, and
     * setSelectedGift replaces it when a gift is tapped.
     */
    private GiftListEntity selectedNormalGift;
    private GiftListEntity selectedBagGift;
    private GiftListEntity selectedBoxGift;
    /**
     * These lists are replaced whole by setGiftLists or setBoxGifts, and each page adapter reads
     * its eight gifts from them by offset.
     */
    private List<GiftListEntity> normalGifts = new ArrayList<>();//普通礼物列表
    private List<GiftListEntity> boxGifts = new ArrayList<>();//宝箱列表
    private List<GiftListEntity> bagGifts = new ArrayList<>();//背包列表
    private List<GiftLabel> giftLabels = new ArrayList<>();
    /**
     * Sent with onGiftSelected events and reset to 1 when a gift is tapped. The send buttons do
     * not read this field; they parse the count from groupNumText.
     */
    private int comboCount = 1;
    private Context context;

    private String selectedHeartId;
    private String recipientNickname = "";
    /**
     * Time of the last accepted tap on the give button, used for the 1000 ms debounce in onClick.
     */
    private long lastClickTime = 0;

    private static final long CLICK_INTERVAL_MS = 1000;
    /**
     * Used both to count pages and as the start offset of each page: page k of a section starts at
     * item k × 8.
     */
    public static final int GIFTS_PER_PAGE = 8;    // 一页8个礼物
    private RoomDataEntity roomData = null;//房间数据
    private List<UserBaseVo> recipients = new ArrayList<>();//收礼人
    /**
     * Set by updateShortfall and handed to onLocalRecharge when the instant-recharge link is
     * tapped.
     */
    private long missingDiamonds;    // 余额不足时提示还差多少钻石
    /**
     * Set by loadRecipient. updateRecipients puts this user at the front of each new recipient
     * list it receives.
     */
    private UserBaseVo hostUser;
    /**
     * This default can be replaced through setFreeGiftId. Each successful loadGifts also
     * overwrites it, with the public config value or with an empty string when that config is
     * null.
     */
    private String freeGiftId = "G101";
    /**
     * Captured in doOnSubscribe of loadGifts so that onHide can stop a load that is still running.
     */
    private Disposable loadDisposable;

    public void setFreeGiftId(String freeGiftId) {
        this.freeGiftId = freeGiftId;
    }

    /**
     * 获取普通礼物列表
     */
    public List<GiftListEntity> getNormalGifts() {
        // Returns the live field, so the caller sees later replacements only by calling again.
        return normalGifts;
    }

    /**
     * True in room mode, where the panel lists the seated users to pick from (showRoomGiftMode);
     * false in person mode (showPersonGiftMode).
     */
    public boolean isShowingFriends() {
        return recipientLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 返回收礼人ID
     */
    public String getSelectedRecipientId() {
        // Falls back to an empty string only when the recipient view is missing.
        return recipientView != null ? recipientView.getSelectUserId() : "";
    }

    /**
     * 加载收礼人信息
     */
    public void loadRecipient(String userId) {
        // The id is selected before any fetch, so the list highlights it even if the user info
        // never arrives.
        if (recipientView != null){
            recipientView.selectRecipient(userId);   //默认选中收礼人
        }
        // With no id, nothing is fetched; the recipient list is rebuilt from the current
        // recipients with the current selection.
        if (StringUtils.isEmpty(userId)) {
            refreshRecipient();
            return;
        }
        // The reply is held for 500 ms and then handled on the main thread, where the views below
        // are touched.
        new CommonUserInfoModel()
                .fetchUserInfo(userId, 2097159L)
                .delay(500, TimeUnit.MILLISECONDS)  // 等待0.5秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserListResponse> data) {
                        // Only the first user in the reply is read.
                        UserInfo3 userInfo = data.getData().getList(0);
                        recipientNickname = userInfo.getNickName();
                        GlideManager.loaderCircle(context, userIconView, ImageUrls.resolveLogoUrl(userInfo));
                        userNameText.setText(AppUtils.formatName(recipientNickname));
                        updateHeartVisibility(userInfo.getFriendStatus());
                        UserBaseVo user = UserConvert.userInfo2UserBaseVo(userInfo);
                        if (user == null) return;

                        //收礼人列表第一位不是房主时，把房主加到第一位
                        if (roomData != null && StringUtils.isNotEmpty(roomData.getCreateId()) && roomData.getCreateId().equals(user.getUserId())) {
                            boolean contains = recipients.size() > 0 && roomData.getCreateId().equals(recipients.get(0).getUserId());
                            if (!contains) {
                                recipients.add(0, user);
                            }
                        }
                        hostUser = user;
                        // The fetched user is selected again after the list may have grown, then
                        // refreshRecipient rebuilds the view with that selection.
                        recipientView.selectRecipient(user.getUserId());
                        refreshRecipient();
                    }
                });
    }

    private void refreshRecipient() {
        // Needs roomData to be set by showRoomGiftMode or showPersonGiftMode first. The current
        // selection is passed back in so it survives the rebuild.
        recipientView.updateRecipients(recipients, roomData.getCreateId(), recipientView.getSelectUserId());
        // The listener is replaced on every refresh, so only the latest one is active.
        recipientView.setOnGiftRecipientListener(new GiftRecipientView.OnRecipientSelectedListener() {
            @Override
            public void onRecipientSelected(UserBaseVo newUser) {
                // Picking another recipient turns give-all off and loads that user's avatar into
                // the single-user header.
                giveAllButton.setChecked(false);
                GlideManager.loaderCircle(context, userIconView, ImageUrls.resolveLogoUrlWithTime(newUser.getUserId(), newUser.getLogoTime(), newUser.getThirdIconurl()));
            }
        });
    }

    /**
     * 根据好友状态显示或隐藏likeText
     */
    private void updateHeartVisibility(int friendStatus) {
        // Only status 3 or 4 shows likeText; hideHeartIcon passes 2 to hide it.
        if (friendStatus == 3
                || friendStatus == 4) {
            likeText.setVisibility(View.VISIBLE);
        } else {
            likeText.setVisibility(View.GONE);
        }
    }

    /**
     * Views are bound and listeners are wired at construction, before any gifts or recipients
     * exist.
     */
    public GiftPanelView(Context context) {
        super(context);
        this.context = context;
        //初始化布局
        initViews();
    }

    private void initViews() {
        // Inflates into the container supplied by BaseFrameView; every findViewById below depends
        // on this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel_view, container);

        giftTab = (TextView) findViewById(R.id.tv_gift);//礼物分页tab
        boxTab = (TextView) findViewById(R.id.tv_box);//宝箱分页tab
        boxNotifyIcon = (ImageView) findViewById(R.id.iv_box_notify);//宝箱刷新提示气泡
        mGiftTab = (TextView) findViewById(R.id.tv_mGift);//m礼物分页tab
        mGiftNotifyIcon = (ImageView) findViewById(R.id.iv_mGift_notify);//m礼物刷新提示气泡
        diamondIcon = (ImageView) findViewById(R.id.google_sequence_image);//钻石图片
        selectText = (TextView) findViewById(R.id.tv_select);//选为心动
        heartIcon = (ImageView) findViewById(R.id.iv_xin);
        selectLayout = (RelativeLayout) findViewById(R.id.rl_select);
        boxDescriptionLayout = (LinearLayout) findViewById(R.id.ll_box_description);//宝箱规则说明视图
        giftPager = (ViewPager) findViewById(R.id.gift_view_page);//礼物页面视图
        moneyText = (TextView) findViewById(R.id.tv_money);//当前用户钻石数
        pageIndicatorLayout = (LinearLayout) findViewById(R.id.layout_scr_bottom);//页码指示器
        groupSelectLayout = (RelativeLayout) findViewById(R.id.rl_select_group);//赠送数量设置视图
        contentLayout = (FrameLayout) findViewById(R.id.ll_content);
        groupNumText = (TextView) findViewById(R.id.tv_group_num);//赠送数量
        comboLayout = (RelativeLayout) findViewById(R.id.rl_combo);//连击按钮
        recipientLayout = (RelativeLayout) findViewById(R.id.rl_select_recipient);//选择收礼人视图
        recipientView = (GiftRecipientView) findViewById(R.id.rv_select_recipient);//选择收礼人列表
        userInfoLayout = (FrameLayout) findViewById(R.id.fl_user_info);//单个收礼人信息视图
        LinearLayout rl_user_info = (LinearLayout) findViewById(R.id.rl_user_info);
        userIconView = (ImageView) findViewById(R.id.iv_user_icon);//收礼人头像
        userNameText = (TextView) findViewById(R.id.tv_user_name);//收礼人昵称
        likeText = (TextView) findViewById(R.id.tv_like);
        TextView rechargeText = (TextView) findViewById(R.id.tv_recharge);
        giveText = (TextView) findViewById(R.id.tv_give);//赠送按钮
        giveAllButton = (GiveAllBtn) findViewById(R.id.btn_give_all);//全麦
        countDownProgress = (ArcProgress) findViewById(R.id.count_down_progress);//连击读秒
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);//正常底部视图
        bottomRechargeLayout = (RelativeLayout) findViewById(R.id.rl_bottom2);//余额不足底部视图
        differenceMoneyText = (TextView) findViewById(R.id.tv_difference_money);//设置还差多少钻石，余额不足
        localRechargeText = (TextView) findViewById(R.id.tv_local_recharge);//立即充值
        // The adapter starts with the current label list. While pageCount is still 0 it reports
        // one page.
        pagerAdapter = new GiftPagerAdapter();
        pagerAdapter.setLabels(giftLabels);
        giftPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so neighbouring grids and their entries in the
        // adapter map survive a single swipe.
        giftPager.setOffscreenPageLimit(1);
        giveAllButton.setChecked(false);
        rechargeText.setOnClickListener(this);
        giveText.setOnClickListener(this);
        comboLayout.setOnClickListener(this);//连击按钮
        groupSelectLayout.setOnClickListener(this);//赠送数量设置视图
        contentLayout.setOnClickListener(this);
        localRechargeText.setOnClickListener(this);//立即充值
        selectLayout.setOnClickListener(this);//心动视图
        rl_user_info.setOnClickListener(this);
        likeText.setOnClickListener(this);
        giftTab.setOnClickListener(this);
        boxTab.setOnClickListener(this);
        mGiftTab.setOnClickListener(this);
        GlideManager.loader(context, diamondIcon, R.mipmap.pink_diamonds);//钻石图片
        // The pink colour marks the active section and white marks the others; the panel starts on
        // the normal gift section.
        giftTab.setTextColor(Color.parseColor("#FF6396"));//礼物分页tab
        boxTab.setTextColor(Color.parseColor("#ffffff"));//宝箱分页tab
        mGiftTab.setTextColor(Color.parseColor("#ffffff"));//m礼物分页tab
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that refreshPages can restore the tab colours and the dots for this
                // page after a reload.
                currentPage = position;

                //普通礼物的页
                if (position < normalPages) {
                    drawPageIndicator(position, normalPages);
                    giftTab.setTextColor(Color.parseColor("#FF6396"));//礼物分页tab
                    boxTab.setTextColor(Color.parseColor("#ffffff"));//宝箱分页tab
                    mGiftTab.setTextColor(Color.parseColor("#ffffff"));//m礼物分页tab
                    boxDescriptionLayout.setVisibility(View.GONE);
                } else if (position < (boxPages + normalPages)) {
                    drawPageIndicator(position - normalPages, boxPages);
                    giftTab.setTextColor(Color.parseColor("#ffffff"));//礼物分页tab
                    boxTab.setTextColor(Color.parseColor("#FF6396"));//宝箱分页tab
                    mGiftTab.setTextColor(Color.parseColor("#ffffff"));//m礼物分页tab
                    boxDescriptionLayout.setVisibility(View.VISIBLE);
                } else {
                    // 背包礼物从0计算
                    int index = position - normalPages - boxPages;
                    drawPageIndicator(index, bagPages);
                    giftTab.setTextColor(Color.parseColor("#ffffff"));//礼物分页tab
                    boxTab.setTextColor(Color.parseColor("#ffffff"));//宝箱分页tab
                    mGiftTab.setTextColor(Color.parseColor("#FF6396"));//m礼物分页tab
                    boxDescriptionLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the page listener is attached. It starts the balance at the diamonds the app
        // last heard of (the room checks gifts against the same value) and re-sends the selected gift.
        setDiamonds(AppSettings.getDiamonds());
        // Runs on each flip of the give-all switch and re-reports the current gift with the new
        // state.
        giveAllButton.setOnBtnSwitchListener(new GiveAllBtn.OnBtnSwitchListener() {
            @Override
            public void onSwitch(boolean onSwitch) {
                // The anchor highlight in the recipient list follows the switch.
                recipientView.setAnchorHighlighted(onSwitch);

                int selectPage = giftPager.getCurrentItem();
                GiftListEntity gift = getGiftAt(selectPage);
                if (gift != null) {
                    // Type 3 gifts cannot be sent to everyone. The toast differs for the free gift
                    // and other type 3 gifts, and the switch is then turned back off.
                    if (3 == gift.getGifttype()) {
                        if (freeGiftId.equals(gift.getGiftid())) {
                            ToastUtil.show("免费礼物不支持送全麦哦");
                        } else {
                            ToastUtil.show("守护礼物不支持送全麦哦");
                        }
                        resetGiveAll();
                        return;
                    }
                    notifyGiftSelected(getGiftAt(selectPage));
                }

            }
        });
        //点击显示宝箱说明弹窗
        boxDescriptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once on first tap and reused after that.
                if(boxDescriptionDialog == null){
                    boxDescriptionDialog = new TreasureBoxDialog(context);
                }
                boxDescriptionDialog.show();
            }
        });
    }
    private TreasureBoxDialog boxDescriptionDialog;
    /**
     * Clears the anchor highlight and the switch together, so the two stay in step.
     */
    public void resetGiveAll() {
        recipientView.setAnchorHighlighted(false);
        giveAllButton.setChecked(false);
    }

    /**
     * Room mode shows the list of users to choose from and hides the single-user header. The given
     * users are copied into the panel's own list, and roomData is replaced.
     */
    public void showRoomGiftMode(List<UserBaseVo> recipients1, RoomDataEntity roomData1) {
        // -1 means no free-gift cooldown, because the give handler sends the free gift whenever
        // this value is 0 or less.
        freeGiftCountdown = -1;
        if (null != recipientView){
            recipientView.setGiftForPerson(false);
        }
        recipientLayout.setVisibility(View.VISIBLE);
        userInfoLayout.setVisibility(View.GONE);
        recipients.clear();
        recipients.addAll(recipients1);
        roomData = roomData1;
    }

    /**
     * Person mode hides the user list, shows the single-user header, and also turns give-all and
     * the anchor highlight off.
     */
    public void showPersonGiftMode(List<UserBaseVo> recipients1, RoomDataEntity roomData1) {
        freeGiftCountdown = -1;
        if (recipientView != null){
        recipientView.setGiftForPerson(true);
        }
        recipientLayout.setVisibility(View.GONE);
        giveAllButton.setChecked(false);
        recipientView.setAnchorHighlighted(false);
        userInfoLayout.setVisibility(View.VISIBLE);
        recipients.clear();
        recipients.addAll(recipients1);
        roomData = roomData1;
    }

    //更新收礼人
    public void updateRecipients(List<UserBaseVo> recipients) {
        //单人模式不更新收礼人
        if (null != recipientView && recipientView.getGiftForPerson()) {
            return;
        }
        String mainSpeakerId = "";
        if (roomData != null && StringUtils.isNotEmpty(roomData.getCreateId()) && hostUser != null) {
            mainSpeakerId = roomData.getCreateId();
            if (StringUtils.isNotEmpty(mainSpeakerId)) {
                recipients.add(0, hostUser);
            }
            GlideManager.loaderCircle(context, userIconView, ImageUrls.resolveLogoUrlWithTime(hostUser.getUserId(), hostUser.getLogoTime(), hostUser.getThirdIconurl()));
        }
        recipientView.setRecipients(recipients, mainSpeakerId);
    }


    /**
     * 设置钻石数量
     *
     * @param diamonds 钻石数量
     */
    public void setDiamonds(long diamonds) {
        if (moneyText != null) {
            moneyText.setText(String.valueOf(diamonds));
        }
        int selectPage = giftPager.getCurrentItem();
        //当前选中的礼物
        if (getGiftAt(selectPage) != null) {
            //刷新礼物状态
            notifyGiftSelected(getGiftAt(selectPage));
        }
    }

    /**
     * 设置当前选中的心动Id
     *
     * @param heartId 心动Id
     */
    public void setSelectedHeartId(String heartId) {
        selectedHeartId = heartId;
    }

    /**
     * 更新心动状态
     *
     * @param isHeart true-显示心动视图，否则隐藏
     * @param heartId 与已选心动Id相同时显示取消心动
     */
    public void updateHeartState(boolean isHeart, String heartId) {
        // Shows or hides the whole heart control.
        if (isHeart) {
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setVisibility(View.GONE);
        }

        // The cancel text shows only when heartId is non-empty and equals the stored
        // selectedHeartId; in every other case the select text and the heart icon show.
        if (StringUtils.isNotEmpty(heartId) && heartId.equals(selectedHeartId)) {
            selectText.setText("取消心动");
            heartIcon.setVisibility(View.GONE);
        } else {
            selectText.setText("选为心动");
            heartIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发出礼物选择事件
     */
    private void notifyGiftSelected(GiftListEntity gift) {
        if (listener != null) {
            listener.onGiftSelected(gift, comboCount, giveAllButton.isChecked());
        }
    }

    /**
     * Same event as notifyGiftSelected, for the current page; it is sent even when the gift is
     * null.
     */
    public void sendCurrentGift() {
        if (listener != null) {
            int selectPage = giftPager.getCurrentItem();
            listener.onGiftSelected(getGiftAt(selectPage), comboCount, giveAllButton.isChecked());
        }
    }

    /**
     * 更新资金缺口信息
     *
     * @param isShow     true - 显示缺口
     * @param shortfalls 缺少的钻石数量
     */
    public void updateShortfall(boolean isShow, long shortfalls, GiftListEntity gift) {
        // gift is read only when isShow is true, so it may be null only when hiding. Type 3 gifts
        // never switch to the shortfall bar.
        if (isShow && 3 != gift.getGifttype()) {
            bottomRechargeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            missingDiamonds = shortfalls;
            String tip = "余额不足，还差" + missingDiamonds + "钻石";
            SpannableString spannableString = new SpannableString(tip);
            // The text before the number is seven characters, so the colour span covers exactly
            // the digits. For a shortfall of 120 the span runs from 7 to 10.
            int end = 7 + String.valueOf(missingDiamonds).length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_pink)),
                    7, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            differenceMoneyText.setText(spannableString);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomRechargeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Total of the three section page counts; it stays 0 until the first refreshPages.
     */
    private int pageCount;

    /**
     * Before the first refresh there is one normal page, no box page and one bag page, so position
     * 0 maps to the normal section.
     */
    private int bagPages = 1;
    private int normalPages = 1;
    private int boxPages = 0;

    private void setGiftLists(List<GiftListEntity> normal, List<GiftListEntity> box, List<GiftListEntity> bag) {
        // A null or empty normal list drops the whole result, and the previous three lists stay in
        // place.
        if (normal == null || normal.size() == 0) return;
        normalGifts = normal;
        boxGifts = box;
        bagGifts = bag;
        refreshPages();
    }

    /**
     * Takes effect only after normal gifts have been loaded, because refreshPages does nothing
     * while that list is empty.
     */
    public void setBoxGifts(List<GiftListEntity> box) {
        boxGifts = box;
        refreshPages();
    }

    /**
     * Kept in step by onPageSelected and restored by refreshPages after the pager is rebuilt.
     */
    private int currentPage = 0;

    private void refreshPages() {
        // All page counts and the pager rebuild depend on having at least one normal gift.
        if (normalGifts == null) return;
        if (normalGifts.size() > 0) {


            //刷新当前选中的礼物
            notifyGiftSelected(getGiftAt(giftPager.getCurrentItem()));
            //普通礼物的页数
            normalPages = (int) Math.ceil(normalGifts.size() / (GIFTS_PER_PAGE + 0.0f));
            //宝箱礼物的页数
            if (boxGifts == null || boxGifts.size() == 0) {
                // An empty box section still gets one page, where the adapter shows the empty
                // placeholder.
                boxPages = 1;
            } else {
                boxPages = (int) Math.ceil(boxGifts.size() / (GIFTS_PER_PAGE + 0.0f));
            }
            if (null != boxTab){
              boxTab.setVisibility(View.VISIBLE);
            }
            //特定渠道或版本屏蔽宝箱
            if (EventHelper.isBlockedChannel(ChannelUtil.getChannel()) || EventHelper.isBlockedVersion(AppVersionUtils.getVersionName())) {
                boxPages = 0;
                if (null != boxTab){
                boxTab.setVisibility(View.GONE);
                }
            }


            //背包礼物的页数
            if (bagGifts == null || bagGifts.size() == 0) {
                // An empty bag also keeps one page for the empty placeholder.
                bagPages = 1;
            } else {
                bagPages = (int) Math.ceil(bagGifts.size() / (GIFTS_PER_PAGE + 0.0f));
            }
            // Example: 3 normal, 1 box and 2 bag pages give 6 pages in total.
            pageCount = normalPages + boxPages + bagPages;
            // This repeats the section choice made in onPageSelected for the restored currentPage.
            if (currentPage < normalPages) {
                drawPageIndicator(currentPage, normalPages);
                giftTab.setTextColor(Color.parseColor("#FF6396"));//礼物分页tab
                boxTab.setTextColor(Color.parseColor("#ffffff"));//宝箱分页tab
                mGiftTab.setTextColor(Color.parseColor("#ffffff"));//m礼物分页tab
                boxDescriptionLayout.setVisibility(View.GONE);
            } else if (currentPage < (normalPages + boxPages)) {
                drawPageIndicator(currentPage - normalPages, boxPages);
                giftTab.setTextColor(Color.parseColor("#ffffff"));//礼物分页tab
                boxTab.setTextColor(Color.parseColor("#FF6396"));//宝箱分页tab
                mGiftTab.setTextColor(Color.parseColor("#ffffff"));//m礼物分页tab
                boxDescriptionLayout.setVisibility(View.VISIBLE);//当前在宝箱页
                // Landing on a box page counts as having seen the new boxes, so the bubble is
                // hidden.
                boxNotifyIcon.setVisibility(View.GONE);//隐藏宝箱提醒
            } else {
                drawPageIndicator(currentPage - boxPages - normalPages, bagPages);
                giftTab.setTextColor(Color.parseColor("#ffffff"));//礼物分页tab
                boxTab.setTextColor(Color.parseColor("#ffffff"));//宝箱分页tab
                mGiftTab.setTextColor(Color.parseColor("#FF6396"));//m礼物分页tab
                boxDescriptionLayout.setVisibility(View.GONE);
            }

            // getItemPosition returns POSITION_NONE, so this rebuilds every page. setCurrentItem
            // then returns to the stored page, and ViewPager clamps an index past the end to the
            // last page.
            pagerAdapter.notifyDataSetChanged();
            giftPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Draws one dot per page of the current section and makes dot indicatorSelect fully opaque;
     * the other dots are at 0.2 opacity. With zero pages the row is left empty.
     */
    private void drawPageIndicator(int indicatorSelect, int pagers) {
        if (pageIndicatorLayout.getChildCount() > 0) {
            pageIndicatorLayout.removeAllViews();
        }
        for (int i = 0; i < pagers; ++i) {
            ImageView imageView = new ImageView(context);
            // Each dot is 10 × 3 dp with a 3 dp left margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(10), DensityUtils.dp2px(3));
            imageView.setLayoutParams(layoutParams);
            layoutParams.leftMargin = DensityUtils.dp2px(3);
            imageView.setBackgroundResource(R.drawable.bg_white_r50_normal_shape);
            pageIndicatorLayout.addView(imageView);
            if (i == indicatorSelect) {
                imageView.setAlpha(1f);
            } else {
                imageView.setAlpha(0.2f);
            }
        }
    }

    @Override
    public void onHide() {
        //隐藏面板时恢复赠送按钮
        comboLayout.setVisibility(View.GONE);
        giveText.setVisibility(View.VISIBLE);
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
        }
        if (null != loadDisposable) {
            loadDisposable.dispose();
        }
        // The analytics value is giveType: 1 once the give button has sent a gift, otherwise the
        // starting 2.
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("key1", String.valueOf(giveType));
        Analytics.onEvent("0005", "0005-0004", stringStringHashMap);
        super.onHide();
        isShowing = false;
    }

    @Override
    public void onShow() {
        // Each show reloads the gift lists; only the first load is not delayed.
        super.onShow();
        isShowing = true;
        loadGifts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //礼物tab，点击切换到普通礼物tab
            case R.id.tv_gift:
                // Tab jumps happen without scroll animation.
                giftPager.setCurrentItem(0, false);
                break;
            //宝箱tab
            case R.id.tv_box:
                boxNotifyIcon.setVisibility(View.GONE);
                // pageCount − boxPages − bagPages equals normalPages, the first box page. When the
                // box section is blocked, this is the first bag page.
                giftPager.setCurrentItem(pageCount - boxPages - bagPages, false);
                break;
            //m礼物tab
            case R.id.tv_mGift:
                mGiftNotifyIcon.setVisibility(View.GONE);
                // Jumps to the first bag page and reloads, so bag counts are fresh.
                int i = pageCount - bagPages;
                giftPager.setCurrentItem(i, false);
                loadGifts();
                break;
            case R.id.rl_select:
                if (listener != null) {
                    listener.onHeartSelect(selectedHeartId);
                }
                break;
            case R.id.rl_user_info:
                if (listener != null) {
                    listener.onRecipientInfoClick(recipientView.getSelectUserId());
                }
                break;
            case R.id.tv_recharge: {
                if (listener != null) {
                    listener.onRecharge();
                }
            }
            break;
            case R.id.rl_select_group: {
                // 选择赠送数量
                GroupCountPopup groupCountPopup = new GroupCountPopup(context);
                int[] loc_int = new int[2];
                groupSelectLayout.getLocationOnScreen(loc_int);
                groupCountPopup.showAtLocation(groupSelectLayout, Gravity.NO_GRAVITY,
                        loc_int[0] + groupSelectLayout.getWidth() / 2 - DensityUtils.dp2px(95) / 2, loc_int[1] - DensityUtils.dp2px(140));
                groupCountPopup.setCountListener(new GroupCountPopup.GroupCountListener() {
                    @Override
                    public void onCountSelected(String count) {
                        int pos = giftPager.getCurrentItem();
                        GiftListEntity gift = getGiftAt(pos);
                        // Type 3 and type 7 gifts are always sent one at a time, whatever count
                        // was picked.
                        if (gift != null && (3 == gift.getGifttype()
                                || 7 == gift.getGifttype())) {
                            count = "1";
                        }
                        // The count string must be numeric, because Integer.valueOf throws on
                        // anything else.
                        comboCount = Integer.valueOf(count);//设置赠送数
                        groupNumText.setText(count + "个");
                        groupCountPopup.dismiss();
                        //恢复赠送按钮
                        comboLayout.setVisibility(View.GONE);
                        giveText.setVisibility(View.VISIBLE);
                        notifyGiftSelected(getGiftAt(pos));
                        if (null != countdownDisposable) {
                            countdownDisposable.dispose();
                        }
                        notifyGiftSelected(getGiftAt(pos));
                    }
                });
            }
            break;
            case R.id.rl_combo:

                // The combo button resends the current gift and restarts the five-second window.
                int selectPage = giftPager.getCurrentItem();

                if (getGiftAt(selectPage) == null) {
                    ToastUtil.show(R.string.tip_select_pic);//未选中礼物
                    return;
                }
                if (listener != null) {
                    // The count text ends in 个, which is stripped before parsing; "10个" gives 10,
                    // and an empty string gives 1.
                    String combo = groupNumText.getText().toString().replace("个","");
                    int comboCount = Integer.parseInt(StringUtils.isEmpty(combo) ? "1" : combo);

                    listener.onGiftSendWithCount(getGiftAt(selectPage),  recipientView.getSelectUserId(), giveAllButton.isChecked(), comboCount);
                }
                // The ring is refilled and the countdown restarts from the beginning.
                countDownProgress.setProgress(100);
                if (null != countdownDisposable) {
                    countdownDisposable.dispose();
                }
                startCountdown();
                break;
            case R.id.tv_give:
                // This check runs only on the first bag page: with an empty bag that page shows
                // the placeholder, so the tap is refused.
                if (currentPage == (pageCount - bagPages)) {
                    if (ListUtils.isEmpty(bagGifts)) {
                        ToastUtil.show(R.string.tip_gift_package_empty);//空包裹点击赠送
                        return;
                    }
                }
                int currentItem = giftPager.getCurrentItem();
                GiftListEntity giftListEntity = getGiftAt(currentItem);
                if (giftListEntity == null) {
                    ToastUtil.show(R.string.tip_select_pic);//送空礼物
                    return;
                }

                // The free gift takes its own path: no debounce and no combo. The cooldown is set
                // to 180 before the send, and after that it is only changed from outside through
                // setFreeGiftCountdown or the show…Mode methods.
                if (giftListEntity.getGiftid().equals(freeGiftId)) {
                    // 检测免费礼物CD倒计时
                    if (freeGiftCountdown <= 0) {
                        freeGiftCountdown = 180;
                        listener.onFreeGiftSend(giftListEntity, recipientView.getSelectUserId());
                    } else {
                        ToastUtil.show("免费礼物还在倒计时哦");
                    }
                    return;
                }
                // 停止之前的连击倒计时
                if (null != countdownDisposable) {
                    countdownDisposable.dispose();
                }
                long curClickTime = System.currentTimeMillis();
                //防重点
                if ((curClickTime - lastClickTime) > CLICK_INTERVAL_MS) {
                    lastClickTime = curClickTime;
                    String combo = groupNumText.getText().toString().replace("个","");
                    // Only type 0 gifts and type 3 gifts other than the free gift switch to the
                    // combo button and start the countdown.
                    if (getGiftAt(currentItem).getGifttype() == 0
                            || (getGiftAt(currentItem).getGifttype() == 3
                            && !giftListEntity.getGiftid().equals(freeGiftId))) {
                        comboLayout.setVisibility(View.VISIBLE);//设置连击赠送按钮
                        giveText.setVisibility(View.INVISIBLE);
                        countDownProgress.setProgress(100);
                        //开始5.0秒的倒计时
                        startCountdown();
                    }
                    if (listener != null) {
                        // Marks that a gift was sent through this button, for the report in
                        // onHide.
                        giveType = 1;
                        int comboCount = Integer.parseInt(StringUtils.isEmpty(combo) ? "1" : combo);
                        listener.onGiftSendWithCount(getGiftAt(currentItem), recipientView.getSelectUserId(), giveAllButton.isChecked(), comboCount);
                    }
                }
                break;

            case R.id.tv_like:
                if (listener != null) {
                    listener.onLike(recipientView.getSelectUserId(), recipientNickname);
                }
                break;
            case R.id.tv_local_recharge:
                if (listener != null) {
                    // Passes the shortfall from the last updateShortfall call.
                    listener.onLocalRecharge(missingDiamonds);
                }
                break;
        }
    }

    /**
     * 背包礼物减少
     * @param serverGiftNum 每次赠送的数量
     * @param comboCount    赠送次数
     */
    public void consumeGifts(int serverGiftNum, int comboCount) {
        // Lowers the bag count of the current selection by one send and drops the item when it
        // runs out.
        int pos = giftPager.getCurrentItem();
        GiftAdapter curAdapter = pagerAdapter.getAdapter(pos);
        boolean autoSwitched = false;
        GiftListEntity giftListEntity = getGiftAt(pos);
        if (giftListEntity != null && bagGifts != null) {
            for (int i = 0; i < bagGifts.size(); i++) {
                // Gifts are matched by id, so a selection on a normal page also matches when the
                // same id is in the bag.
                if (getGiftAt(pos).getGiftid().equals(bagGifts.get(i).getGiftid())) {
                    // Example: serverGiftNum 1 and comboCount 3 take 3; a count of 10 leaves 7.
                    int sendNumber = serverGiftNum * comboCount;
                    // An item that is already at zero is removed without any subtraction.
                    if (getGiftAt(pos).getCount() <= 0) {
                        bagGifts.remove(i);
                        if (curAdapter != null) {
                            curAdapter.notifyDataSetChanged();
                        }
                        autoSwitched = true;
                        break;
                    } else if (getGiftAt(pos).getCount() < sendNumber) {
                        bagGifts.get(i).setCount(0);
                        bagGifts.remove(i);
                        if (curAdapter != null) {
                            curAdapter.notifyDataSetChanged();
                        }
                        autoSwitched = true;
                        break;
                    } else {
                        // Subtracts the sent amount; an exact match reaches 0 and removes the
                        // item.
                        int newCount = bagGifts.get(i).getCount() - sendNumber;
                        bagGifts.get(i).setCount(newCount);
                        if (newCount == 0) {
                            bagGifts.remove(i);
                            autoSwitched = true;
                        }
                        if (curAdapter != null) {
                            curAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }
        //有礼物被移除时刷新分页
        if (autoSwitched) {
            if (selectedBagGift != null && !bagGifts.contains(selectedBagGift)) {
                selectedBagGift = null;
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void startCountdown() {
        // Each emitted tick goes to updateProgress, and completion hides the combo button. Errors
        // are swallowed, leaving the button as it is.
        CountdownTimer.countdown(5000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so a later send, a count change, stopTimer or onHide can stop this
                // countdown.
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long tick) {
                updateProgress(tick);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // 连击倒计时到0了
                comboLayout.setVisibility(View.GONE);
                giveText.setVisibility(View.VISIBLE);
            }

            public void updateProgress(Long tick) {
                // Maps a tick, read as milliseconds out of 5000, to a percentage: 2500 gives 50.
                float progress = (float) tick / 5000;
                countDownProgress.setProgress(progress * 100);
            }
        });
    }

    /**
     * A tick of the combo countdown driven from outside the panel: the ring shows the ms given out of the five
     * seconds, as the panel's own countdown does.
     */
    public void updateTime(long millisecond) {
        // Example: 1000 ms gives 20.
        countDownProgress.setProgress((float) millisecond / 5000 * 100);
    }

    /** The combo countdown stops where it is. */
    public void stopTimer() {
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
        }
    }

    public void setListener(GiftPanelListener listener) {
        this.listener = listener;
    }

    public void hideHeartIcon() {
        // Status 2 is not 3 or 4, so likeText is hidden.
        updateHeartVisibility(2);
    }

    public void setGiftLabels(List<GiftLabel> labels) {
        // The new labels reach the pages through GiftPagerAdapter.setLabels, which rebuilds them.
        giftLabels = labels;
        if (pagerAdapter != null) {
            pagerAdapter.setLabels(giftLabels);
        }
    }

    /**
     * Static and shared by all panels. The give handler sends the free gift only when this value
     * is 0 or less, and the show…Mode methods reset it to -1.
     */
    public static long freeGiftCountdown = -1;
    /**
     * Starts at 2 and becomes 1 after the give button sends a normal gift.
     */
    private int giveType = 2;//统计上报的赠送方式

    public void setFreeGiftCountdown(long seconds) {
        // The value is stored for the give handler only after it has been pushed to the page
        // adapter.
        if (pagerAdapter == null) return;
        pagerAdapter.setBagCount(seconds);
        freeGiftCountdown = seconds;
    }

    /**
     * Set to 500 after the first successful load, so every reload waits half a second before
     * updating the lists.
     */
    private int loadDelayMs = 0;    // 首次加载礼物列表不延迟，之后延迟500毫秒
    /**
     * Builds one RecyclerView grid per page over the section lists held by the panel, and keeps
     * each page's GiftAdapter by absolute position.
     */
    class GiftPagerAdapter extends PagerAdapter {
        /**
         * Adapters are added in instantiateItem and never removed in destroyItem, so the map can
         * still hold adapters of pages that are gone.
         */
        private SparseArray<GiftAdapter> adapters = new SparseArray<>();
        private List<GiftLabel> labels = new ArrayList<>();

        private GiftPagerAdapter() {
        }

        public GiftAdapter getAdapter(int position) {
            return adapters.get(position);
        }

        @Override
        public int getCount() {
            // Reports one page before the first refresh, so the pager is never empty.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public boolean isViewFromObject(@Internal View view, @Internal Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@Internal Object object) {
            // Every page is treated as changed, so notifyDataSetChanged destroys and rebuilds all
            // live pages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(@Internal ViewGroup container, final int position) {
            GiftAdapter adapter;
            if (position < normalPages) {//普通礼物列表
                // Example: normal page 2 starts at item 16. The last argument tells GiftAdapter
                // which section the page belongs to.
                adapter = new GiftAdapter(context, normalGifts, position * GIFTS_PER_PAGE, 0);//偏移量计算
            } else if (position < (normalPages + boxPages)) {// 宝箱列表
                if (boxGifts == null || boxGifts.size() == 0) {
                    // Empty sections get a placeholder view and no adapter entry, so getAdapter
                    // returns null for that position.
                    View emptyView123 = LayoutInflater.from(context).inflate(R.layout.layout_empty_gift, null);
                    container.addView(emptyView123);
                    return emptyView123;
                } else {
                    int index = position - normalPages;//偏移量计算
                    adapter = new GiftAdapter(context, boxGifts, index * GIFTS_PER_PAGE, 1);
                }
            } else {// 背包列表
                if (bagGifts == null || bagGifts.size() == 0) {
                    View emptyView123 = LayoutInflater.from(context).inflate(R.layout.layout_empty_gift, null);
                    container.addView(emptyView123);
                    return emptyView123;
                } else {
                    int index = position - normalPages - boxPages; //偏移量计算
                    adapter = new GiftAdapter(context, bagGifts, index * GIFTS_PER_PAGE, 2);
                }
            }

            // The grid starts with its section's selection, so a rebuilt page keeps its highlight.
            adapter.setSelectedGift(getGiftAt(position));
            adapter.setFreeGiftId(freeGiftId);
            adapters.put(position, adapter);
            RecyclerView recyclerView = new RecyclerView(context);
            // Four columns of gifts, spaced 6 dp apart.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            //新的分割线
            int space = AutoSizeUtils.dp2px(context, 6);
            recyclerView.addItemDecoration(new GridSpaceDecoration(5, space, 5, space, 4));

            container.addView(recyclerView);
            //礼物或宝箱的角标
            adapter.setLabels(labels);
            // The tapped page's adapter is kept so it can be skipped when clearing the other
            // pages.
            final GiftAdapter finalAdapter = adapter;
            adapter.setOnGiftClickListener(new GiftAdapter.OnGiftClickListener() {
                @Override
                public void onGiftClick(GiftListEntity gift) {
                    if (null != getGiftAt(position)) {
                        String id = gift.getGiftid();
                        // Tapping a different gift than the section's current one ends the combo
                        // offer and brings back the give button.
                        if (StringUtils.isNotEmpty(id) && !id.equals(getGiftAt(position).getGiftid())) {
                            comboLayout.setVisibility(View.INVISIBLE);
                            giveText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Type 3 gifts cannot use give-all, so picking one turns it off.
                    if (gift != null && 3 == gift.getGifttype()) {
                        resetGiveAll();
                    }
                    //发出礼物选择事件
                    notifyGiftSelected(gift);
                    //连击次数为1
                    groupNumText.setText("1个");
                    // Each new pick starts again at a count of 1.
                    comboCount = 1;
                    setSelectedGift(gift, position);
                    //清除其他页的选中状态
                    int count = adapters.size();
                    for (int i = 0; i < count; ++i) {
                        int key = adapters.keyAt(i);
                        GiftAdapter pageAdapter = adapters.get(key);
                        if (pageAdapter != finalAdapter) {
                            pageAdapter.clearSelection();
                        }
                    }
                }
            });

            return recyclerView;
        }

        @Override
        public void destroyItem(@Internal ViewGroup container, int position, @Internal Object object) {
            // Removes the view only; the page's adapter stays in the map.
            container.removeView((View) object);
        }

        /**
         * Takes the slot number that indexOfKey(0) reports and fetches the adapter stored under
         * that number; with none, nothing changes.
         */
        public void setBagCount(long seconds) {
            if (adapters == null) return;
            int bagKey = adapters.indexOfKey(0);    // 第一页普通礼物
            GiftAdapter bag = adapters.get(bagKey);
            if (bag == null) return;
            bag.refreshCountDown(seconds);
            // When the countdown reaches 0, the bubble on the m-gift tab is shown.
            if (seconds == 0 && mGiftNotifyIcon != null) {
                mGiftNotifyIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses the same lookup as setBagCount and returns that adapter's item 0, or null when
         * there is no adapter.
         */
        public GiftListEntity getFirstGift() {
            if (adapters == null) return null;
            int bagKey = adapters.indexOfKey(0);    // 第一页普通礼物
            GiftAdapter bag = adapters.get(bagKey);
            if (bag == null) return null;
            return (GiftListEntity) bag.getItem(0);
        }

        public void setLabels(List<GiftLabel> labels) {
            // Pages read labels when they are built, so the whole pager is rebuilt here.
            this.labels = labels;
            notifyDataSetChanged();
        }

    }

    /**
     * 获取该页所属分区当前选中的礼物
     *
     * @param position 绝对位置
     */
    private GiftListEntity getGiftAt(int position) {
        // Normal, box and bag pages each return the selection of their own section. Each section
        // falls back to the first item of its list when nothing is selected yet, and returns
        // null for an empty list.
        if (position < normalPages) {//普通礼物列表
            if (selectedNormalGift == null && normalGifts != null && normalGifts.size() > 0) {
                selectedNormalGift = normalGifts.get(0);
            }
            return selectedNormalGift;
        }
        if (position < (normalPages + boxPages)) {//宝箱列表
            if (selectedBoxGift == null && boxGifts != null && boxGifts.size() > 0) {
                selectedBoxGift = boxGifts.get(0);
            }
            return selectedBoxGift;
        }
        if (selectedBagGift == null && bagGifts != null && bagGifts.size() > 0) {
            selectedBagGift = bagGifts.get(0);
        }
        return selectedBagGift;//背包礼物列表
    }

    private void setSelectedGift(GiftListEntity gift, int position) {
        // Same split as getGiftAt: each page sets the selection of its own section.
        if (position < normalPages) {//普通礼物列表
            selectedNormalGift = gift;
        } else if (position < (normalPages + boxPages)) {//宝箱列表
            selectedBoxGift = gift;
        } else {//背包礼物列表
            selectedBagGift = gift;

        }
    }

    public void loadGifts() {
        // Waits for all five sources; zip emits only once each has delivered, and it fails if any
        // of them fails.
        Observable.zip(
                buildGoodsRequest(), // 背包
                ConfigRepository.getGiftList(),     // 普通礼物
                ConfigRepository.getGuardianTasks(),// 守护信息(守护礼物)
                ConfigRepository.getTreasureBoxes(), // 宝箱礼物
                ConfigRepository.getPublicConfig(39),    // 读取免费礼物ID
                new Function5<JsonResultModel<GoodsBag>, List<GiftListEntity>, List<GuardianTask>,
                        List<CS_TreasureBox>, PublicConfig,
                        SparseArray<List<GiftListEntity>>>() {

                    @Override
                    public SparseArray<List<GiftListEntity>> apply(JsonResultModel<GoodsBag> bagResponse,
                                                                   List<GiftListEntity> giftList,
                                                                   List<GuardianTask> guardianTasks,
                                                                   List<CS_TreasureBox> treasureBoxes,
                                                                   PublicConfig publicConfig) throws Exception {

                        Logger.log("--------------禮物列表數據----GiftListEntities------>" + giftList.size());
                        Logger.log("---------gift--->" + JsonUtils.toJson(giftList));

                        // 包含普通、背包、宝箱礼物列表
                        SparseArray<List<GiftListEntity>> allGiftList = new SparseArray<>();
                        // 普通礼物列表
                        List<GiftListEntity> normalGifts = new ArrayList<>();
                        // 背包礼物列表
                        List<GiftListEntity> bagGifts = new ArrayList<>();
                        // 宝箱礼物列表
                        List<GiftListEntity> treasureGifts = new ArrayList<>();
                        // The free gift id is read first, because the filtering and sorting below
                        // compare against it.
                        if (publicConfig == null) {
                            freeGiftId = "";
                        } else {
                            freeGiftId = publicConfig.getValue();
                        }

                        // True only when the bag reply has a non-empty goods list.
                        boolean isGoodsExist = (bagResponse.getData() == null || bagResponse.getData().getGoodsList() == null || bagResponse.getData().getGoodsList().size() == 0) ? false : true;
                        for (int i = 0; i < giftList.size(); i++) {
                            GiftListEntity giftListEntity = giftList.get(i);
                            //将背包数量设置为0
                            giftListEntity.setCount(0);
                            //已开启、在房间白名单内、id含"G"且在有效期内的才加入普通礼物列表
                            if (giftListEntity.getValid()
                                    && (5 != giftListEntity.getGifttype() || roomData != null && ListUtils.containsId(giftListEntity.getRoomids2(), roomData.getRoomId()))
                                    && giftListEntity.getGiftid().contains("G")
                                    && AppUtils.checkTimeBound(giftListEntity.getStarttime(), true)
                                    && AppUtils.checkTimeBound(giftListEntity.getEndtime(), false)) {

                                // 普通礼物列表
                                if (giftListEntity.getGiftid().equals(freeGiftId)) {
                                    normalGifts.add(0, giftListEntity);    // 免费礼物显示在第1个
                                } else {
                                    normalGifts.add(giftListEntity);
                                }
                            }
                            // 背包礼物列表
                            //通过在GiftList的基础上拿服务器的背包数量
                            if (isGoodsExist) {
                                // Only the first goods item with a matching id is used; a negative
                                // or zero number stores 0 but still lists the gift in the bag.
                                for (int j = 0; j < bagResponse.getData().getGoodsCount(); j++) {
                                    GoodsItem goodsItem = bagResponse.getData().getGoods(j);
                                    if (goodsItem.getGoodsId().equals(giftListEntity.getGiftid())) {
                                        if (goodsItem.getNum() > 0) {
                                            giftListEntity.setCount(goodsItem.getNum());
                                        } else {
                                            giftListEntity.setCount(0);
                                        }
                                        bagGifts.add(giftListEntity);
                                        break;
                                    }
                                }
                            }


                        }

                        // 宝箱礼物列表
                        int length = treasureBoxes.size();

                        // Each box within its date window becomes a type 7 entry with count 0;
                        // null boxes and boxes outside their window are skipped.
                        for (int i = 0; i < length; i++) {
                            GiftListEntity item = new GiftListEntity();
                            CS_TreasureBox treasureBox = treasureBoxes.get(i);
                            if (treasureBox != null && AppUtils.checkTimeBound(treasureBox.getStartdate(), true)
                                    && AppUtils.checkTimeBound(treasureBox.getEnddate(), false)) {
                                item.setTreasureBox(treasureBox);
                                item.setGiftid(treasureBox.getBoxid());
                                item.setGiftname(treasureBox.getBoxname());
                                item.setDescs(treasureBox.getDetail());
                                item.setEndtime(treasureBox.getEnddate());
                                item.setGiftlabelid(0);
                                item.setPrice(treasureBox.getPrice());
                                item.setStarttime(treasureBox.getStartdate());
                                item.setAlterdatetime(treasureBox.getUpdatedate());
                                item.setCount(0);
                                item.setGifttype(7);
                                treasureGifts.add(item);
                            }
                        }
                        // 按指定顺序排序，如免费礼物置顶
                        Collections.sort(bagGifts, new Comparator<GiftListEntity>() {
                            @Override
                            public int compare(GiftListEntity o1, GiftListEntity o2) {
                                // 免费礼物置顶
                                if (TextUtils.equals(freeGiftId, o1.getGiftid())) {
                                    return -1;
                                }
                                if (TextUtils.equals(freeGiftId, o2.getGiftid())) {
                                    return 1;
                                }
                                // 守护礼物置顶
                                if (guardianTasks != null) {
                                    for (GuardianTask guardianTask : guardianTasks) {
                                        // left守护礼物排到right之前
                                        if (TextUtils.equals(guardianTask.getAddAwardsId(), o1.getGiftid())) {
                                            return -1;
                                        }
                                        if (TextUtils.equals(guardianTask.getAddAwardsId(), o2.getGiftid())) {
                                            return 1;
                                        }
                                    }
                                }
                                // 其余保持原顺序
                                return 0;
                            }
                        });

                        // Keys 0, 1 and 2 are read back in onSuccess as normal, box and bag.
                        allGiftList.put(0, normalGifts);
                        allGiftList.put(1, treasureGifts);
                        allGiftList.put(2, bagGifts);
                        return allGiftList;
                    }
                })
                .delay(loadDelayMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Keeps the handle so that onHide can dispose of a load that is still
                        // running.
                        loadDisposable = disposable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<SparseArray<List<GiftListEntity>>>() {
                    @Override
                    public void onSuccess(SparseArray<List<GiftListEntity>> data) {
                        // Anything other than exactly three lists is ignored.
                        if (data == null || data.size() != 3) {
                            return;//失败
                        }
                        List<GiftListEntity> normalGifts = data.get(0);
                        List<GiftListEntity> boxGifts = data.get(1);
                        List<GiftListEntity> bagGifts = data.get(2);
                        // The box bubble is compared before the lists are replaced.
                        updateBoxNotify(boxGifts.size());
                        loadDelayMs = 500;
                        setGiftLists(normalGifts, boxGifts, bagGifts);
                    }
                });
    }

    /**
     * Reloads only the treasure boxes, converting them the same way as loadGifts, and replaces the
     * box section.
     */
    public void loadTreasureBoxes() {
        Observable
                .create(new ObservableOnSubscribe<List<GiftListEntity>>() {

                    @Override
                    public void subscribe(final ObservableEmitter<List<GiftListEntity>> emitter) throws Exception {
                        ConfigRepository.getTreasureBoxes()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ResultObserver<List<CS_TreasureBox>>() {
                                    @Override
                                    public void onResult(List<CS_TreasureBox> data) {
                                        List<GiftListEntity> treasureGifts = new ArrayList<>();
                                        int length = data.size();

                                        for (int i = 0; i < length; i++) {
                                            GiftListEntity item = new GiftListEntity();
                                            CS_TreasureBox treasureBox = data.get(i);
                                            if (treasureBox != null && AppUtils.checkTimeBound(treasureBox.getStartdate(), true) && AppUtils.checkTimeBound(treasureBox.getEnddate(), false)) {
                                                item.setTreasureBox(treasureBox);
                                                item.setGiftid(treasureBox.getBoxid());
                                                item.setGiftname(treasureBox.getBoxname());
                                                item.setDescs(treasureBox.getDetail());
                                                item.setEndtime(treasureBox.getEnddate());
                                                item.setGiftlabelid(0);
                                                item.setPrice(treasureBox.getPrice());
                                                item.setStarttime(treasureBox.getStartdate());
                                                item.setAlterdatetime(treasureBox.getUpdatedate());
                                                item.setCount(0);
                                                item.setGifttype(7);
                                                treasureGifts.add(item);
                                            }
                                        }
                                        // Emits once per result and then completes.
                                        emitter.onNext(treasureGifts);
                                        emitter.onComplete();

                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<GiftListEntity>>() {
                    @Override
                    public void onResult(List<GiftListEntity> giftListEntities) {
                        // Updates the bubble and the stored box count, then replaces the box list,
                        // which is shown only once normal gifts exist.
                        updateBoxNotify(giftListEntities.size());
                        GiftPanelView.this.setBoxGifts(giftListEntities);
                    }
                });
    }

    private void updateBoxNotify(int boxCount) {
        // Example: with 3 stored and 5 arriving, the bubble shows and 5 is stored; with 2
        // arriving, no bubble shows and 2 is stored.
        if (AppSettings.getLocalGiftCount() < boxCount && boxNotifyIcon != null) {
            boxNotifyIcon.setVisibility(View.VISIBLE);
        }
        AppSettings.setLocalGiftCount(boxCount);
    }


    private Observable<JsonResultModel<GoodsBag>> buildGoodsRequest() {
        // The bag query sends type 2 with an empty target id and goes through
        // MarsLoginRetryHandler.
        GoodsRequest.Builder builder = GoodsRequest.newBuilder();
        builder.setType(2);
        builder.setTargetUserId("");
        return RequestUtils.get(builder.build(), new MarsLoginRetryHandler());
    }

    /**
     * Callbacks for the host: selection changes, sends, recipient and heart actions, and recharge.
     */
    public interface GiftPanelListener {
        /**
         * gift may be null, and count is the comboCount field rather than the displayed text.
         */
        void onGiftSelected(GiftListEntity gift, int count, boolean isGiveALL);

        /**
         * combo is parsed from the displayed count text, with 1 when that text is empty.
         */
        void onGiftSendWithCount(GiftListEntity gift,  String toUserId, boolean isGiveALL, int combo);

        void onFreeGiftSend(GiftListEntity gift, String toUserId);

        void onRecipientInfoClick(String recipientId);

        void onHeartSelect(String selectedHeartId);

        void onLike(String recipientId, String recipientNickName);

        void onRecharge();

        /**
         * Receives the shortfall last shown by updateShortfall.
         */
        void onLocalRecharge(long diamondsNeeded);
    }
}
