/*
 * Shows reported chat messages grouped by sender, across two pages: page 0 lists every sender's
 * conversation, and page 1 shows one chosen sender's messages. The presenter starts listening only
 * after the pager has laid out its pages, and its results come back through the view callbacks.
 * `messagesBySender` is the shared store: it is filled by `showMessages`, grown by `addMessage`
 * and trimmed through `updateMessage`. `currentPage` tracks the visible page, so both the back
 * button and the back key return from page 1 to page 0 before the screen can close.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ProhibitionContract;
import com.belrevel.surelive.MediaFragmentPagerAdapter;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.mvp.presenter.ProhibitionPresenter;
import com.belrevel.surelive.mvp.ui.fragment.ProhibitionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProhibitionActivity extends BaseActivity implements ProhibitionContract.ProhibitionView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Either 0 (all conversations) or 1 (one sender); it is kept in step with every
     * `setCurrentItem` call.
     */
    private int currentPage = 0;

    /**
     * Keyed by sender id, with the newest message first in each list. It stays null until
     * `showMessages` delivers the first map.
     */
    private Map<String, List<TIMMessage>> messagesBySender;
    private ProhibitionFragment allMessagesFragment;
    private ProhibitionFragment userMessagesFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, ProhibitionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prohibition;
    }

    @Override
    public BasePresenter createPresenter() {
        return createProhibitionPresenter();
    }

    /**
     * `createPresenter` goes through this method, so a subclass can override it to supply another
     * presenter.
     */
    protected ProhibitionPresenter createProhibitionPresenter() {
        return new ProhibitionPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("违规举报");

        setupViewPager();
    }

    private void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        allMessagesFragment = ProhibitionFragment.newProhibitionFragment();
        fragments.add(allMessagesFragment);
        userMessagesFragment = ProhibitionFragment.newPersonalFragment();
        fragments.add(userMessagesFragment);

        MediaFragmentPagerAdapter adapter = new MediaFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive, so the two fragment
        // fields stay usable whichever page is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // once the pager has laid its pages out: the list comes to their fragments, which exist only from then on
        viewPager.post(() -> ((ProhibitionPresenter) presenter).startListening());
    }



    /**
     * The position doubles as the presenter tag. On page 0 all of the sender's messages are
     * deleted; on page 1 only the given message is deleted, after it is first removed from the
     * local list.
     */
    public void updateMessage(int position, TIMMessage message) {
        int tag = position;

        if (position == 0) {
            List<TIMMessage> messageList = messagesBySender.get(message.getSender());
            ((ProhibitionPresenter) presenter).deleteMessages(tag, messageList);
        } else {
            String sender = message.getSender();
            List<TIMMessage> messageList = messagesBySender.get(sender);
            if (messageList != null && messageList.size() > 0) {
                messageList.remove(message);
                ((ProhibitionPresenter) presenter).deleteMessage(tag, message);
                messageList.size();
            }
        }
    }

    /**
     * Returns before the first map arrives. Otherwise it fills page 1 with that sender's messages
     * and jumps there without animation.
     */
    public void showUserMessages(final String sender) {
        if (messagesBySender == null) return;
        List<TIMMessage> messages = messagesBySender.get(sender);
        userMessagesFragment.setEmptyState(true);
        userMessagesFragment.showMessages(messages);
        currentPage = 1;

        viewPager.setCurrentItem(currentPage, false);
    }

    @Override
    public void onLoadMessages(int tag) {
        // Only the all-conversations page (tag 0) triggers a load, asking the presenter for a list
        // with 500 and a null message.
        if (tag == 0)
            ((ProhibitionPresenter) presenter).loadMessageList(500, (TIMMessage) null);
    }

    @Override
    public void showMessages(Map<String, List<TIMMessage>> messages) {
        this.messagesBySender = messages;
        if (allMessagesFragment != null) {
            allMessagesFragment.showConversations(messages);
        }
    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // A message the factory cannot wrap is ignored.
        Message msg = MessageFactory.getMessage(message);

        if (msg == null)
            return;
        //检查内容
        String messageContent = msg.getText(getContext());
        // The text before the first "|" is taken as the user number; for example, "1234|text"
        // gives "1234". Text with no "|" adds nothing.
        int maoIdx = messageContent.indexOf("|");
        if (maoIdx != -1) {
            String userNum = messageContent.substring(0, maoIdx);
            ((ProhibitionPresenter) presenter).addProhibition(message, userNum);
        }
    }

    @Override
    public void onMessageReceived(TIMMessage message, UserProto.CharacterListResponse userInfo) {
        // Page 1 gets the message only when it is showing this sender. The sender map is updated
        // in every case.
        if (userMessagesFragment != null && userMessagesFragment.isFirstSender(message.getSender())) {
            userMessagesFragment.onMessageReceived(message, userInfo);
        }

        addMessage(message);
    }

    /**
     * Prepends the message so the newest stays first. The `put` is needed when the sender had no
     * list yet. Page 0 is then redrawn from the updated map.
     */
    private void addMessage(TIMMessage message) {
        String sender = message.getSender();
        List<TIMMessage> messageList = messagesBySender.get(sender);
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(0, message);
        messagesBySender.put(sender, messageList);
        allMessagesFragment.showConversations(messagesBySender);
    }

    @Override
    public void onResult(UserProto.CharacterListResponse userInfo) {

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            // On page 1 the back button returns to page 0; only from page 0 does it close the
            // screen.
            if (currentPage == 1) {
                currentPage = 0;
                viewPager.setCurrentItem(currentPage, false);
            } else {
                finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed on page 1 to return to page 0; on page 0 it falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentPage == 1) {
            currentPage = 0;
            viewPager.setCurrentItem(currentPage, false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
