/*
 * Lists the user's recent conversations as targets for sharing a room, with entry points to the
 * full friend list and to user search. The five room extras from the starting Intent are kept in
 * fields. They are passed on unchanged to SelectFriendActivity, to ShareSearchActivity, or to
 * ShareSender when a conversation is tapped, together with that conversation's type and id.
 * Conversations are loaded through ShareFriendPresenter. Incoming IM messages enter at
 * onNewMessage and are filtered, then dispatchMessage routes them to addConversation. That method
 * moves or adds the matching conversation with its new last message and re-sorts the list by time.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SensitiveWordPattern;
import com.belrevel.surelive.ShareFriendContract;
import com.belrevel.surelive.ShareSender;
import com.belrevel.surelive.ConversationTimeComparator;
import com.belrevel.surelive.GroupRefreshHelper;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.chat.model.Conversation;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.app.chat.model.TextMessage;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.presenter.ShareFriendPresenter;
import com.belrevel.surelive.mvp.ui.adapter.ChatListAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;
import com.belrevel.surelive.JsonUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 分享界面--好友列表。
 * <p>
 * 界面中除了好友列表之后，其余跟消息列表差不多。
 */
public class ShareFriendActivity extends BaseActivity implements ShareFriendContract.View2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ChatListAdapter chatAdapter;

    private ShareSender shareSender;

    /**
     * Read with a default of 0 when the extra is absent; the string fields below are null when
     * absent.
     */
    private int roomType;
    //分享房间需要的参数
    private String roomId;//房间id
    private String creatorName;//房主。
    private String roomName;//房名。
    private String shareLogo;//分享头像。


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_friend;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 1、初始化TitleBar
        titleBar.setOnLeftClick(this::finish).setOnRightClick(this::openSearch);
        roomType = getIntent().getIntExtra("roomType", 0);
        roomId = getIntent().getStringExtra("roomId");
        creatorName = getIntent().getStringExtra("creatName");
        roomName = getIntent().getStringExtra("roomName");
        shareLogo = getIntent().getStringExtra("shareLogo");

        //2、初始化RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatListAdapter(getContext());
        recyclerView.setAdapter(chatAdapter);
        //3、设置：消息列表-回调。
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Conversation conversation = chatAdapter.getItem(position);
                if (conversation == null) {
                    return;
                }
                // Built on the first tap and reused afterwards.
                if (shareSender == null) {
                    shareSender = new ShareSender();
                }
                shareSender.send(conversation.getType(), conversation.getIdentify(), roomType, roomId, creatorName, roomName, shareLogo);
            }
        });
        //通过presenter来获取：消息列表。
        ((ShareFriendPresenter) presenter).loadConversations();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    protected ShareFriendPresenter createPresenter() {
        return new ShareFriendPresenter(this);
    }

    /**
     * 打开好友列表
     */
    @OnClick(R.id.rl_friend)
    protected void clickFriend() {
        Intent intent = new Intent(this, SelectFriendActivity.class);
        intent.putExtra("roomType", roomType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("creatName", creatorName);
        intent.putExtra("roomName", roomName);
        intent.putExtra("shareLogo", shareLogo);
        startActivity(intent);
    }

    protected void openSearch() {
        Intent intent = new Intent(this, ShareSearchActivity.class);
        intent.putExtra("roomType", roomType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("creatName", creatorName);
        intent.putExtra("roomName", roomName);
        intent.putExtra("shareLogo", shareLogo);
        startActivity(intent);
    }


    //==============================================IM新消息===========================================
    @Override
    public void onNewMessage(TIMMessage message, boolean isReverse) {
        // A null message, or one with an empty peer or sender, is not listed; the adapter is only
        // redrawn. Short-circuit evaluation makes sure getConversation is not called on a null
        // message.
        if (message == null || StringUtils.isEmpty(message.getConversation().getPeer())
                || StringUtils.isEmpty(message.getSender())) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        Message entity = MessageFactory.getMessage(message);
        if (entity == null)
            return;

        //过滤敏感消息
        if (entity instanceof TextMessage) {
            // A text message whose text matches the sensitive-word pattern is deleted through
            // TIMMessageExt.remove and never reaches the list.
            TextMessage textMessage = new TextMessage(message);
            if (SensitiveWordPattern.getPattern().matcher(textMessage.getText(getContext())).find()) {
                new TIMMessageExt(message).remove();
                return;
            }
        }

        // 不显示的系统消息
        if (message.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        // 过滤系统账号消息
        if (message.getConversation().getType() == TIMConversationType.Group && message.getConversation().getPeer().equals("SYS10001")) {
            return;
        }

        if (message.getConversation().getType() == TIMConversationType.Group && message.getConversation().getPeer().equals(GroupRefreshHelper.groupId)) {
            return;
        }
        if (message.getConversation().getType() == TIMConversationType.C2C && message.getConversation().getPeer().equals("10003")) {
            return;
        }
        dispatchMessage(message, isReverse, entity);
    }

    /**
     * Custom open-room invites are not listed: their JSON data is parsed into an OpenRoomEntity
     * and saved instead. Image and voice messages go to handleImageOrVoice, and every other
     * message becomes a conversation update.
     */
    private void dispatchMessage(TIMMessage message, boolean isReverse, Message entity) {
        if (entity instanceof CustomMessage) {
            CustomMessage customMessage = new CustomMessage(message);
            if (customMessage.getType() == CustomMessage.Type.SAY_HELLO
                    || customMessage.getType() == CustomMessage.Type.GIFT
                    || customMessage.getType() == CustomMessage.Type.TRUE_WORDS) {

            } else if (customMessage.getType() == CustomMessage.Type.TRUE_WORDS ||
                    customMessage.getType() == CustomMessage.Type.TRUE_WORDS_ANSWER) {

            }

            if (customMessage.getType() == CustomMessage.Type.OPEN_ROOM_INVITE) {
                try {
                    OpenRoomEntity openRoomEntity = JsonUtils.fromJson(customMessage.getData(), OpenRoomEntity.class);
                    // The save runs on the io scheduler, so this method returns before it
                    // finishes. A parse failure is only printed, and the invite is still kept out
                    // of the list.
                    OpenRoomDao.getInstance().saveEntity(openRoomEntity).subscribeOn(Schedulers.io()).subscribe();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        if (Message.checkImageAndVoiceMessage(message)) {
            handleImageOrVoice(message, isReverse);
            return;
        }
        addConversation(message, isReverse);
    }


    /**
     * Skips blocked peers, system conversations and filtered groups. The new NomalConversation
     * serves only to find an equal entry already in the adapter. If one exists, that existing
     * instance is taken out and re-added; otherwise the new one is added. For example, a message
     * from a peer already at position 3 removes that entry, appends it at the end, and
     * refreshConversations then sorts it into place.
     */
    private void addConversation(TIMMessage message, boolean isReverse) {
        if (GroupRefreshHelper.isBlocked(message.getConversation().getPeer())) {
            return;
        }
        if (message.getConversation().getType() == TIMConversationType.System
                || Message.isFilterGroup(message.getConversation())) {
            return;
        }

        NomalConversation conversation = new NomalConversation(message.getConversation());
        // adapter 的data有可能是原来的，或者是clear的，所以如果conversations原来包含
        // 此会话，则把原来的会话内容取出，否则新增
        List<NomalConversation> conversations = (List) chatAdapter.getData();
        for (Iterator<NomalConversation> iterator = conversations.iterator(); iterator.hasNext(); ) {
            NomalConversation c = iterator.next();
            if (conversation.equals(c)) {
                conversation = c;
                // Removing the old entry before addData keeps exactly one entry per conversation
                // in the list.
                iterator.remove();
                break;
            }
        }

        Message msg = MessageFactory.getMessage(message);
        if (msg == null) return;

        conversation.setLastMessage(msg);
        chatAdapter.addData(conversation);

        refreshConversations();
    }

    /**
     * Sorts the adapter's backing list in place with ConversationTimeComparator, then redraws the
     * whole list. It does nothing once onDestroy has cleared the adapter.
     */
    public void refreshConversations() {
        if (chatAdapter != null) {
            Collections.sort(chatAdapter.getData(), new ConversationTimeComparator());
            chatAdapter.notifyDataSetChanged();
        }
    }

    private void handleImageOrVoice(TIMMessage message, boolean isReverse) {
        // A message is listed only when UserSession counts its conversation peer as a friend; all
        // others are dropped.
        boolean isSend = UserSession.isFriend(message.getConversation().getPeer());
        if (isSend) {
            addConversation(message, isReverse);
            NomalConversation conversation = new NomalConversation(message.getConversation());
            Message msg = MessageFactory.getMessage(message);
            if (msg == null) return;
            conversation.setLastMessage(msg);
        }
    }
    //=======================================IM新消息结束===========================================

    @Override
    public void onDestroy() {
        // Releases the adapter and nulls it before the base class tears down, so
        // refreshConversations becomes a no-op afterwards.
        if (chatAdapter != null) {
            chatAdapter.onDestroy();
            chatAdapter = null;
        }
        super.onDestroy();
    }
}
