/*
 * Builds the mic-queue panel in code and turns its clicks into GiftListener calls without changing
 * its own state. The host answers by pushing new state back through setMicQueue, setRoomMode,
 * setMicQueueEnabled or onMicUp. The first three end in refresh, which rewrites the mode and apply
 * labels from roomMode, onMic and whether the current user is queued, then redraws the list. The
 * manager flag, fixed at construction, decides whether the mode and random buttons and the per-row
 * actions appear. Clicks before setListener do nothing.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's mic queue. Members see the queue and apply for (or leave) it; the owner and managers put queued users
 * on the mic, invite one at random and switch between the free-mic and queue modes.
 */
public class GiftEvents extends BaseFrameView {

    /**
     * The apply button always calls onInviteToMic, whatever its label says (apply, cancel or leave
     * the mic), so the listener has to tell these apart from its own state.
     */
    public interface GiftListener {
        void onInviteToMic();

        void onUserMicUp(UserBaseVo user);

        void onUserInviteMic(UserBaseVo user);

        /**
         * Gets the mode asked for, not the current one: 0 becomes 1, and any other value becomes
         * 0.
         */
        void onRoomModeChanged(int mode);

        void inviteFromQueue();
    }

    private final boolean manager;
    /**
     * The panel's own copy of the last list given; the adapter reads it directly.
     */
    private final List<UserBaseVo> queue = new ArrayList<>();
    private final QueueAdapter adapter = new QueueAdapter();
    private final TextView applyView;
    private final TextView modeView;
    private GiftListener listener;
    /**
     * 0 shows the free-mic label, and any other value shows the queue-mode label.
     */
    private int roomMode;
    private boolean onMic;
    private boolean queueEnabled = true;

    public GiftEvents(Context context, boolean isOwner, boolean isManager, int roomMode) {
        super(context);
        this.manager = isOwner || isManager;
        this.roomMode = roomMode;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("排麦列表");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        modeView = new TextView(context);
        modeView.setId(R.id.tv_queue_mode);
        bar.addView(modeView);
        TextView random = new TextView(context);
        random.setId(R.id.tv_queue_random);
        random.setText("随机抱麦");
        bar.addView(random);
        panel.addView(bar);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (240 * context.getResources().getDisplayMetrics().density)));
        applyView = new TextView(context);
        applyView.setId(R.id.tv_queue_apply);
        applyView.setGravity(Gravity.CENTER);
        applyView.setTextColor(Color.WHITE);
        applyView.setBackgroundColor(Color.parseColor("#7E2AFF"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        applyView.setPadding(pad, pad, pad, pad);
        panel.addView(applyView);
        container.addView(panel);
        modeView.setVisibility(manager ? VISIBLE : GONE);
        random.setVisibility(manager ? VISIBLE : GONE);
        modeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // roomMode itself stays as it is; the label only flips after the host calls
                    // setRoomMode.
                    listener.onRoomModeChanged(GiftEvents.this.roomMode == 0 ? 1 : 0);
                }
            }
        });
        random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.inviteFromQueue();
                }
            }
        });
        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInviteToMic();
                }
            }
        });
        // Gives the labels their first text, with an empty queue, before any data arrives.
        refresh();
    }

    public void setListener(GiftListener listener) {
        this.listener = listener;
    }

    public void setData(List<UserBaseVo> users, boolean onMic) {
        setMicQueue(users, onMic);
    }

    public void setMicQueue(List<UserBaseVo> users, boolean onMic) {
        // The list is copied, so later changes to the caller's list do not show until the next
        // call; null leaves the queue empty.
        queue.clear();
        if (users != null) {
            queue.addAll(users);
        }
        this.onMic = onMic;
        refresh();
    }

    public void setMicQueueEnabled(boolean enabled) {
        queueEnabled = enabled;
        refresh();
    }

    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
        refresh();
    }

    /** The user went up on the mic: the queue no longer applies to them. */
    public void onMicUp() {
        // Does not call refresh, so the apply label keeps its old text until the next setter runs.
        onMic = true;
        hidePanel();
    }

    /**
     * A linear scan for the session's user id; entries with a null id never match.
     */
    private boolean queued() {
        for (UserBaseVo user : queue) {
            if (user.getUserId() != null && user.getUserId().equals(UserSession.getUserId())) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        modeView.setText(roomMode == 0 ? "自由上麦" : "排麦模式");
        if (onMic) {
            applyView.setText("下麦");
        } else {
            applyView.setText(queued() ? "取消排麦" : "申请上麦");
        }
        // The button stays usable while on the mic even when queueing is off, so a user on the mic
        // can always leave.
        applyView.setEnabled(queueEnabled || onMic);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds every row anew and ignores convertView; numbering starts at 1, so position 0 reads
     * "1. name".
     */
    private class QueueAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return queue.size();
        }

        @Override
        public UserBaseVo getItem(int position) {
            return queue.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UserBaseVo user = getItem(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(parent.getContext());
            name.setText((position + 1) + ". " + user.getNickName());
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Only owners and managers get the mic-up and invite actions; both hand the row's user
            // to the listener.
            if (manager) {
                TextView up = new TextView(parent.getContext());
                up.setText("上麦");
                up.setTextColor(Color.parseColor("#7E2AFF"));
                up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUserMicUp(user);
                        }
                    }
                });
                row.addView(up);
                TextView invite = new TextView(parent.getContext());
                invite.setText("  邀请");
                invite.setTextColor(Color.parseColor("#FF6A9A"));
                invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUserInviteMic(user);
                        }
                    }
                });
                row.addView(invite);
            }
            return row;
        }
    }
}
