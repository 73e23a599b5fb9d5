/*
 * Lists a group's members in a five-column grid with a search box that filters them. The GroupVo
 * arrives through the intent extra that start puts in; without it the screen closes in initView
 * before anything else is wired. Typing goes to ContactManagementPresenter.filterContacts, which
 * answers through showFilterResult, and loads answer through showContacts. Event messages either
 * reload the members or close the screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ContactManagementContract;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.mvp.presenter.ContactManagementPresenter;
import com.belrevel.surelive.mvp.ui.adapter.ContactManagementAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import java.util.List;

/**
 * 联系人管理成员列表界面
 */
public class ContactManagementActivity extends BaseActivity implements ContactManagementContract.ContactManagementView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_contact_management)
    EditText etContactManagement;
    @BindView(R.id.rv_contact_management)
    RecyclerView rvContactManagement;

    private static final String GROUP_INFO_KEY = "INTENT_GROUP_INFO";

    // 群信息
    private GroupVo groupInfo;
    // 成员列表Adapter
    private ContactManagementAdapter memberAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftClickListener(this::finish);
        // The group must be read first because the adapter and presenter need it; a null group
        // finishes and returns so nothing below dereferences it.
        loadGroupInfo();
        if (groupInfo == null) {
            finish();
            return;
        }
        etContactManagement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ContactManagementPresenter)presenter).filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvContactManagement.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The adapter is built with the group and the presenter's current contact list, and is
        // then filled through showContacts.
        memberAdapter = new ContactManagementAdapter(getContext(), groupInfo, ((ContactManagementPresenter)presenter).getContacts());
        rvContactManagement.setAdapter(memberAdapter);

        ((ContactManagementPresenter) presenter).setGroup(groupInfo);
        ((ContactManagementPresenter) presenter).loadContacts(groupInfo.getGroupId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 获取群信息
     */
    private void loadGroupInfo() {
        // The cast yields null when the extra is missing, which initView treats as a reason to
        // close.
        groupInfo = (GroupVo) getIntent().getSerializableExtra(GROUP_INFO_KEY);
    }

    /**
     * 监听各种消息
     *
     * @param event
     */
    @Override
    public void onEventMessage(EventMessage event) {
        // 刷新群成员列表的事件
        if (event.getAction().equals("REFRESH_GROUP_MEMBER_LIST")) {
            // The events can arrive while the presenter is absent or the group has no id; either
            // case skips the reload.
            if (presenter == null) {
                return;
            }
            if (StringUtils.isEmpty(groupInfo.getGroupId())) {
                return;
            }
            ((ContactManagementPresenter) presenter).loadContacts(groupInfo.getGroupId());
        }

        // 移除全部群成员的事件
        if (event.getAction().equals("REMOVE_ALL_GROUP_MEMBER_LIST")) {
            // Once all members are removed there is nothing left to manage, so the screen closes.
            finish();
        }
    }

    @Override
    public void showContacts(List<ContactEntity> members) {
        memberAdapter.setNewData(members);
    }

    @Override
    public void showFilterResult(String key) {
        // The keyword is set before the full refresh so every cell is redrawn with the new filter
        // text.
        memberAdapter.setKeyword(key);
        memberAdapter.notifyDataSetChanged();
    }

    protected ContactManagementPresenter newPresenter() {
        return new ContactManagementPresenter(this);
    }

    /**
     * 进入群成员列表
     *
     * @param context
     * @param groupInfo
     */
    public static void start(Context context, GroupVo groupInfo) {
        // The extra key matches the one loadGroupInfo reads, so the group reaches initView.
        Intent intent = new Intent(context, ContactManagementActivity.class);
        intent.putExtra(GROUP_INFO_KEY, groupInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_management;
    }
}
