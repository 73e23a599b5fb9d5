/*
 * Lets the user pick contacts for a group action chosen by an integer type, with a
 * SelectContactFragment for the list and a commit button. Three start overloads pass the type and,
 * depending on it, a GroupVo or a bare group id. updateCommitButton turns the button on with a
 * count; a tap hands the fragment's selection to SelectContactPresenter and calls submit. Results
 * come back through onGroupActionResult, onGroupOpResult or openChat, each of which finishes the
 * screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.GroupRefreshHelper;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SelectContactContract;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.mvp.presenter.SelectContactPresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.fragment.SelectContactFragment;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import java.text.MessageFormat;
import java.util.List;

public class SelectContactActivity extends BaseActivity implements SelectContactContract.SelectContactView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Extra keys shared by the start overloads and initView.
     */
    private static final String EXTRA_ACTION_TYPE = "INTENT_ACTION_TYPE";
    private static final String EXTRA_GROUP_INFO = "INTENT_GROUP_INFO";
    private static final String EXTRA_GROUP_ID = "INTENT_GROUP_ID";

    private SelectContactFragment contactFragment;
    private GroupVo groupVo;
    /**
     * Read in initView with 1 as the default; types 2 and 3 read a GroupVo, type 4 reads a group
     * id, and type 3 changes the button label.
     */
    private int actionType;
    private String groupId;
    private String commitText;

    public static void start(Context context, int actionType) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
        context.startActivity(intent);
    }

    /**
     * Used by types 2 and 3, which read the group from EXTRA_GROUP_INFO.
     */
    public static void start(Context context, int actionType, GroupVo groupVo) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
        intent.putExtra(EXTRA_GROUP_INFO, groupVo);
        context.startActivity(intent);
    }

    /**
     * Used by type 4, which reads only the id string.
     */
    public static void start(Context context, int actionType, String groupId) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionType = getIntent().getIntExtra(EXTRA_ACTION_TYPE, 1);

        // Types 2 and 3 take the id from the GroupVo; type 4 takes it from the string extra; any
        // other type leaves both groupId and groupVo null.
        if (actionType == 2 || actionType == 3) {
            groupVo = (GroupVo) getIntent().getSerializableExtra(EXTRA_GROUP_INFO);
            groupId = groupVo.getGroupId();
        } else if (actionType == 4) {
            groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        }

        // Kept as the base label that updateCommitButton adds the count to.
        commitText = actionType == 3 ? "移除" : "完成";

        titleBar
                .setTitle(getString(actionType == 1 ? R.string.txt_create_group : R.string.txt_contact_list))
                .setOnBackClickListener(this::finish);


        tvCommit.setText(commitText);
        // Type 4 hides the commit button.
        tvCommit.setVisibility(actionType != 4 ? View.VISIBLE : View.GONE);

        // 设置联系人选择列表
        setupFragment();
        // 初始化数据
        ((SelectContactPresenter) presenter).init(groupId, groupVo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    protected SelectContactPresenter createPresenter() {
        return new SelectContactPresenter(this);
    }

    /**
     * 设置联系人选择列表
     */
    private void setupFragment() {
        // Type 1 gets a fragment without a group id; every other type passes groupId, which stays
        // null for types other than 2, 3 and 4.
        if (actionType == 1) {
            contactFragment = SelectContactFragment.newInstance(actionType);
        } else {
            contactFragment = SelectContactFragment.newInstance(actionType, groupId);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so repeated calls leave one fragment in fl_content.
        ft.replace(R.id.fl_content, contactFragment);
        ft.commit();
    }

    /**
     * This screen ignores these four contract callbacks.
     */
    @Override
    public void onStateChanged(boolean selected, String processor, boolean status) {
    }

    @Override
    public void onCountChanged(int selectCount, int memberCount) {
    }

    @Override
    public void onContactsLoaded(List<ContactEntity> list) {
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Passes the contacts to the presenter on every call, then sets the label, background and
     * listener from enable. Example: for type 3 with three contacts and enable true, the label is
     * 移除(3); with enable false it is 移除 and the click listener is removed.
     */
    public void updateCommitButton(boolean enable, List<ContactEntity> contacts) {
        if (tvCommit == null) {
            return;
        }
        ((SelectContactPresenter) presenter).updateSelection(contacts);
        String text = enable ? MessageFormat.format("{0}({1})", commitText, contacts.size()) : commitText;
        tvCommit.setText(text);
        tvCommit.setBackgroundResource(enable ? R.drawable.shape_main_btn : R.drawable.shape_weak_purple_r10);
        tvCommit.setOnClickListener(enable ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap takes the selection from the fragment, not from the contacts argument,
                // sets contacts and then ids on the presenter, calls submit with the action type,
                // and shows the loading view.
                if (contactFragment == null) {
                    return;
                }
                ((SelectContactPresenter) presenter).setSelectedContacts(contactFragment.getSelectedContacts());
                ((SelectContactPresenter) presenter).setSelectedUserIds(contactFragment.getSelectedUserIds());
                ((SelectContactPresenter) presenter).submit(actionType);
                showLoading();
            }
        } : null);
    }

    /**
     * Shows a success or failure toast chosen by type, then posts both events, the second with
     * the group id as its payload. The screen finishes whatever the result.
     */
    @Override
    public void onGroupOpResult(int actionType, boolean result, String groupId, boolean dismissed) {
        // Type 1 picks the create message, type 2 the invite message and any other type the kick
        // message.
        if (!result) {
            ToastUtil.show(actionType == 1 ?
                    getString(R.string.txt_create_group_failed) :
                    actionType == 2 ?
                            getString(R.string.txt_invite_group_failed) :
                            getString(R.string.txt_kick_group_failed));
        } else {
            ToastUtil.show(actionType == 1 ?
                    getString(R.string.txt_create_group_success) :
                    actionType == 2 ?
                            getString(R.string.txt_invite_group_success) :
                            getString(R.string.txt_kick_group_success));
        }
        EventBus.post(new EventMessage("REMOVE_ALL_GROUP_MEMBER_LIST"));
        EventBus.post(new EventMessage("DELETE_GROUP_CONVERSATION", groupId));
        finish();
    }

    @Override
    public void onGroupActionResult(int actionType, boolean result, String groupId) {
        // Hides the loading view the commit tap showed, then toasts using the same type mapping as
        // onGroupOpResult.
        hideLoading();
        if (!result) {
            ToastUtil.show(actionType == 1 ?
                    getString(R.string.txt_create_group_failed) :
                    actionType == 2 ?
                            getString(R.string.txt_invite_group_failed) :
                            getString(R.string.txt_kick_group_failed));
        } else {
            ToastUtil.show(actionType == 1 ?
                    getString(R.string.txt_create_group_success) :
                    actionType == 2 ?
                            getString(R.string.txt_invite_group_success) :
                            getString(R.string.txt_kick_group_success));
        }

        // A new group (type 1) opens its chat with the returned groupId; other types post
        // REFRESH_GROUP_MEMBER_LIST. In both cases the group refresh flag is set before finishing.
        if (actionType == 1) {
            ChatActivity.startWithType(getActivityContext(), groupId, TIMConversationType.Group);
        } else {
            EventBus.post(new EventMessage("REFRESH_GROUP_MEMBER_LIST"));
        }

        GroupRefreshHelper.setNeedRefresh(true);
        finish();
    }

    @Override
    public void openChat(String groupId) {
        // Opens the chat with the source value 7 and closes this screen.
        ChatActivity.startWithSource(getActivityContext(), groupId, 7);
        finish();
    }

}
