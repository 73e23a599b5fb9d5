/*
 * Shows the user's chat conversations in a list, topped by a header of fixed rows for the
 * secretary chat, official group, greetings, profile viewers and prohibition notices. With
 * flagType 0 every header row is shown and tapping a conversation opens ChatActivity; with
 * flagType 1 only the greeting row stays and taps go to an OnConversationSelectedListener.
 * Incoming TIMMessages go through addMessage. It drops flagged text, routes the fixed system peers
 * to their header rows, and sends the rest either to the adapter's list or to the in-memory
 * greeting list. For peers who are not contacts it first asks the presenter, which answers through
 * showMessagePermission. Other presenter callbacks fill the header rows. After each list change,
 * refreshConversationList re-sorts by time and reports the unread total to the host activity.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.ClearHelloEvent;
import com.belrevel.surelive.ConversationContract;
import com.belrevel.surelive.ConversationTimeComparator;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RecyclerViewUtils;
import com.belrevel.surelive.SensitiveWordPattern;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.app.chat.model.TextMessage;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.presenter.ConversationPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.ProhibitionActivity;
import com.belrevel.surelive.mvp.ui.activity.SayHelloActivity;
import com.belrevel.surelive.mvp.ui.activity.SeenActivity;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.adapter.ChatListAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of ConversationContract. Every presenter call casts the presenter to
 * ConversationPresenter, so the presenter built by createPresenter must be of that type.
 */
public class ConversationFragment extends BaseFragment implements ConversationContract.ConversationView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Bundle key under which newInstance stores the mode that initView reads back into flagType.
     */
    private static final String FLAG_TYPE_KEY = "FLAG_TYPE";

    private ChatListAdapter chatListAdapter;
    private RelativeLayout secretaryLayout;
    private RelativeLayout helloLayout;
    private ImageView helloIconView;
    private ImageView helloNotifyView;
    private TextView helloTitleView;
    private TextView helloDetailView;
    private ImageView helloDetailIconView;
    private TextView helloTimeView;

    //---------------小秘书简单介绍-----------------------
    private ImageView secretaryIconView;
    private ImageView secretaryNotifyView;
    private TextView secretaryMessageView;
    private TextView secretaryDetailView;
    private TextView secretaryTimeView;

    //---------------官方简单介绍-----------------------
    private RelativeLayout officialLayout;
    private ImageView officialIconView;
    private ImageView officialNotifyView;
    private TextView officialMessageView;
    private TextView officialDetailView;
    private TextView officialTimeView;

    //---------------谁看过我简单介绍-----------------------
    private RelativeLayout seenLayout;
    private ImageView seenIconView;
    private ImageView seenNotifyView;
    private TextView seenTitleView;
    private TextView seenDetailView;
    private TextView seenTimeView;

    //---------------聊天公告（封禁解封警告）-----------------------
    private RelativeLayout prohibitionLayout;
    private ImageView prohibitionIconView;
    private ImageView prohibitionNotifyView;
    private TextView prohibitionTitleView;
    private TextView prohibitionDetailView;
    private TextView prohibitionTimeView;

    /**
     * Latest count of new profile viewers from showSeenInfo. The seen row's click passes it on to
     * SeenActivity.
     */
    private int newLookNum = 0;

    /**
     * Mode flag: 0 shows the full header and opens chats directly, 1 shows only the greeting row
     * and forwards taps to the listener. It stays 0 when the fragment has no arguments.
     */
    private int flagType = 0;

    /**
     * Only used when flagType is 1. If it is null there, a tap does nothing beyond marking the
     * conversation read.
     */
    private OnConversationSelectedListener conversationSelectedListener;

    /**
     * 回调接口
     */
    public interface OnConversationSelectedListener {
        /**
         * Called from the item click handler in mode 1. readAllMessage is called on the same
         * conversation right after this returns.
         */
        void onConversationSelected(Conversation conversation);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_chat;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Use this factory rather than the constructor so that flagType survives fragment re-creation
     * through the arguments bundle.
     */
    public static ConversationFragment newInstance(int flagType) {
        ConversationFragment conversationFragment = new ConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG_TYPE_KEY, flagType);
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    /**
     * Reads flagType before initHeader runs, because initHeader decides which header rows get
     * listeners or are hidden from that value.
     */
    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            flagType = bundle.getInt(FLAG_TYPE_KEY);
        }

        recyclerView.setVisibility(View.VISIBLE);
        chatListAdapter = new ChatListAdapter(getActivity());

        RecyclerView.LayoutManager layoutManager = new CustomManager(getHostContext());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerViewUtils.init(recyclerView, 0);

        // The header is inflated with the application context and no parent, then attached through
        // the adapter so it scrolls with the list.
        View header = android.view.View.inflate(App.getAppContext(), R.layout.fragment_message_chat_head, null);
        initHeader(header);
        chatListAdapter.addHeaderView(header);

        recyclerView.setAdapter(chatListAdapter);

        // Pull-to-refresh and load-more are both off, so the list changes only through presenter
        // callbacks, events and incoming messages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Conversation conversation = chatListAdapter.getItem(position);
                if (conversation == null) {
                    return;
                }
                // Mode 0 opens the chat directly with source 1, and mode 1 hands the conversation
                // to the listener. Any other flagType does neither, but readAllMessage below still
                // runs.
                if (flagType == 0) {
                    ChatActivity.startWithSource(getActivity(), conversation.getIdentify(), 1);
                } else if (flagType == 1) {
                    if (conversationSelectedListener != null) {
                        conversationSelectedListener.onConversationSelected(conversation);
                    }
                }
                conversation.readAllMessage();
            }
        });


        // A long press shows a two-entry popup anchored to the pressed row, offset 200dp right and
        // 20dp down from the row's window position.
        chatListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<String> list = new ArrayList<>();
                list.add("删除");
                list.add("取消");
                // view 为popup的锚点
                int[] locations = new int[2];
                view.getLocationInWindow(locations);

                final ActionPopup actionPopup = new ActionPopup(getHostContext());
                actionPopup.show(view, position, locations[0] + AppUtils.dp2px(200.0F), locations[1] + AppUtils.dp2px(20.0F),
                        list, new ActionPopup.ActionPopupListener() {

                            @Override
                            public void onItemClick(View view, int position_popup, int item_position) {
                                // Index 0 is the first entry added to the list, the delete option.
                                // The presenter deletes the conversation by identify and the row
                                // is removed from the adapter at the position passed to show. Any
                                // other choice just closes the popup.
                                if (item_position == 0) {
                                    ((ConversationPresenter) presenter).deleteConversation(chatListAdapter.getItem(position_popup).getIdentify());
                                    chatListAdapter.remove(position_popup);
                                }
                                actionPopup.dismiss();
                            }

                            @Override
                            public boolean onItemLongClick(View view, View v,
                                                       int position) {
                                return true;
                            }
                        }

                );
                return true;
            }
        });
    }


    /**
     * Handles only events whose target class is exactly this class, so an event aimed at a
     * subclass is ignored. A sent message is passed with isNotify false, which updates the lists
     * without turning on any notification dot.
     */
    @Override
    public void onEvent(final EventMessage event) throws Exception {
        if (this.getClass() == event.getTargetClass()) {
            if ("SEND_SUCCESS".equals(event.getType())) {
                TIMMessage message = (TIMMessage) event.getData();
                addMessage(message, false);
            }
        }
    }

    /**
     * Runs on the main thread because it touches header views. Clear-all empties only the greeting
     * list and resets the greeting row; the adapter's list is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remove(ClearHelloEvent event) {
        if (event != null) {
            if (event.isClearAll()) {
                conversations.clear();
                helloTitleView.setText("0人给你打招呼");
                helloDetailView.setText("");
                helloTimeView.setText("");
            } else {
                // A single clear removes the peer from the adapter's list and from the greeting
                // list. Every greeting entry with a matching identify goes, not just the first.
                removeConversation(event.getIdentify());
                for (Iterator<Conversation> iterator = conversations.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getIdentify().equals(event.getIdentify())) {
                        iterator.remove();
                    }
                }
                // After removal, the greeting row shows the new count and the newest remaining
                // entry. Index 0 is the newest because updateHelloConversation keeps the list
                // sorted by time.
                helloTitleView.setText(conversations.size() + "人给你打招呼");
                if (conversations.isEmpty()) {
                    helloDetailView.setText("");
                    helloTimeView.setText("");
                } else {
                    helloDetailView.setText(conversations.get(0).getLastMessageSummary());
                    helloTimeView.setText(AppUtils.formatTime(conversations.get(0).getLastMessageTime(), 2));
                }
            }
        }
    }

    /**
     * Hides the unread dot and opens the C2C chat with peer "10003". The getActivity null check
     * skips the tap if the fragment is detached.
     */
    private View.OnClickListener secretaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getActivity() == null) {
                return;
            }
            secretaryNotifyView.setVisibility(View.GONE);
            ChatActivity.startWithSource(getActivity(), "10003", 1);
        }
    };

    /**
     * Same pattern as the secretary row, but it opens peer "SYS10002" as a group conversation.
     */
    private View.OnClickListener officialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getActivity() == null) {
                return;
            }

            officialNotifyView.setVisibility(View.GONE);
            ChatActivity.startWithType(getActivity(), "SYS10002", TIMConversationType.Group);

        }
    };

    private View.OnClickListener seenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Uses INVISIBLE rather than GONE, which keeps the dot's layout space. showSeenInfo
            // toggles between the same two states.
            seenNotifyView.setVisibility(View.INVISIBLE);
            Analytics.onEvent("0006", "0006-0003", null);
            Intent intent = new Intent(getHostContext(), SeenActivity.class);
            intent.putExtra("new_look_me_num", newLookNum);
            startActivity(intent);
        }
    };

    /**
     * Greeting conversations, kept apart from the adapter's list. updateHelloConversation keeps it
     * sorted with ConversationTimeComparator, so index 0 feeds the header row.
     */
    private List<Conversation> conversations = new ArrayList<>();

    private View.OnClickListener helloClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the identities of all greeting conversations, in their current time order, as
            // a JSON array string in the intent extra.
            Intent intent = new Intent(getActivity(), SayHelloActivity.class);
            List<String> tls = new ArrayList<>();
            for (int i = 0; i < conversations.size(); i++) {
                tls.add(conversations.get(i).getIdentify());
            }
            intent.putExtra(AppConstants3.EXTRA_SAY_HELLO_IDS, JsonUtils.toJson(tls));

            startActivity(intent);
            //点击意向
            Analytics.onEvent("0006", "0006-0002", null);
        }
    };

    private View.OnClickListener prohibitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() == null) {
                return;
            }

            prohibitionNotifyView.setVisibility(View.GONE);
            ProhibitionActivity.start(getActivity());

        }
    };


    /**
     * Binds the header views and wires their clicks. The greeting row gets its listener in every
     * mode. The other four rows get listeners only in mode 0 and are hidden in mode 1; any other
     * flagType leaves them visible but without listeners.
     */
    private void initHeader(View headView) {
        //---------------小秘书简单介绍-----------------------------
        secretaryIconView = (ImageView) headView.findViewById(R.id.iv_secretary);
        secretaryNotifyView = (ImageView) headView.findViewById(R.id.iv_secretary_notify);
        secretaryMessageView = (TextView) headView.findViewById(R.id.tv_secretary_message);
        secretaryDetailView = (TextView) headView.findViewById(R.id.tv_secretary_message_detail);
        secretaryTimeView = (TextView) headView.findViewById(R.id.tv_secretary_time);
        secretaryLayout = (RelativeLayout) headView.findViewById(R.id.rl_secretary);

        //---------------官方简单介绍-----------------------------
        officialIconView = (ImageView) headView.findViewById(R.id.iv_official);
        officialNotifyView = (ImageView) headView.findViewById(R.id.iv_official_notify);
        officialMessageView = (TextView) headView.findViewById(R.id.tv_official_message);
        officialDetailView = (TextView) headView.findViewById(R.id.tv_official_message_detail);
        officialTimeView = (TextView) headView.findViewById(R.id.tv_official_time);
        officialLayout = (RelativeLayout) headView.findViewById(R.id.rl_official);


        //---------------打招呼简单介绍-----------------------------
        helloIconView = (ImageView) headView.findViewById(R.id.iv_hello);
        helloNotifyView = (ImageView) headView.findViewById(R.id.iv_hello_notify);
        helloTitleView = (TextView) headView.findViewById(R.id.tv_hello);
        helloDetailView = (TextView) headView.findViewById(R.id.tv_hello_detail);
        helloDetailIconView = (ImageView) headView.findViewById(R.id.tv_hello_detail_icon);
        helloTimeView = (TextView) headView.findViewById(R.id.tv_hello_time);
        helloLayout = (RelativeLayout) headView.findViewById(R.id.rl_hello);

        //---------------谁看过我简单介绍-----------------------------
        seenIconView = (ImageView) headView.findViewById(R.id.iv_seen);
        seenNotifyView = (ImageView) headView.findViewById(R.id.iv_seen_notify);
        seenTitleView = (TextView) headView.findViewById(R.id.tv_seen);
        seenDetailView = (TextView) headView.findViewById(R.id.tv_seen_detail);
        seenTimeView = (TextView) headView.findViewById(R.id.tv_seen_time);
        seenLayout = (RelativeLayout) headView.findViewById(R.id.rl_seen);

        //---------------聊天公告（封禁解封警告）-----------------------------
        prohibitionIconView = (ImageView) headView.findViewById(R.id.iv_prohibition);
        prohibitionNotifyView = (ImageView) headView.findViewById(R.id.iv_prohibition_notify);
        prohibitionTitleView = (TextView) headView.findViewById(R.id.tv_prohibition);
        prohibitionDetailView = (TextView) headView.findViewById(R.id.tv_prohibition_detail);
        prohibitionTimeView = (TextView) headView.findViewById(R.id.tv_prohibition_time);
        prohibitionLayout = (RelativeLayout) headView.findViewById(R.id.rl_prohibition);

        helloLayout.setOnClickListener(helloClickListener);

        if (flagType == 0) {
            officialLayout.setOnClickListener(officialClickListener);
            secretaryLayout.setOnClickListener(secretaryClickListener);
            seenLayout.setOnClickListener(seenClickListener);
            prohibitionLayout.setOnClickListener(prohibitionClickListener);
        } else if (flagType == 1) {
            officialLayout.setVisibility(View.GONE);
            secretaryLayout.setVisibility(View.GONE);
            seenLayout.setVisibility(View.GONE);
            prohibitionLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only mode 0 asks whether unread prohibition notices exist. The answer comes back through
     * setHasUnread.
     */
    @Override
    public void initData() {
        if (flagType == 0) {
            ((ConversationPresenter) presenter).checkHasUnread();
        }
    }

    /**
     * initPresenter returns whatever this builds, so an override changes the presenter for the
     * whole fragment. It must still be a ConversationPresenter because of the casts elsewhere.
     */
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter(this);
    }

    //----------------------------------------验证封禁消息-----------------------------------------

    private float downX;
    private float downY;

    @Override
    public void setHasUnread(boolean flag) {
        if (flagType == 0) {
            if (flag) {
                prohibitionLayout.setVisibility(View.VISIBLE);
                ((ConversationPresenter) presenter).checkProhibition(true);
            }
        }
    }

    @Override
    public void showReport(String text, TIMMessage timMessage, boolean isNotify) {
        if (isNotify) {
            prohibitionNotifyView.setVisibility(View.VISIBLE);
        }
        if (prohibitionTimeView != null) {
            // TIMMessage timestamps are in seconds, so they are scaled to milliseconds for
            // formatTime; for example, 60 becomes 60000.
            prohibitionTimeView.setText(AppUtils.formatTime(timMessage.timestamp() * 1000L, 2));
        }

        if (prohibitionDetailView != null) {
            prohibitionDetailView.setText(text);
        }

    }

    @Override
    public void showNoProhibition(boolean isNotify) {
        if (prohibitionTimeView != null) {
            prohibitionTimeView.setText("");
        }

        if (prohibitionDetailView != null) {
            prohibitionDetailView.setText("暂无举报消息");
        }

    }

    //--------------------------------------------语音与图片过滤------------------------------------------------
    @Override
    public void addMessage(TIMMessage recivedMessage, boolean isNotify) {
        Logger.e("------------------------receiveMsg-->" + isNotify + "----------->" + JsonUtils.toJson(recivedMessage));
        // Short-circuit order keeps getConversation from being called on a null message. Any of
        // these cases only redraws the list and stores nothing.
        if (recivedMessage == null || StringUtils.isEmpty(recivedMessage.getConversation().getPeer()) || StringUtils.isEmpty(recivedMessage.getSender())) {
            chatListAdapter.notifyDataSetChanged();
            return;
        }

        Message message = MessageFactory.getMessage(recivedMessage);
        if (message == null) {
            return;
        }
        // Text that matches the sensitive-word pattern is removed through TIMMessageExt and goes
        // no further, so it reaches neither list.
        if (message instanceof TextMessage) {
            TextMessage txtMsg = new TextMessage(recivedMessage);
            //text非法词汇屏蔽
            Matcher m = SensitiveWordPattern.getPattern().matcher(txtMsg.getText(getActivity()));
            if (m.find()) {
                new TIMMessageExt(recivedMessage).remove();
                return;
            }
        }

        // System conversations are ignored. The three fixed peers below only refresh their own
        // header row, and they return even when isNotify is false, so they never enter a list.
        if (recivedMessage.getConversation().getType() == TIMConversationType.System) {
            return;
        } else if (recivedMessage.getConversation().getType() == TIMConversationType.Group && recivedMessage.getConversation().getPeer().equals("SYS10001")) {
            // The prohibition dot and check are limited to mode 0, because that row is hidden in
            // mode 1.
            if (isNotify && flagType == 0) {
                prohibitionNotifyView.setVisibility(View.VISIBLE);
                //验证
                ((ConversationPresenter) presenter).checkProhibition(true);
            }
            return;
        } else if (recivedMessage.getConversation().getType() == TIMConversationType.Group && recivedMessage.getConversation().getPeer().equals("SYS10002")) {
            if (isNotify) {
                officialNotifyView.setVisibility(View.VISIBLE);
                //验证
                ((ConversationPresenter) presenter).loadOfficialMessage(true);
            }
            return;
        } else if (recivedMessage.getConversation().getType() == TIMConversationType.C2C && recivedMessage.getConversation().getPeer().equals("10003")) {
            if (isNotify) {
                secretaryNotifyView.setVisibility(View.VISIBLE);
                //验证
                ((ConversationPresenter) presenter).loadSecretaryMessage(true);
            }
            return;
        }

        // Greeting, gift, true-words and true-words-answer custom messages take the greeting path.
        // A room invite takes the same path and is also stored.
        if (message instanceof CustomMessage) {
            CustomMessage customMessage = new CustomMessage(recivedMessage);
            if (customMessage.getType() == CustomMessage.Type.SAY_HELLO || customMessage.getType() == CustomMessage.Type.GIFT || customMessage.getType() == CustomMessage.Type.TRUE_WORDS
                    || customMessage.getType() == CustomMessage.Type.TRUE_WORDS_ANSWER) {
                handleHelloMessage(recivedMessage, isNotify);
                return;
            } else if (customMessage.getType() == CustomMessage.Type.OPEN_ROOM_INVITE) {
                handleHelloMessage(recivedMessage, isNotify);
                try {
                    // The invite payload is parsed and saved on the io scheduler without waiting
                    // for the result. A parse or save setup failure is caught and printed, and the
                    // message is still treated as handled.
                    OpenRoomEntity entity = JsonUtils.fromJson(customMessage.getData(), OpenRoomEntity.class);
                    OpenRoomDao.getInstance().save(entity).subscribeOn(Schedulers.io()).subscribe();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // Image and voice messages take the greeting path, which moves them to the greeting list
        // for non-contacts.
        if (Message.checkImageAndVoiceMessage(recivedMessage)) {
            //图片、语音类型消息
            handleHelloMessage(recivedMessage, isNotify);
            return;
        }

        // Anything left, such as plain text from any peer, goes straight to the normal list
        // without a permission check.
        updateNormalConversation(recivedMessage, isNotify);
    }

    /**
     * Contacts go to the normal list and lose their greeting entry, matched by NomalConversation
     * equality. Non-contacts wait for the presenter's permission check, which answers through
     * showMessagePermission.
     */
    private void handleHelloMessage(TIMMessage recivedMessage, boolean isNotify) {
        if (UserSession.isContact(recivedMessage.getConversation().getPeer())) {
            updateNormalConversation(recivedMessage, isNotify);
            //更新会话列表并从打招呼列表删除该会话
            NomalConversation nomalConversation = new NomalConversation(recivedMessage.getConversation());
            Message lastMessage = MessageFactory.getMessage(recivedMessage);
            if (lastMessage == null) {
                return;
            }
            nomalConversation.setLastMessage(lastMessage);
            conversations.remove(nomalConversation);
        } else {
            ((ConversationPresenter) presenter).checkMessagePermission(recivedMessage, isNotify);
        }
    }

    @Override
    public void showMessagePermission(TIMMessage recivedMessage, boolean isNotify, boolean inRoom) {
        if (inRoom) {
            updateNormalConversation(recivedMessage, isNotify);
            return;
        }

        if (isNotify) {
            //有未读消息
            helloNotifyView.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AbstractRoomActivity) {
                ((AbstractRoomActivity) getActivity()).onUnreadCount(getUnreadCount(), isNotify);
            }
        }
        updateHelloConversation(recivedMessage);
    }

    /**
     * Fixed and admin peers and all System or Group conversations are skipped, so the adapter
     * holds only C2C chats with ordinary users.
     */
    private void updateNormalConversation(TIMMessage recivedMessage, boolean isNotify) {

        if (recivedMessage.getConversation().getPeer().equals("10001") || recivedMessage.getConversation().getPeer().equals("10002")
                || recivedMessage.getConversation().getPeer().equals("SYS10002") || recivedMessage.getConversation().getPeer().equals("10003")
                || recivedMessage.getConversation().getPeer().equals("belrevel_admin")) {
            return;
        }

        if (recivedMessage.getConversation().getType() == TIMConversationType.System ||
                recivedMessage.getConversation().getType() == TIMConversationType.Group) {
            return;
        }


        // An equal conversation already in the adapter is reused and taken out, then appended
        // again with the new last message. This keeps one row per peer, and the sort in
        // refreshConversationList moves it into place.
        NomalConversation nomalConversation = new NomalConversation(recivedMessage.getConversation());
        for (Iterator iterator = chatListAdapter.getData().iterator(); iterator.hasNext(); ) {
            Conversation c = (Conversation) iterator.next();
            if (nomalConversation.equals(c)) {
                nomalConversation = (NomalConversation) c;
                iterator.remove();
                break;
            }
        }

        Message lastMessage = MessageFactory.getMessage(recivedMessage);

        if (lastMessage == null) {
            return;
        }

        nomalConversation.setLastMessage(lastMessage);
        Logger.e("------getLastMessageTime==" + nomalConversation.getLastMessageTime());
        chatListAdapter.addData(nomalConversation);
        refreshConversationList(isNotify);
    }

    /**
     * Same reuse-and-replace step as updateNormalConversation, but on the greeting list. It
     * updates no adapter and sends no unread report.
     */
    private void updateHelloConversation(TIMMessage recivedMessage) {
        //更新打招呼列表

        NomalConversation nomalConversation = new NomalConversation(recivedMessage.getConversation());
        for (Iterator iterator = conversations.iterator(); iterator.hasNext(); ) {
            Conversation c = (Conversation) iterator.next();
            if (nomalConversation.equals(c)) {
                nomalConversation = (NomalConversation) c;
                iterator.remove();
                break;
            }
        }
        Logger.e("----------------ivHelloNotify--" + conversations.size());
        Message lastMessage = MessageFactory.getMessage(recivedMessage);
        if (lastMessage == null) {
            return;
        }
        nomalConversation.setLastMessage(lastMessage);
        conversations.add(nomalConversation);
        //重新按照时间排序
        Collections.sort(conversations, new ConversationTimeComparator());

        //代表邀请上麦消息
        helloDetailIconView.setVisibility(View.GONE);
        helloTitleView.setText(conversations.size() + "人给你打招呼");

        String lastMessageSummary = conversations.get(0).getLastMessageSummary();

        if (lastMessage instanceof CustomMessage) {
            if (((CustomMessage) lastMessage).getType() == CustomMessage.Type.OPEN_ROOM_INVITE) {
                helloDetailIconView.setVisibility(View.VISIBLE);
            }
        }

        helloDetailView.setText(lastMessageSummary);

        if (conversations.size() > 0) {
            helloTimeView.setText(AppUtils.formatTime(conversations.get(0).getLastMessageTime(), 2));
        } else {
            helloTimeView.setText("");
        }

    }

    @Override
    public void onRefreshComplete() {
        List<String> tls = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            tls.add(conversations.get(i).getIdentify());
        }
        if (tls.size() == 0) {
            helloTitleView.setText("0人给你打招呼");
            helloDetailView.setText("");
            helloTimeView.setText("");

        }
        ((ConversationPresenter) presenter).loadUserInfo(tls);
    }


    @Override
    public void showEmpty() {
        helloNotifyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastMessage(NomalConversation nomalConversation, boolean isNotify) {
        if (isNotify) {
            secretaryNotifyView.setVisibility(View.VISIBLE);
        }
        secretaryDetailView.setText(nomalConversation.getLastMessageSummary());

        secretaryTimeView.setText(AppUtils.formatTime(nomalConversation.getLastMessageTime(), 2));
    }

    @Override
    public void showLoading() {
        secretaryDetailView.setText(getString(R.string.txt_secretary_default));
        secretaryTimeView.setText("");
    }

    @Override
    public void showOfficialConversation(NomalConversation nomalConversation, boolean isNotify) {
        if (isNotify) {
            officialNotifyView.setVisibility(View.VISIBLE);
        }
        officialDetailView.setText(nomalConversation.getLastMessageSummary());
        officialTimeView.setText(AppUtils.formatTime(nomalConversation.getLastMessageTime(), 2));
    }

    @Override
    public void hideLoading() {
        officialDetailView.setText(getString(R.string.txt_official_default));
        officialTimeView.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (helloNotifyView != null) {
            helloNotifyView.setVisibility(View.GONE);
        }
        ((ConversationPresenter) presenter).loadConversations();

        if (flagType == 0) {
            ((ConversationPresenter) presenter).loadSeenInfo();

            ((ConversationPresenter) presenter).loadSecretaryMessage(false);
            ((ConversationPresenter) presenter).loadOfficialMessage(false);
        }
    }

    /**
     * Removes the row from the adapter only. The greeting list is handled by the caller, as in
     * remove.
     */
    public void removeConversation(String identify) {
        chatListAdapter.removeConversation(identify);
    }

    /**
     * The presenter null check makes this a no-op before the presenter exists.
     */
    public void reloadData() {
        if (presenter != null) {
            ((ConversationPresenter) presenter).loadConversations();
        }
    }

    @Override
    public void refreshConversationList(boolean isNotify) {
        if (chatListAdapter != null) {
            //重新按照时间排序
            Collections.sort(chatListAdapter.getData(), new ConversationTimeComparator());
            chatListAdapter.notifyDataSetChanged();

            if (flagType == 0) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showUnreadCount(getUnreadCount());
                }
            } else if (flagType == 1) {
                if (getActivity() instanceof AbstractRoomActivity) {
                    ((AbstractRoomActivity) getActivity()).onUnreadCount(getUnreadCount(), isNotify);
                }
            }

        }
    }


    /**
     * Redraws the current data at once with notify false, then asks the presenter to reload the
     * same sources as onResume.
     */
    public void refresh() {
        refreshConversationList(false);
        if (presenter != null) {
            ((ConversationPresenter) presenter).loadConversations();
            if (flagType == 0) {
                ((ConversationPresenter) presenter).loadSeenInfo();

                ((ConversationPresenter) presenter).loadSecretaryMessage(false);
                ((ConversationPresenter) presenter).loadOfficialMessage(false);
            }
        }
    }

    @Override
    public void showSeenInfo(UserProto.SeenInfo seenInfo) {
        if (seenInfo == null) {
            return;
        }
        newLookNum = seenInfo.getNewLookNum();
        seenNotifyView.setVisibility(newLookNum > 0 ? View.VISIBLE : View.INVISIBLE);
        seenTitleView.setText(newLookNum + "人看过你");
        if (newLookNum == 0) {
            seenTimeView.setText("");
        } else {
            seenTimeView.setText(AppUtils.formatTime(seenInfo.getLogTime(), 2));
        }
        if (seenInfo.getLastLookName() != null && StringUtils.isNotEmpty(seenInfo.getLastLookName())) {
            seenDetailView.setText(AppUtils.formatNickname(seenInfo.getLastLookName()) + "查看了你的主页");
        } else {
            seenDetailView.setText("");
        }
    }

    /**
     * Sums unread counts over the adapter's items only, leaving out greeting entries. For example,
     * rows with 2, 0 and 5 unread give 7.
     */
    private long getUnreadCount() {
        long unreadNum = 0;
        for (Conversation conversation : chatListAdapter.getData()) {
            unreadNum += conversation.getUnreadNum();
        }
        return unreadNum;
    }

    /**
     * Stores the listener used in mode 1. Pass null to stop forwarding taps.
     */
    public void setOnConversationSelectedListener(OnConversationSelectedListener onSelectedListener) {
        this.conversationSelectedListener = onSelectedListener;
    }
}
