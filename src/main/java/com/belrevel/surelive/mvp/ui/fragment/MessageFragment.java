package com.belrevel.surelive.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.surelive.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * The message tab of the main screen: its title with the unread count, the egg-rank ticker's place,
 * the conversation list (ConversationFragment) and the friends list (MessageFriendFragment).
 */
public class MessageFragment extends BaseFragment {
    private ConversationFragment conversationFragment;
    private MessageFriendFragment friendFragment;
    private TextView titleView;
    private View eggRankView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_message_title);
        eggRankView = view.findViewById(R.id.fl_egg_rank);
        conversationFragment = ConversationFragment.newInstance(0);
        friendFragment = new MessageFriendFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_conversation, conversationFragment)
                .replace(R.id.fl_egg_rank, new EggRankFragment()).replace(R.id.fl_friend, friendFragment).commit();
    }

    /** The tab is shown: the friends are loaded again (one who followed back since is one now). */
    @Override
    public void onFragmentVisible() {
        if (friendFragment != null && friendFragment.getView() != null) {
            friendFragment.loadData();
        }
    }

    /** The tab was chosen: the list is read again. */
    public void refreshList() {
        if (conversationFragment != null) {
            conversationFragment.reloadData();
        }
    }

    /** The unread count changed: the title shows the new total. */
    public void refreshBadge() {
        if (titleView == null) {
            return;
        }
        long unread = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            unread += new TIMConversationExt(conversation).getUnreadMessageNum();
        }
        titleView.setText(unread > 0 ? getString(R.string.message_title_unread, unread) : getString(R.string.message_title));
    }

    /** A notice came from the server: the list and its header rows are read again. */
    public void refreshMessages() {
        if (conversationFragment != null) {
            conversationFragment.refresh();
        }
    }

    public void onEggRankVisibilityChanged(boolean show) {
        if (eggRankView != null) {
            eggRankView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
