/*
 * Lists report messages in one of two modes, chosen by an int argument. Mode 0 (PROHIBITION) shows
 * one row per conversation sender, and mode 1 (PROHIBITION_PERSONAL) shows individual report
 * messages. showConversations and showMessages pull sender ids from the messages, give the
 * messages to the adapter, then ask the presenter for those users. onResult fills the rows with
 * the returned user info. Taps and the delete popup go to the host screen by casting getActivity
 * to ProhibitionActivity, so this fragment only works inside that activity.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActionPopup;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ProhibitionContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.mvp.presenter.ProhibitionPresenter;
import com.belrevel.surelive.mvp.ui.activity.DynamicDetailActivity;
import com.belrevel.surelive.mvp.ui.activity.ProhibitionActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.ProhibitionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProhibitionFragment extends LazyBaseFragment implements ProhibitionContract.ProhibitionView,
        ProhibitionAdapter.OnItemActionListener {


    private ProhibitionAdapter adapter;
    /**
     * Stays -1 when there are no arguments. -1 matches neither mode, so onMessageReceived does not
     * skip in that case.
     */
    private int prohibitionType = -1;


    @BindView(R.id.loading_frame_layout)
    LoadingFrameLayout loadingFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Key under which newInstance stores the mode's int value.
     */
    private static final String bundleKey =  "BUNDLE_PROHIBITION";

    public static ProhibitionFragment newProhibitionFragment() {
        return newInstance(ProhibitionType.PROHIBITION);
    }

    public static ProhibitionFragment newPersonalFragment() {
        return newInstance(ProhibitionType.PROHIBITION_PERSONAL);
    }

    public static ProhibitionFragment newInstance(ProhibitionType type) {
        ProhibitionFragment fragment = new ProhibitionFragment();
        Bundle args = new Bundle();
        args.putInt(bundleKey, type.type);
        fragment.setArguments(args);
        return fragment;
    }

    protected ProhibitionPresenter newPresenter() {
        return new ProhibitionPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prohibition;
    }

    @Override
    public void initView(View root) {
        this.readArguments();
        loadingFrameLayout.setEmptyView(R.drawable.default_notify, "暂无举报消息");
        this.adapter = new ProhibitionAdapter(getAttachedContext(), prohibitionType);
        this.adapter.setListener(this);
        this.recyclerView.setLayoutManager(new CustomManager(getAttachedContext()));
        this.recyclerView.setAdapter(adapter);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A Bundle without the key falls back to mode 0 (PROHIBITION).
        prohibitionType =  bundle.getInt(bundleKey, ProhibitionType.PROHIBITION.type);
    }


    @Override
    public void initData() {

    }


    /**
     * Takes the first message of each conversation and keys it by sender, skipping empty lists and
     * the system sender. If no sender is left, the empty view is shown and no request is made.
     * Because the map is keyed by sender, a repeated sender keeps only its last message but
     * appears twice in senderList.
     */
    public void showConversations(Map<String, List<TIMMessage>> messages) {
        if (messages == null || messages.size() <= 0) {
            setEmptyState(true);
            return;
        }
        Map<String, TIMMessage> map = new HashMap<>();
        List<String> senderList = new ArrayList<>();
        for (List<TIMMessage> messageList : messages.values()) {
            if (messageList == null || messageList.size() <= 0) {
                continue;
            }
            TIMMessage message = messageList.get(0);
            String sender = message.getSender();
            // skip system notifications
            if ("@TIM#SYSTEM".equals(sender)) {
                continue;
            }
            senderList.add(sender);
            map.put(sender, message);
        }
        if (senderList.size() == 0) {
            setEmptyState(true);
            return;
        }

        // The messages reach the adapter before the presenter request whose answer, in onResult,
        // supplies the user rows.
        adapter.setMessageMap(map);
        ((ProhibitionPresenter) presenter).addProhibitionList(senderList);
    }

    /**
     * A message is kept only when it parses and its text contains '|'. For text "u7|…", the sender
     * is "u7". Dropped messages add nothing to either list, so messageList and senderList stay
     * aligned index by index.
     */
    public void showMessages(List<TIMMessage> messages) {
        if (messages == null || messages.size() <= 0) {
            setEmptyState(true);
            return;
        }
        List<TIMMessage> messageList = new ArrayList<>();
        List<String> senderList = new ArrayList<>();
        int messageSize = messages.size();
        for (int i = 0; i < messageSize; i++) {
            TIMMessage timMessage = messages.get(i);
            Message message = MessageFactory.getMessage(timMessage);
            if (message != null) {
                String customString = message.getText(getAttachedContext());
                if (!TextUtils.isEmpty(customString)) {
                    // the text before the first '|' is the sender id
                    int index = customString.indexOf("|");
                    if (index != -1) {
                        String sender = customString.substring(0, index);
                        senderList.add(sender);
                        messageList.add(timMessage);
                    }
                }
            }
        }

        if (senderList.size() == 0) {
            setEmptyState(true);
            return;
        }
        adapter.setMessageList(messageList);
        ((ProhibitionPresenter) presenter).addProhibitionList(senderList);
    }

    /**
     * Returns true only when the adapter's first stored message was sent by sender. It returns
     * false for a null or empty list. A null sender throws NullPointerException when the list is
     * non-empty.
     */
    public boolean isFirstSender(String sender) {

        TIMMessage message;
        List<TIMMessage> messageList = adapter.getMessageList();
        if (messageList != null && messageList.size() > 0) {
            message = messageList.get(0);
            if (sender.equals(message.getSender())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Every result path calls this. The early returns skip re-showing a state that is already on
     * screen. Empty hides the list and shows layout state 4; otherwise the list is shown with
     * state 5.
     */
    public void setEmptyState(boolean empty) {
        int state = loadingFrameLayout.getCurrentState();
        if (empty) {
            if (state == 4) {
                return;
            }
            recyclerView.setVisibility(View.GONE);
            loadingFrameLayout.showState(4);
        } else {
            if (state == 5) {
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.showState(5);
        }
    }

    @Override
    public void onMessageReceived(TIMMessage message, UserProto.CharacterListResponse response) {
        if (prohibitionType == ProhibitionType.PROHIBITION.type) {
            return;
        }
        if (response == null) {
            return;
        }
        List<UserProto.UserInfo2> list = response.getListList();
        if (list == null || list.size() <= 0) {
            return;
        }
        UserProto.UserInfo2 userInfo = list.get(0);
        if (userInfo == null) {
            return;
        }
        setEmptyState(false);
        adapter.addMessage(message, userInfo);
    }

    @Override
    public void onNewMessage(TIMMessage message) {

    }

    @Override
    public void showMessages(Map<String, List<TIMMessage>> messageMap) {

    }

    @Override
    public void onLoadMessages(int count) {

    }

    @Override
    public void onResult(UserProto.CharacterListResponse response) {
        // A null or empty response shows the empty view but leaves earlier rows in the adapter.
        // Otherwise the adapter rows are replaced with the returned users.
        if (response == null || response.getListCount() <= 0) {
            setEmptyState(true);
        } else {
            List<UserProto.UserInfo2> list = response.getListList();
            adapter.replaceData(list);
            setEmptyState(false);

        }
    }

    @Override
    public void onItemClick(int type, TIMMessage message, UserProto.UserInfo2 info) {
        if (type == ProhibitionType.PROHIBITION.type) {
            ProhibitionActivity activity = (ProhibitionActivity)getActivity();
            if (activity == null) {
                return;
            }
            activity.showUserMessages(message.getSender());
        }else if (type == ProhibitionType.PROHIBITION_PERSONAL.type) {
            Message message1 = MessageFactory.getMessage(message);
            if (message1 != null) {
                String reportMessage = message1.getText(getActivity());
                String[] s = reportMessage.split("\\|");
                if (s.length > 2 && "3".equals(s[2])) {
                    if (s.length == 6) {
                        String dynamicId = s[5];
                        DynamicDetailActivity.start(getAttachedContext(), dynamicId, 2);
                    }else {
                        UserInfoActivity.start2(getActivity(), info.getUserId(), 6);
                    }
                }else {
                    UserInfoActivity.start2(getActivity(), info.getUserId(), 6);
                }

            }


        }
    }

    @Override
    public void onItemLongClick(final int type, View view, int position, final TIMMessage message, final UserProto.UserInfo2 info) {
        final List<String> list = new ArrayList<>();
        list.add("删除");
        list.add("取消");
        final ActionPopup actionPopup = new ActionPopup(getAttachedContext());
        actionPopup.show(view, position, view.getX() + AppUtils.dp2px(200f) , view.getY() + AppUtils.dp2px(120f), list, new ActionPopup.ActionPopupListener() {
            @Override
            public void onItemClick(View v, int parentIndex, int childIndex) {
                if (childIndex == 0) {
                    ProhibitionActivity activity = (ProhibitionActivity)getActivity();
                    if (activity != null) {
                        // The host screen is told about the delete in both modes. The adapter rows
                        // are trimmed here only in personal mode.
                        activity.updateMessage(type, message);
                    }
                    if (type == ProhibitionType.PROHIBITION_PERSONAL.type) {
                        if (adapter != null) {
                            // Removal is by equality, from both the message list and the user
                            // rows. When no users remain, the empty view is shown.
                            adapter.getMessageList().remove(message);
                            List<UserProto.UserInfo2> userInfoList = adapter.getData();
                            userInfoList.remove(info);
                            adapter.notifyDataSetChanged();
                            if (userInfoList.size() == 0) {
                                setEmptyState(true);
                            }
                        }
                    }
                }
                actionPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View parent, View view, int childIndex) {
                // Returning true consumes long-presses on popup items, so nothing else handles
                // them.
                return true;
            }
        });

    }

    /**
     * type is the int stored in the arguments and compared against the type the adapter passes
     * back in its callbacks.
     */
    public enum ProhibitionType {
        PROHIBITION(0), PROHIBITION_PERSONAL(1);
        public int type;
        ProhibitionType(int type) {
            this.type = type;
        }
    }
}
