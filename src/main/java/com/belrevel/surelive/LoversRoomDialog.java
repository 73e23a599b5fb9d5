/*
 * Builds its panel in code inside BaseFrameView's container: a title, a single-choice list of
 * nicknames, a load-more row, a length row and an invite button. The list rows are rebuilt from
 * users by refresh(), so list position i always means users.get(i). Through the listener, the
 * panel asks its owner for more users or a new length. The owner answers with setUserList,
 * addUserList or setRoomTime. Invite reports the checked member's id with the length in seconds,
 * and hiding the panel reports onClose.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.LoversRoomTimeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The owner's lovers-room invitation: pick a member who is in the room and a length, then invite.
 */
public class LoversRoomDialog extends BaseFrameView {

    public interface OnLoversRoomListener {
        void onConfirm(long seconds, String userId);

        void onSelectTime();

        void onLoadUsers();

        void onClose();

        void onRefresh();
    }

    /**
     * Members in list order, index-aligned with the adapter's nickname rows.
     */
    private final List<RoomProto.MemberInfoProto> users = new ArrayList<>();
    private final Set<String> online = new HashSet<>();
    private final ArrayAdapter<String> adapter;
    private final ListView listView;
    private final TextView timeView;
    /**
     * The default length is 20 * 60 = 1200 seconds until setRoomTime replaces it.
     */
    private LoversRoomTimeEntity roomTime = new LoversRoomTimeEntity("20分钟", 20 * 60);
    private OnLoversRoomListener listener;

    public LoversRoomDialog(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.txt_lovers_room);
        panel.addView(title);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The list is 240 dp tall: at density 3.0 that is 720 px.
        panel.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));
        TextView more = new TextView(context);
        more.setText("加载更多");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoadUsers();
                }
            }
        });
        panel.addView(more);
        timeView = new TextView(context);
        timeView.setId(R.id.tv_lovers_time);
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectTime();
                }
            }
        });
        panel.addView(timeView);
        TextView invite = new TextView(context);
        invite.setId(R.id.tv_lovers_invite);
        invite.setText("邀请");
        invite.setTextColor(Color.WHITE);
        invite.setBackgroundColor(Color.parseColor("#FE668C"));
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listView.getCheckedItemPosition();
                // A checked position past the end of users (after the list shrank) counts as no
                // choice, just like INVALID_POSITION.
                if (position == AdapterView.INVALID_POSITION || position >= users.size()) {
                    ToastUtil.show("请选择邀请的用户");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(roomTime.getSeconds(), users.get(position).getBase().getUserId());
                }
                // The panel closes after an invite even when no listener is set.
                hidePanel();
            }
        });
        panel.addView(invite);
        container.addView(panel);
        // Shows the default length before any setRoomTime call.
        showTime();
    }

    private void showTime() {
        timeView.setText("时长：" + roomTime.getText());
    }

    public void setListener(OnLoversRoomListener listener) {
        this.listener = listener;
    }

    public void setRoomTime(LoversRoomTimeEntity time) {
        roomTime = time;
        showTime();
    }

    public void setUserList(List<RoomProto.MemberInfoProto> list) {
        // The checked member is captured by id before users is replaced, so the same person stays
        // checked in the new list even at a different position.
        String checked = checkedUserId();
        users.clear();
        addUserList(list);
        recheck(checked);
    }

    private String checkedUserId() {
        int position = listView.getCheckedItemPosition();
        if (position == AdapterView.INVALID_POSITION || position >= users.size()) {
            return null;
        }
        return users.get(position).getBase().getUserId();
    }

    private void recheck(String userId) {
        // Choices are cleared first, so an id missing from the list leaves nothing checked rather
        // than a stale position.
        listView.clearChoices();
        if (userId != null) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getBase().getUserId().equals(userId)) {
                    listView.setItemChecked(i, true);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a page of members without filtering duplicates; a null list adds nothing but still
     * refreshes the rows.
     */
    public void addUserList(List<RoomProto.MemberInfoProto> list) {
        if (list != null) {
            users.addAll(list);
        }
        refresh();
    }

    public void addOnlineUser(String userId) {
        online.add(userId);
        refresh();
    }

    public void removeOnlineUser(String userId) {
        // The id is read before removal, so the check follows its member when an earlier row goes;
        // if the removed member was the checked one, nothing stays checked.
        String checked = checkedUserId();
        online.remove(userId);
        // The loop walks backward so removing index i does not skip the next row; every row with
        // that id is removed.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getBase().getUserId().equals(userId)) {
                users.remove(i);
            }
        }
        refresh();
        recheck(checked);
    }

    public void refresh() {
        // Rebuilds all rows from users but leaves the list's choice alone, so callers that reorder
        // users call recheck afterwards.
        adapter.clear();
        for (RoomProto.MemberInfoProto user : users) {
            adapter.add(user.getBase().getNickName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onHide() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
