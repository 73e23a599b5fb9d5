/*
 * Hosts a one-to-one or group chat screen: it works out which peer to talk to, fills the title bar
 * and follow button, and places a ChatFragment that owns the message list. The peer id and
 * conversation type come from the launch extras, or else from the IM SDK's stored conversation
 * list. Peer details come from the local friend database first; if the peer is not found there,
 * the presenter loads them and delivers them through showUserInfo. friendStatus and friendUserInfo
 * are shared between those callbacks and the follow button handler. The settings screen is opened
 * for a result so that a cleared history can empty the fragment on return.
 */
package com.belrevel.surelive.mvp.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.ChatContract;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.LogUtils;
import com.belrevel.surelive.MessageManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.presenter.ChatPresenter;
import com.belrevel.surelive.mvp.ui.fragment.MessageFriendFragment;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most ChatView callbacks are empty here; only user info, friend flag and attribute updates reach
 * this activity's UI or fragment.
 */
public class ChatActivity extends BaseActivity implements ChatContract.ChatView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    /**
     * Created once in addChatFragment at the end of initData, so it is null before then; the
     * methods that call it check for null, except showUserInfo and onAttributeUpdated.
     */
    private ChatFragment chatFragment;
    /**
     * Fallback default passed to findConversationPeer when the activity is started without extras;
     * otherwise overwritten by the "identify" extra.
     */
    private String identify = "44758399";
    /**
     * Follow state as reported by the presenter: 1 or 2 hide the follow control, and 3 or 4 make a
     * follow click request setFriendFlag(..., true); onFriendFlagSet writes 2 or 3 back.
     */
    private int friendStatus;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this launcher be called with a non-activity context. The
     * analytics event is sent only for a real room id; passing -1 skips it.
     */
    public static void startWithSource(Context context, String userId, int roomId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (roomId != -1) {
            Map<String, String> kv = new HashMap<>();
            kv.put("key1", String.valueOf(roomId));
            Analytics.onEvent("0006", "0006-0001", kv);
        }
    }

    /**
     * Stores the greeting under "hello_message", where getHelloMessage reads it, and always
     * reports the same analytics event with a fixed key1 value.
     */
    public static void startWithHelloMessage(Context context, String userId, String helloMessage) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", userId);
        intent.putExtra("hello_message", helloMessage);
        context.startActivity(intent);
        Map<String, String> kv = new HashMap<>();
        kv.put("key1", "5");
        Analytics.onEvent("0006", "0006-0001", kv);
    }

    /**
     * The type extra is read back in initData with getSerializable; the other launchers leave it
     * out, and initData then falls back to C2C.
     */
    public static void startWithType(Context context, String chatId, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", chatId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored. ChatSettingActivity passes an empty Intent with
        // RESULT_OK so that its delete path gets past this check.
        if (data == null) {
            return;
        }
        // Request code 1 is the one ChatSettingActivity.start uses, so this branch runs after the
        // conversation was deleted there and drops the messages the fragment still shows.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (chatFragment != null) {
                chatFragment.clearMessages();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // identify and conversationType must both be set before addChatFragment runs at the end,
        // because the fragment is created from them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            identify = bundle.getString("identify");
            conversationType = (TIMConversationType) bundle.getSerializable("type");
        } else {
            // Without extras the peer is taken from the SDK's conversation list, falling back to
            // the field's initial id when that list is empty.
            identify = findConversationPeer(identify);
            conversationType = TIMConversationType.C2C;
        }
        // Covers launches through startWithSource and startWithHelloMessage, which put no "type"
        // extra, so getSerializable returns null.
        if (conversationType == null) {
            conversationType = TIMConversationType.C2C;
        }
        // A record found in this local table means the peer is already a friend, so the follow
        // controls are hidden immediately and no network load is needed.
        friendUserInfo = FriendUserDbManager.getInstance().findByUserId(identify);

        if (friendUserInfo != null) {
            tvTitle.setText(friendUserInfo.getUserName());
            tvFollow.setVisibility(View.INVISIBLE);
            llFollow.setVisibility(View.INVISIBLE);
            tvFollow.setText("取消关注");
        } else {
            // Until the presenter answers, the raw id is used as the title; showUserInfo later
            // replaces it with the user name and sets the follow state.
            tvTitle.setText(identify);
            ((ChatPresenter) presenter).loadUserInfo(identify);
        }
        // These fixed ids get fixed titles and no follow control, overriding whatever was set
        // above. showUserInfo repeats the same checks so a later server answer cannot overwrite
        // them.
        if (identify.equals("10001")) {
            tvTitle.setText("意见反馈");
            tvFollow.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        } else if ((identify.equals("10003"))) {
            tvTitle.setText("小秘书");
            tvFollow.setVisibility(View.GONE);
        } else if (identify.equals("SYS10002")) {
            tvTitle.setText("官方消息");
            tvFollow.setVisibility(View.GONE);
        }
        addChatFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageResume(5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared MessageManager singleton when this screen goes away.
        MessageManager.getInstance().release();
    }

    @Override
    public void onAttributeUpdated(long timestamp) {
        chatFragment.onAttributeUpdated(timestamp);
    }

    /**
     * Never returns null: a missing bundle, a missing extra or an empty greeting all yield "".
     */
    public String getHelloMessage() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String helloMessage = bundle.getString("hello_message");
            if (StringUtils.isNotEmpty(helloMessage)) {
                return helloMessage;
            }
        }
        return "";
    }

    @Override
    public void showUserInfo(FriendUserInfo friendUserInfo) {
        // For example, status 3 shows the follow label; a click then calls setFriendFlag with
        // true, and onFriendFlagSet(true) moves the status to 2 and hides the label.
        friendStatus = friendUserInfo.getFriendStatus();
        if (friendStatus == 2 || friendStatus == 1) {
            tvFollow.setVisibility(View.INVISIBLE);
            llFollow.setVisibility(View.INVISIBLE);
        } else {
            tvFollow.setText("关注");
            tvFollow.setVisibility(View.VISIBLE);
            llFollow.setVisibility(View.VISIBLE);
        }
        // Stored before the fixed-id checks so the settings and follow clicks can use it even for
        // peers that are not in the friend table.
        this.friendUserInfo = friendUserInfo;
        if (identify.equals("10001")) {
            tvTitle.setText("意见反馈");
            tvFollow.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        } else if (identify.equals("10003")) {
            tvTitle.setText("小秘书");
            tvFollow.setVisibility(View.GONE);
        } else if (identify.equals("SYS10002")) {
            tvTitle.setText("官方消息");
            tvFollow.setVisibility(View.GONE);
        } else {
            tvTitle.setText(friendUserInfo.getUserName());
        }

        // chatFragment is assumed to exist here, since this runs after initData has added it.
        chatFragment.showUserInfo(friendUserInfo);
    }

    /**
     * Set only in initData; after that it is never null, because a missing type falls back to C2C.
     */
    private TIMConversationType conversationType;

    private void addChatFragment() {
        // replace rather than add, so a second call swaps out the earlier fragment in fl_content
        // instead of stacking it.
        chatFragment = ChatFragment.newInstance(0, identify, conversationType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, chatFragment);
        transaction.commit();
    }

    /**
     * Queries the friend table on every call, unlike getFriendUserInfo, which may hold a
     * server-loaded record for a peer who is not a friend.
     */
    public boolean isFriend() {
        FriendUserInfo friendUserInfo = FriendUserDbManager.getInstance().findByUserId(identify);
        return friendUserInfo != null;
    }


    private FriendUserInfo friendUserInfo;

    public FriendUserInfo getFriendUserInfo() {
        return friendUserInfo;
    }

    public String findConversationPeer(String defaultId) {

        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        // A null or empty list returns the caller's default untouched.
        if (list == null || list.size() == 0) {
            return defaultId;
        }

        // the last conversation with a non-empty peer wins
        for (TIMConversation conversation : list) {
            LogUtils.e("----获取会话身份------" + conversation.getPeer() + "------会话类型 " + conversation.getType());
            if (!TextUtils.isEmpty(conversation.getPeer())) {
                defaultId = conversation.getPeer();
            }
        }
        return defaultId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open panel when dismissPanels reports that it closed
        // one. Only a later press marks the messages read and leaves.
        if (chatFragment != null && chatFragment.dismissPanels()) {
            return;
        }
        if (chatFragment != null) {
            chatFragment.markAllRead();
        }
        super.onBackPressed();
    }

    protected ChatPresenter newPresenter() {
        return new ChatPresenter(this);
    }

    /**
     * These ChatView callbacks are deliberately empty, so the presenter's results for them have no
     * effect on this activity.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    public void showSerious(int tag, String code, String message) {

    }

    @Override
    public void updateBlackStatus(int tag) {

    }

    @Override
    public void showGoodsBag(JsonResultModel<GoodsProto.GoodsBag> result) {

    }

    @Override
    public void showCoinBalance(GoodsProto.CoinBalance userStatus) {

    }

    /**
     * Called by the presenter after setFriendFlag; in both cases friend lists are told to refresh
     * through the NOTIFY_ADD_LOVER event.
     */
    @Override
    public void onFriendFlagSet(boolean flag) {
        // Following hides the label and sets status 2, so a later click on ll_follow sends false.
        if (flag) {
            tvFollow.setText("取消关注");
            tvFollow.setVisibility(View.INVISIBLE);
            friendStatus = 2;
            EventBus.post(new MessageEvent("follow"));
        } else {
            // Status 3 makes the next ll_follow click send true again.
            friendStatus = 3;
            tvFollow.setText("关注");
        }
        EventBus.post(new EventMessage("NOTIFY_ADD_LOVER", MessageFriendFragment.class, ""));
    }


    @Override
    public void onEnterRoomFailed(String peer) {

    }

    @Override
    public void onSendSuccess(TIMMessage message) {

    }

    @Override
    public void onNewMessage(TIMMessage message) {

    }

    @Override
    public void showDraft(TIMMessageDraft timMessageDraft) {

    }

    @Override
    public void onSendFailed(int code, String desc, TIMMessage message) {

    }

    @Override
    public void handleLocator(TIMMessageLocator locator) {

    }

    @Override
    public void showMessages(List<TIMMessage> messages) {

    }

    @Override
    public void addMessage(TIMMessage message) {

    }

    @Override
    public void onRoomInfo(RoomProto.RoomInfo data) {

    }

    @Override
    public void onEnterRoom(RoomProto.RoomInfo data, boolean flag) {

    }

    @Override
    public void clearMessages() {

    }

    @Override
    public void onGiftSent(boolean flag, GiftListEntity data) {

    }


    /**
     * The base class receives a ChatPresenter, which is why presenter is cast back to
     * ChatPresenter at each call site.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_right,  R.id.ll_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (chatFragment != null) {
                    chatFragment.markAllRead();
                }
                finish();
                break;
            case R.id.iv_right:
                // This fixed id opens settings without needing user info, passing the id as both
                // user id and name.
                if ("SYS10002".equals(identify)) {
                    ChatSettingActivity.start(getActivity(), "SYS10002", "SYS10002");
                } else {
                    // Before friendUserInfo is known, from the friend table or the presenter, this
                    // click does nothing.
                    if (friendUserInfo != null) {
                        ChatSettingActivity.start(getActivity(), friendUserInfo.getUserId(),
                                friendUserInfo.getUserName());
                    }
                }
                break;
            case R.id.ll_follow:
                // friendStatus 3 or 4 requests following (true); any other value, including the
                // initial 0, requests the opposite.
                if (friendUserInfo != null) {
                    ((ChatPresenter) presenter).setFriendFlag(friendUserInfo.getUserId(), friendStatus == 3 || friendStatus == 4);
                }
                break;
            default:
                break;
        }
    }
}
