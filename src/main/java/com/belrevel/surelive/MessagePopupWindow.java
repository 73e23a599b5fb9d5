/*
 * Inflates popup_message as a focusable, wrap-content popup whose rows come only from show(). Each
 * of the three tap paths calls the listener when one is set and then dismisses. roomOf turns a
 * row's user into the id handed to the listener.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's quick list under the message icon: the followed users who are in a room now.
 * A row or its enter button reports the room to enter (the room the user is in, else the user's
 * own), "more" asks for the whole list; an empty list says so.
 */
public class MessagePopupWindow extends PopupWindow {

    public interface MessagePopupListener {
        void onItemClick(String uid);

        void onEnterClick(String uid);

        void onMoreClick();
    }

    private final Activity activity;
    private final TextView emptyView;
    private final UserAdapter adapter = new UserAdapter();
    private MessagePopupListener listener;

    public MessagePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_message, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View root = getContentView();
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        emptyView = root.findViewById(R.id.tv_empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (listener != null) {
                    // A row whose room id is empty passes the user's own id instead.
                    listener.onItemClick(roomOf(adapter.getItem(position)));
                }
                dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (listener != null) {
                    // Child clicks come only from tv_enter, which convert registers on each row.
                    listener.onEnterClick(roomOf(adapter.getItem(position)));
                }
                dismiss();
            }
        });
        root.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
                dismiss();
            }
        });
        setOutsideTouchable(true);
    }

    private static String roomOf(UserProto.UserInfo3 user) {
        return StringUtils.isNotEmpty(user.getRoomId()) ? user.getRoomId() : user.getUserId();
    }

    public void setListener(MessagePopupListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the users (none when null) under the anchor.
     */
    public void show(List<UserProto.UserInfo3> users, View anchor) {
        // The adapter gets its own copy, so the caller may change its list afterwards.
        adapter.setNewData(users == null ? new ArrayList<UserProto.UserInfo3>() : new ArrayList<>(users));
        adapter.notifyDataSetChanged();
        // Set after the new data, so the empty message matches the rows just shown.
        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // The data is still set when the activity is finishing, but the popup is not shown.
        if (!activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }

    private class UserAdapter extends BaseQuickAdapter<UserProto.UserInfo3, BaseViewHolder> {
        UserAdapter() {
            super(R.layout.item_message_popup);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserProto.UserInfo3 item) {
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getNickName()))
                    .addOnClickListener(R.id.tv_enter);
            ImageUrls.loadCircleLogo(activity, (android.widget.ImageView) helper.getView(R.id.iv_avatar), item);
        }
    }
}
