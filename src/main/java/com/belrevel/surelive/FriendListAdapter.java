/*
 * Backs a ListView of friends grouped by header. setFriends swaps in an already sorted list,
 * rebuilds headerPositions from each header key to the index of its group's first row, and
 * triggers a redraw. getView reuses row views through FriendViewHolder and shows a group title
 * only on the first row of each group. It also shows a live indicator for friends in a room and
 * fills in the name, location, slogan and avatar. Taps on the avatar or the live area go to an
 * optional FriendClickListener with the user id or room id.
 */
package com.belrevel.surelive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {

    private Context context;
    private List<FriendUserInfo> friends;
    /**
     * Maps each header key to the first row index of its group. It is public for reads and is
     * rebuilt only by setFriends.
     */
    public HashMap<String, Integer> headerPositions;
    private FriendClickListener clickListener;

    public void setClickListener(FriendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public FriendListAdapter(Context context) {
        this.context = context;
        friends = new ArrayList<>();
        headerPositions = new HashMap<>();
    }

    /**
     * Keeps the list by reference. Rows must already be sorted so that each header's rows are
     * contiguous, and a key that reappears later overwrites its index. For example, keys A, A, B
     * give {A=0, B=2}. Entries from an earlier list are cleared before the new list is indexed.
     */
    public void setFriends(List<FriendUserInfo> friends) {
        this.friends = friends;
        headerPositions.clear();
        String last;
        // Each row's key is compared with the key of the row before it, so an index is recorded
        // only where the key changes.
        for(int i=0; i < friends.size(); i++) {
            String header = AppUtils.getHeaderKey(friends.get(i).getHeader());
            int front = i - 1;
            if (front >= 0) {
                last = AppUtils.getHeaderKey(friends.get(front).getHeader());
            } else {
                // A single space stands in for "no previous row", so row 0 is always recorded
                // unless its own key is a space.
                last = " ";
            }

            if(!last.equals(header)) {
                String newHeader = AppUtils.getHeaderKey(friends.get(i).getHeader());
                headerPositions.put(newHeader, i);
            }
        }
        this.notifyDataSetChanged();
    }

    public List<FriendUserInfo> getFriends() {
        return friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return getFriend(position);
    }

    public FriendUserInfo getFriend(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not stable across
        // setFriends calls.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_friend_list, null);
            holder = new FriendViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        // An out-of-range position returns the view without binding it, so the view keeps whatever
        // it showed before.
        if(position < 0 || position > (friends.size() - 1)) {
            return convertView;
        }

        final FriendUserInfo info = getFriend(position);
        String header = info.getHeader();
        // Compares the raw header, not the key, with the previous row's header, and the null check
        // binds only to the second operand. Headers A, A, B show titles on rows 0 and 2. A null
        // header on a later row hides the title.
        if (position == 0 || header != null && !header.equals(getFriend(position - 1).getHeader())) {
            // An empty header starts a group but draws no title.
            if("".equals(header)) {
                holder.headerView.setVisibility(View.GONE);
            } else {
                // 组的第一个
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(header);
            }
        } else {
            // 组内成员，不显示组名
            holder.headerView.setVisibility(View.GONE);
        }
        // The live indicator needs both a positive room status and the "follow" preference, which
        // defaults to true. Room status 2 also shows the lock icon.
        if(info.getRoomStatus() > 0 && SPDownloadUtil.getInstance().get("follow", true)) {
            holder.livingLayout.setVisibility(View.VISIBLE);
            ((AnimationDrawable) holder.livingIcon.getBackground()).start();
            if (info.getRoomStatus() == 2) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }
        } else {
            holder.livingLayout.setVisibility(View.INVISIBLE);
            // The icon's background is cast to AnimationDrawable in both branches. Stopping it
            // here keeps a recycled row that used to be live from animating.
            AnimationDrawable animation = ((AnimationDrawable) holder.livingIcon.getBackground());
            if (animation.isRunning()) {
                animation.stop();
            }
        }

        holder.nameView.setText(info.getUserName());
        // Shows fixed placeholder text when the position is empty.
        holder.addressView.setText(StringUtils.isEmpty(info.getPosition()) ? "未知城市" : info.getPosition());

        if(StringUtils.isEmpty(info.getSlogan())) {
            // Shows a fixed placeholder slogan when the slogan is empty.
            holder.messageView.setText("这个人很神秘，没有留下丝毫线索");
        } else {
            holder.messageView.setText(StringUtils.nullToEmpty(info.getSlogan()));
        }
        GlideManager.loaderCircle(context, holder.avatarView, info.getHeadUrl());
        // Listeners are rebound on every bind so they capture this row's info rather than the info
        // the recycled view last showed. clickListener is read at click time, so a listener set
        // later still receives clicks.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAvatarClick(info.getUserId());
                }
            }
        });
        holder.livingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRoomClick(info.getRoomId());
                }
            }
        });
        return convertView;
    }

    public interface FriendClickListener {
        void onAvatarClick(String userId);

        void onRoomClick(String roomId);
    }

    /**
     * Caches the row's child views once per inflated row; it is kept as the row view's tag.
     */
    static class FriendViewHolder {
        TextView headerView;
        ImageView avatarView;
        TextView nameView;
        TextView messageView;
        ImageView genderIcon;
        TextView addressView;
        LinearLayout livingLayout;
        ImageView livingIcon;
        ImageView lockIcon;

        private FriendViewHolder(View view) {
            this.headerView = view.findViewById(R.id.tv_header);
            this.avatarView = view.findViewById(R.id.iv_avatar);
            this.nameView = view.findViewById(R.id.tv_name);
            this.messageView = view.findViewById(R.id.tv_message);
            this.genderIcon = view.findViewById(R.id.iv_gender);
            this.addressView = view.findViewById(R.id.tv_address);
            this.livingLayout = view.findViewById(R.id.ll_is_living);
            this.livingIcon = view.findViewById(R.id.iv_is_living);
            this.lockIcon = view.findViewById(R.id.iv_is_lock);
        }
    }
}
