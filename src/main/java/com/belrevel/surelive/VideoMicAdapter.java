package com.belrevel.surelive;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The seats of the video make-friends room (VideoMakeFriendActivity): a seated user's video plays in the
 * seat's fl_video (inside rl_mic_info) while the user has it open; a lover's seat shows its heart count; a seat with a time limit
 * shows when its user leaves it. An empty seat's tap asks for that seat, a seated user's goes on to the grid's
 * item click (the room's seat menu or card), the heart of a seated user sends that user a gift.
 */
public class VideoMicAdapter extends MicSeatAdapter {

    public interface Listener {
        /** The empty seat at position (0-based) was tapped; userId is the seat's user, empty here. */
        void onMicSeatClick(String userId, int position);

        /** The heart of the seated user userId was tapped. */
        void sendGiftToUser(String userId);
    }

    private Listener listener;
    private boolean host;
    private final Set<String> lovers = new HashSet<>();
    private final Set<String> videoUsers = new HashSet<>();
    /** Seat position (1-based, as the server counts) -> the time (ms) its user leaves it. */
    private final SparseArray<Long> micOverTimes = new SparseArray<>();

    public VideoMicAdapter(Context context, List<MicInfoEntity> seats, GridView gridView) {
        super(context, gridView, seats);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The viewer is the room's host: the host sees every seat's heart count. */
    public void setHost(boolean host) {
        this.host = host;
        notifyDataSetChanged();
    }

    public void setLover(String userId, boolean lover) {
        if (lover) {
            lovers.add(userId);
        } else {
            lovers.remove(userId);
        }
        notifyDataSetChanged();
    }

    public void setVideoOpen(String userId, boolean open) {
        if (open) {
            videoUsers.add(userId);
        } else {
            videoUsers.remove(userId);
        }
        notifyDataSetChanged();
    }

    public void updateStarRemain(int position, long micOverTime) {
        micOverTimes.put(position, micOverTime);
        notifyDataSetChanged();
    }

    /** Seat index -> user id of each seated user whose video is open. */
    public SparseArray<String> getMicUsers() {
        SparseArray<String> users = new SparseArray<>();
        for (int i = 0; i < getCount(); i++) {
            String userId = getSeat(i).getBase().getUserId();
            if (StringUtils.isNotEmpty(userId) && videoUsers.contains(userId)) {
                users.put(i, userId);
            }
        }
        return users;
    }

    /** The video container of userId's seat, or null while the user holds no seat on screen. */
    public FrameLayout getVideoContainer(String userId) {
        int index = findSeatIndex(userId);
        if (index == -1 || gridView == null) {
            return null;
        }
        View item = gridView.getChildAt(index);
        return item == null ? null : (FrameLayout) item.findViewById(R.id.fl_video);
    }

    public void release() {
        listener = null;
        lovers.clear();
        videoUsers.clear();
        micOverTimes.clear();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_video_mic_seat;
    }

    @Override
    protected boolean isSeatHighlighted(int index) {
        return host || lovers.contains(getSeat(index).getBase().getUserId());
    }

    /** An empty seat: its lock, and a tap that asks for it. */
    @Override
    protected void bindSeatView(MicSeatViewHolder holder, MicInfoEntity seat, final int position) {
        holder.liveAvatar.setImageResource(seat.isLock() ? R.mipmap.icon_room_lock : R.mipmap.default_seat_icon);
        showVideo(holder, false);
        if (holder.titleView != null) {
            holder.titleView.setVisibility(View.GONE);
        }
        holder.liveAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMicSeatClick("", position);
                }
            }
        });
    }

    /** A seated user: the video while it is open, the heart that sends a gift, the seat's leave time. */
    @Override
    protected void bindEmptySeat(MicSeatViewHolder holder, MicInfoEntity seat, int position) {
        final String userId = seat.getBase().getUserId();
        showVideo(holder, videoUsers.contains(userId));
        holder.liveAvatar.setOnClickListener(null);
        holder.liveAvatar.setClickable(false);
        if (holder.beckoningView != null) {
            holder.beckoningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.sendGiftToUser(userId);
                    }
                }
            });
        }
        if (holder.titleView != null) {
            Long overTime = micOverTimes.get(seat.getPosition());
            if (overTime != null && overTime > System.currentTimeMillis()) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(overTime)));
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }
    }

    private void showVideo(MicSeatViewHolder holder, boolean open) {
        View video = holder.micInfoLayout.findViewById(R.id.fl_video);
        if (video != null) {
            video.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
