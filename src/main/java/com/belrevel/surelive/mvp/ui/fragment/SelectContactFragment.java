/*
 * Keeps the user's picks in an ordered list that mirrors each contact's selected flag, and reports
 * the whole list to the host activity after every tap. The contacts come from
 * SelectContactPresenter, which is asked in initView with the action type and group id from the
 * arguments and answers in onContactsLoaded. The host reads the result through getSelectedContacts
 * or getSelectedUserIds; the other view callbacks do nothing here.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SelectContactContract;
import com.belrevel.surelive.mvp.model.entity.ContactEntity;
import com.belrevel.surelive.mvp.presenter.SelectContactPresenter;
import com.belrevel.surelive.mvp.ui.activity.SelectContactActivity;
import com.belrevel.surelive.mvp.ui.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of SelectContactActivity: the contacts of its action, each picked or unpicked by a tap (members of the
 * group are not); every change tells the screen the picked ones.
 */
public class SelectContactFragment extends BaseFragment<SelectContactPresenter> implements SelectContactContract.SelectContactView {
    private static final String ACTION_TYPE = "INTENT_ACTION_TYPE";
    private static final String GROUP_ID = "INTENT_GROUP_ID";

    private ContactAdapter adapter;
    /**
     * Picked contacts in the order they were picked; only the tap handler changes this list.
     */
    private final List<ContactEntity> selected = new ArrayList<>();

    public static SelectContactFragment newInstance(int actionType) {
        // With no group id, the argument is stored as null.
        return newInstance(actionType, null);
    }

    public static SelectContactFragment newInstance(int actionType, String groupId) {
        Bundle args = new Bundle();
        args.putInt(ACTION_TYPE, actionType);
        args.putString(GROUP_ID, groupId);
        SelectContactFragment fragment = new SelectContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_contact;
    }

    @Override
    protected SelectContactPresenter createPresenter() {
        return new SelectContactPresenter(this);
    }

    @Override
    protected void initView(View view) {
        RecyclerView list = view.findViewById(R.id.rv_contact);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; onContactsLoaded sets the loaded contacts.
        adapter = new ContactAdapter(getContext(), getArguments().getInt(ACTION_TYPE), new ArrayList<>());
        adapter.setOnItemChildClickListener((a, v, position) -> {
            ContactEntity contact = adapter.getItem(position);
            // The flag and the list change together. For example, tapping A then B gives [A, B],
            // and tapping A again gives [B].
            contact.setSelected(!contact.isSelected());
            if (contact.isSelected()) {
                selected.add(contact);
            } else {
                // remove drops the first entry equal to the contact.
                selected.remove(contact);
            }
            adapter.notifyItemChanged(position);
            ((SelectContactActivity) getActivity()).updateCommitButton(!selected.isEmpty(), getSelectedContacts());
        });
        list.setAdapter(adapter);
        // The contacts are requested after the adapter is created, so a reply finds it in place.
        presenter.loadContacts(getArguments().getInt(ACTION_TYPE), getArguments().getString(GROUP_ID));
    }

    public List<ContactEntity> getSelectedContacts() {
        // Returns a copy, so callers cannot change the picks through it.
        return new ArrayList<>(selected);
    }

    public List<String> getSelectedUserIds() {
        // One id per picked contact, in pick order.
        List<String> userIds = new ArrayList<>();
        for (ContactEntity contact : selected) {
            userIds.add(contact.getUserId());
        }
        return userIds;
    }

    @Override
    public void onContactsLoaded(List<ContactEntity> list) {
        adapter.setNewData(list);
    }

    /**
     * These contract callbacks have no effect in this list.
     */
    @Override
    public void onStateChanged(boolean selected, String processor, boolean status) {
    }

    @Override
    public void onCountChanged(int selectCount, int memberCount) {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onGroupOpResult(int actionType, boolean result, String groupId, boolean dismissed) {
    }

    @Override
    public void onGroupActionResult(int actionType, boolean result, String groupId) {
    }

    @Override
    public void openChat(String groupId) {
    }
}
