/*
 * Drives a GridView of microphone seats in a live voice room. Seats are kept in a SparseArray
 * keyed by seat number, and grid index i reads seat i+1 through getSeat. getView binds each seat
 * as empty or occupied and leaves the layout and room-specific parts to the abstract hooks. Live
 * events (heart values, hats, mic state, locks, volumes, ball animations) either change the seat
 * entities and redraw, or write straight into the grid child at the same index. Hat configs are
 * fetched asynchronously from ConfigRepository and looked up by hat id while binding.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shenqi.app.client.flash.component.RCTFlashTextureView;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.app.widget.LiveRoomImageView;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MicSeatAdapter extends BaseAdapter {
    /**
     * A single LayoutParams instance is shared by every hat ImageView added in getView. The
     * constructor adds rule 11 (RelativeLayout.ALIGN_PARENT_RIGHT) and small margins to it.
     */
    private RelativeLayout.LayoutParams hatLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(40.0F), DensityUtils.dp2px(40.0F));
    protected String currentUserId;
    private SparseArray<MicInfoEntity> micSeats;
    protected GridView gridView;
    protected Context context;
    /**
     * Holds the header avatar view last bound at grid index 3.
     */
    private View thirdSeatAvatar;
    private MicSeatAdapter.MicClickListener micClickListener;
    /**
     * Maps hat id to hat config. Each successful fetch replaces the whole map, and getView reads
     * it to pick the hat image.
     */
    private Map<String, GrabHatConfig> grabHatConfigs;
    private BallAnimationHelper flashHelper;
    /** Heart values as plain digits instead of the short count (the make-friends room before its heart stages). */
    private boolean heartValueRaw;

    /**
     * Seats are indexed by getPosition, so an entity with a duplicate position replaces the
     * earlier one, and getCount is the number of distinct positions. The hat-config fetch starts
     * here, and its success causes a redraw.
     */
    MicSeatAdapter(Context context, GridView gridView, List<MicInfoEntity> micInfoEntities) {
        this.context = context;
        this.gridView = gridView;
        micSeats = new SparseArray();

        for(int i = 0; i < micInfoEntities.size(); ++i) {
            micSeats.put(micInfoEntities.get(i).getPosition(), micInfoEntities.get(i));
        }

        // The user id is read once, and later comparisons against the current user use this copy.
        currentUserId = UserSession.getUserId();
        hatLayoutParams.addRule(11);
        hatLayoutParams.rightMargin = DensityUtils.dp2px(2.0F);
        hatLayoutParams.topMargin = DensityUtils.dp2px(3.0F);

        flashHelper = new BallAnimationHelper(context);
        loadHatConfigs();
    }

    public SparseArray<MicInfoEntity> getMicSeats() {
        return micSeats;
    }

    /**
     * While the config map is empty, each redraw also starts another fetch. The success of that
     * fetch only stores the map and does not redraw, unlike loadHatConfigs. The redraw itself
     * happens at once with whatever configs are already held.
     */
    @Override
    public void notifyDataSetChanged() {
        if (this.grabHatConfigs == null) {
            this.grabHatConfigs = new HashMap();
        }

        // hat configs not loaded yet: request them again
        if (this.grabHatConfigs.size() == 0) {
            ConfigRepository.getGrabHatConfigs().subscribe(new ResponseSubscriber<Map<String, GrabHatConfig>>() {
                @Override
                public void onSuccess(Map<String, GrabHatConfig> body) {
                    MicSeatAdapter.this.grabHatConfigs = body;
                }
            });
            super.notifyDataSetChanged();
        } else {
            super.notifyDataSetChanged();
        }

    }

    /**
     * An empty map is put in place first so getView always has a map to look up. On success the
     * map is replaced and the grid is redrawn, which draws hats for seats already on screen.
     */
    public void loadHatConfigs() {
        if (this.grabHatConfigs == null) {
            this.grabHatConfigs = new HashMap();
        }

        ConfigRepository.getGrabHatConfigs().subscribe(new ResponseSubscriber<Map<String, GrabHatConfig>>() {
            @Override
            public void onSuccess(Map<String, GrabHatConfig> body) {
                MicSeatAdapter.this.grabHatConfigs = body;
                MicSeatAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes a grid index, not a seat number.
     */
    public boolean isMicForbidden(int position) {
        return this.getSeat(position).isForbidMic();
    }

    public int getCount() {
        return this.micSeats.size();
    }

    // seat positions start at 1
    public MicInfoEntity getSeat(int position) {
        // Grid index 0 reads key 1. SparseArray.get returns null for a key that is absent.
        return this.micSeats.get(position + 1);
    }

    public View getThirdSeatAvatar() {
        return thirdSeatAvatar;
    }

    @Override
    public Object getItem(int position) {
        return this.getSeat(position);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Binds one seat. Every visible field is reset or set on both the empty and occupied paths
     * because the view may be recycled from another seat.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicSeatAdapter.MicSeatViewHolder holder;
        if (convertView == null) {
            // Inflates the subclass's layout with params from the parent, without attaching it
            // (false).
            convertView = LayoutInflater.from(this.context).inflate(this.getItemLayoutId(), parent, false);
            holder = new MicSeatAdapter.MicSeatViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MicSeatAdapter.MicSeatViewHolder)convertView.getTag();
        }

        final MicInfoEntity micInfoEntity = this.getSeat(position);
        // The default avatar image and the color for the occupant's sex are set before any branch,
        // so both empty and occupied seats get them.
        holder.liveAvatar.setImageResource(R.mipmap.default_head_icon);

        if (micInfoEntity.getBase().getSex() == 1) {
            holder.liveAvatar.setCColor(R.color.color_man_avatar);
        } else {
            holder.liveAvatar.setCColor(R.color.color_woman_avatar);
        }

        // The hat and flash views are looked up inside micInfoLayout on each bind. The hat
        // ImageView is added on demand and removed when not needed, so its presence follows the
        // seat's current hat.
        ImageView mIvGrab = holder.micInfoLayout.findViewById(R.id.iv_grab);
        RCTFlashTextureView flashTextureView = holder.micInfoLayout.findViewById(R.id.rct_flash_texture);

        // An empty userId marks an unoccupied seat. It shows the "N号位" label with N equal to index
        // + 1 (grid index 2 shows 3号位) and clears the volume, tag, frame, heart, hat and balls.
        if (StringUtils.isEmpty(micInfoEntity.getBase().getUserId())) {
            holder.liveAvatar.clearVolume();
            // The avatar's tag holds the occupant's userId, or null for an empty seat.
            holder.liveAvatar.setTag(null);
            holder.nicknameView.setVisibility(View.VISIBLE);
            holder.nicknameView.setText(StringUtils.format("%d号位", new Object[]{position + 1}));
            holder.sexIcon.setVisibility(View.GONE);
            holder.micIcon.setVisibility(View.GONE);
            this.bindSeatView(holder, micInfoEntity, position);
            holder.headerAvatar.setHeadFrame("", -1);

            if (null != holder.beckoningView) {
                holder.beckoningView.setVisibility(View.INVISIBLE);
            }

            if (null != mIvGrab) {
                holder.micInfoLayout.removeView(mIvGrab);
            }

            flashHelper.removeBall(holder.micInfoLayout, flashTextureView);
        } else {
            holder.liveAvatar.setTag(micInfoEntity.getBase().getUserId());
            holder.sexIcon.setVisibility(View.VISIBLE);
            holder.nicknameView.setVisibility(View.VISIBLE);
            holder.nicknameView.setText(StringUtils.nullToEmpty(micInfoEntity.getBase().getNickName()));
            if (micInfoEntity.getBase().getSex() == 1) {
                holder.sexIcon.setImageResource(R.mipmap.icon_room_man);
                holder.nicknameView.setTextColor(Color.parseColor("#8ECCFF"));
            } else {
                holder.sexIcon.setImageResource(R.mipmap.icon_room_woman);
                holder.nicknameView.setTextColor(Color.parseColor("#FF94C8"));
            }

            holder.headerAvatar.setAvatarUrl(micInfoEntity.getBase());
            holder.headerAvatar.setHeadFrame(micInfoEntity.getBase().getHeadFrameId(), 2);
            // Only an open mic that is not forbidden hides the mic icon. A forbidden or closed mic
            // shows it.
            if (!micInfoEntity.isForbidMic() && micInfoEntity.isOpenMic()) {
                holder.micIcon.setVisibility(View.GONE);
            } else {
                holder.micIcon.setVisibility(View.VISIBLE);
            }

            if (holder.beckoningView != null) {
                // Visibility comes from the subclass's isSeatHighlighted, while the text is set
                // even when the view is hidden. heartValueRaw chooses plain digits or
                // AppUtils.formatCount.
                if (this.isSeatHighlighted(position)) {
                    holder.beckoningView.setVisibility(View.VISIBLE);
                } else {
                    holder.beckoningView.setVisibility(View.INVISIBLE);
                }

                holder.beckoningView.setText(heartValueRaw ? String.valueOf(micInfoEntity.getHeartValue()) : AppUtils.formatCount(micInfoEntity.getHeartValue()));
            }

            if (StringUtils.isNotEmpty(micInfoEntity.getHatId())) {
                GrabHatConfig config = this.grabHatConfigs.get(micInfoEntity.getHatId());
                if (null != config) {
                    // A buffed hat uses the config's buff hat id, otherwise the config's plain hat
                    // id.
                    String url = ImageUrls.hatUrl(micInfoEntity.isHatBuff() ? config.getBuffHatId() : config.getHatId(), 3);

                    // The new view gets the id R.id.iv_grab so the lookup above finds and reuses
                    // it on later binds.
                    if (null == mIvGrab) {
                        mIvGrab = new ImageView(context);

                        mIvGrab.setId(R.id.iv_grab);
                        mIvGrab.setLayoutParams(hatLayoutParams);

                        holder.micInfoLayout.addView(mIvGrab);
                    }

                    GlideManager.loaderWebp(context, url, mIvGrab);
                }
            } else {
                if (null != mIvGrab) {
                    holder.micInfoLayout.removeView(mIvGrab);
                }
            }

            // Balls show only when exactly three ids are present. The last argument passes whether
            // this seat's occupant is the current user.
            if (micInfoEntity.getDragonBalls() != null && micInfoEntity.getDragonBalls().size() == 3) {
                flashHelper.showBall(holder.micInfoLayout, flashTextureView, micInfoEntity.getDragonBalls(), false, currentUserId.equals(micInfoEntity.getBase().getUserId()));
            } else {
                flashHelper.removeBall(holder.micInfoLayout, flashTextureView);
            }

            this.bindEmptySeat(holder, micInfoEntity, position);
        }

        // Compares the grid index, which reads seat key 4.
        if (3 == position) {
            thirdSeatAvatar = holder.headerAvatar;
        }

        // The entity keeps its view holder only when its seat number matches this grid index.
        // refreshForbiddenMic uses that holder to clear the avatar volume without going through
        // getChildAt.
        if (micInfoEntity.getPosition() == position + 1) {
            micInfoEntity.setTagObject(holder);
        }

        return convertView;
    }

    /** Whether seat index (-1: the owner's place) shows its heart value now. */
    public boolean isHeartVisible(int index) {
        return isSeatHighlighted(index);
    }

    public void setHeartValueRaw(boolean heartValueRaw) {
        this.heartValueRaw = heartValueRaw;
    }

    /** The screen is closing: seat clicks no longer reach it. */
    public void release() {
        this.micClickListener = null;
    }

    public void setMicClickListener(MicSeatAdapter.MicClickListener micClickListener) {
        this.micClickListener = micClickListener;
    }

    /**
     * Stops at the first seat whose non-empty userId matches, and stores the new value on that
     * entity.
     */
    public void updateHeartValue(String userId, long heartValue) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            if (StringUtils.isNotEmpty(this.micSeats.valueAt(i).getBase().getUserId()) && userId.equals(this.micSeats.valueAt(i).getBase().getUserId())) {
                MicInfoEntity micInfoEntity = this.micSeats.valueAt(i);
                micInfoEntity.setHeartValue(heartValue);
                // valueAt iterates keys in ascending order, so valueAt(i) matches grid child i
                // only while seat numbers run 1..n without gaps and every seat is laid out. When
                // the child has no tv_beckoning view, the whole grid is redrawn instead.
                TextView beckonView = gridView.getChildAt(i).findViewById(R.id.tv_beckoning);
                if (beckonView != null) {
                    beckonView.setText(heartValueRaw ? String.valueOf(micInfoEntity.getHeartValue()) : AppUtils.formatCount(micInfoEntity.getHeartValue()));
                } else {
                    this.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Changes both the attacker's seat and the defender's seat.
     */
    public void updateHatBuff(String attackUserId, String beAttackUserId, GrabHatConfig atHatInfo, GrabHatConfig deHatInfo, boolean isSuccess) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if (entity != null && (StringUtils.isNotEmpty(entity.getBase().getUserId())) && (attackUserId.equals(entity.getBase().getUserId()) || beAttackUserId.equals(entity.getBase().getUserId()))) {
                // On success the attacker takes atHatInfo's hat with buff on. The defender, and
                // both seats on failure, take deHatInfo's hat with buff off. With A attacking B
                // and success, A gets atHat plus buff and B gets deHat; on failure both get deHat.
                if (isSuccess && !beAttackUserId.equals(entity.getBase().getUserId())) {
                    entity.setHatId(atHatInfo.getHatId());
                    entity.setHatBuff(true);
                } else {
                    entity.setHatId(deHatInfo.getHatId());
                    entity.setHatBuff(false);
                }

                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns the buff off but keeps the hat id. The grid redraws once for each matching seat.
     */
    public void clearHatBuff(String userId) {
        for (int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if (entity != null && (StringUtils.isNotEmpty(entity.getBase().getUserId())) && userId.equals(entity.getBase().getUserId())) {
                entity.setHatBuff(false);
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the hat and the buff from both users' seats.
     */
    public void clearHat(String attackUserId, String beAttackUserId) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if (entity != null && (StringUtils.isNotEmpty(entity.getBase().getUserId())) && (attackUserId.equals(entity.getBase().getUserId()) || beAttackUserId.equals(entity.getBase().getUserId()))) {
                entity.setHatId(null);
                entity.setHatBuff(false);
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Null entries are skipped, and the grid redraws once after all entries are applied.
     */
    public void updateMics(List<MicInfoEntity> list) {
        for (MicInfoEntity micInfoEntity : list) {
            if(null != micInfoEntity) {
                refreshForbiddenMic(micInfoEntity);
            }
        }
        notifyDataSetChanged();
    }

    public void updateMic(MicInfoEntity micInfoEntity) {
        refreshForbiddenMic(micInfoEntity);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the seat stored at the entity's position. If the new entity has no view holder, it
     * takes the previous entity's holder, so later direct updates still reach the bound views.
     * Exceptions are printed and swallowed, so the callers still redraw.
     */
    private void refreshForbiddenMic(MicInfoEntity micInfoEntity) {
        try {
            MicInfoEntity previous = micSeats.get(micInfoEntity.getPosition());
            if (null != previous && null == micInfoEntity.getTagObject()) {
                micInfoEntity.setTagObject(previous.getTagObject());
            }
            micSeats.put(micInfoEntity.getPosition(), micInfoEntity);
            // When the new occupant's mic is forbidden, the first seat with that userId has its
            // avatar volume cleared.
            if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId()) && micInfoEntity.isForbidMic()) {
                for (int i = 0; i < micSeats.size(); ++i) {
                    MicInfoEntity entity = micSeats.valueAt(i);
                    MicSeatAdapter.MicSeatViewHolder holder = (MicSeatAdapter.MicSeatViewHolder)entity.getTagObject();
                    if (StringUtils.isNotEmpty(entity.getBase().getUserId()) && micInfoEntity.getBase().getUserId().equals(entity.getBase().getUserId())
                            && (micInfoEntity.isForbidMic() || !micInfoEntity.isOpenMic())) {
                        if(null != holder) holder.liveAvatar.clearVolume();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the SparseArray index, which matches the grid index under the layout rule in
     * updateHeartValue, or -1 when there is no match. A null or empty argument never matches a
     * seat with a non-empty userId, so it returns -1.
     */
    public int findSeatIndex(String userId) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity micInfoEntity = this.micSeats.valueAt(i);
            if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId()) && micInfoEntity.getBase().getUserId().equals(userId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Uses the same match as findSeatIndex and returns the entity itself, or null.
     */
    public MicInfoEntity findSeat(String userId) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity micInfoEntity = this.micSeats.valueAt(i);
            if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId()) && micInfoEntity.getBase().getUserId().equals(userId)) {
                return this.micSeats.valueAt(i);
            }
        }

        return null;
    }

    public void updateVolumes(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
        IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfos = speakers;
        int count = speakers.length;

        for(int index = 0; index < count; ++index) {
            IRtcEngineEventHandler.AudioVolumeInfo volumeInfo = volumeInfos[index];
            String userId;
            // uid 0 is the local user
            if (volumeInfo.uid == 0) {
                userId = UserSession.getUserId();
            } else {
                // Any other Agora uid is compared as its decimal string against seat userIds.
                userId = String.valueOf(volumeInfo.uid);
            }

            if (volumeInfo != null) {
                for(int j = 0; j < this.micSeats.size(); ++j) {
                    MicInfoEntity micInfoEntity = this.micSeats.valueAt(j);
                    // Every seat whose mic is not forbidden and whose userId matches is checked,
                    // through the grid child at the same index.
                    if (StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId()) && micInfoEntity.getBase().getUserId().equals(userId) && !micInfoEntity.isForbidMic()) {
                        LiveRoomImageView imageView = gridView.getChildAt(j).findViewById(R.id.iv_room_avatar);
                        // While local recording is off, the current user's level is cleared
                        // instead of shown.
                        if (this.currentUserId.equals(userId) && !RtcAudioEngine.getInstance().isRecordingEnabled()) {
                            if (imageView != null) {
                                imageView.clearVolume();
                            }
                        } else if (imageView != null) {
                            imageView.updateVolume(volumeInfo.volume);
                        }
                    }
                }
            }
        }

    }

    /**
     * Here position is the seat number compared with getPosition, not a grid index as in getView.
     * The matching grid child's flash view plays the ball animation with the hat flag set to true.
     */
    public void playHatAnimation(int position, List<Integer> hatDragonBallIds, boolean isSuccess) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if(entity != null && position == entity.getPosition()) {
                RelativeLayout micInfoLayout = gridView.getChildAt(i).findViewById(R.id.rl_mic_info);
                RCTFlashTextureView flashTextureView = micInfoLayout.findViewById(R.id.rct_flash_texture);
                flashHelper.showBall(micInfoLayout, flashTextureView, hatDragonBallIds,true, isSuccess);
            }
        }
    }

    /**
     * Matches by seat number and resets the balls shown in that seat's flash view to the given
     * ids.
     */
    public void playAnimation(int position, List<Integer> dragonBallIds) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if(entity != null && position == entity.getPosition()) {
                RelativeLayout micInfoLayout = gridView.getChildAt(i).findViewById(R.id.rl_mic_info);
                RCTFlashTextureView flashTextureView = micInfoLayout.findViewById(R.id.rct_flash_texture);
                flashHelper.resetBall(micInfoLayout, flashTextureView, dragonBallIds);
            }
        }
    }

    /**
     * Matches by seat number and removes the ball view from that seat.
     */
    public void stopAnimation(int position) {
        for (int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity entity = this.micSeats.valueAt(i);
            if (entity != null && position == entity.getPosition()) {
                RelativeLayout micInfoLayout = gridView.getChildAt(i).findViewById(R.id.rl_mic_info);
                RCTFlashTextureView flashTextureView = micInfoLayout.findViewById(R.id.rct_flash_texture);
                flashHelper.removeBall(micInfoLayout, flashTextureView);
            }
        }
    }

    /**
     * Matches by seat number and stops at the first match. The grid redraws even when no seat
     * matches.
     */
    public void setSeatLock(int position, boolean isLock) {
        for(int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity micInfoEntity = this.micSeats.valueAt(i);
            if(null != micInfoEntity && micInfoEntity.getPosition() == position) {
                micInfoEntity.setLock(isLock);
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Only the first seat held by userId changes, and the grid always redraws afterwards.
     */
    public void setOpenMicByUser(String userId, boolean isOpen) {
        for (int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity micInfoEntity = micSeats.valueAt(i);
            if (isSameUser(micInfoEntity, userId)) {
                micInfoEntity.setOpenMic(isOpen);
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Uses the same match as setOpenMicByUser, and getView then shows the mic icon for a forbidden
     * seat.
     */
    public void setForbidMicByUser(String userId, boolean isForbid) {
        for (int i = 0; i < this.micSeats.size(); ++i) {
            MicInfoEntity micInfoEntity = micSeats.valueAt(i);
            if (this.isSameUser(micInfoEntity, userId)) {
                micInfoEntity.setForbidMic(isForbid);
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * A null entity or a seat with an empty userId never matches.
     */
    private boolean isSameUser(MicInfoEntity micInfoEntity, String userId) {
        return null != micInfoEntity && StringUtils.isNotEmpty(micInfoEntity.getBase().getUserId()) && micInfoEntity.getBase().getUserId().equals(userId);
    }

    /**
     * Hook that getView calls for a seat with no occupant, after the nickname and icons are set.
     */
    protected abstract void bindSeatView(MicSeatViewHolder holder, MicInfoEntity micInfoEntity, int position);

    /**
     * Decides per grid index whether the heart value shows; isHeartVisible delegates here.
     */
    protected abstract boolean isSeatHighlighted(int index);

    /**
     * The layout inflated for every seat. beckoningView may be absent because getView checks it
     * for null, while liveAvatar, headerAvatar, micInfoLayout, nicknameView, sexIcon and micIcon
     * are used without checks.
     */
    public abstract int getItemLayoutId();

    /**
     * Hook that getView calls last for a seat that has an occupant.
     */
    protected abstract void bindEmptySeat(MicSeatViewHolder holder, MicInfoEntity micInfoEntity, int position);

    public interface MicClickListener {
        void onMicClick(MicInfoEntity micInfoEntity, int position);
    }

    /**
     * Looks up each child view once per inflated seat. It is stored as the view's tag and on the
     * bound entity through setTagObject.
     */
    class MicSeatViewHolder {
        LiveRoomImageView liveAvatar;
        HeaderImageView headerAvatar;
        ImageView sexIcon;
        TextView nicknameView;
        ImageView micIcon;
        RelativeLayout micInfoLayout;
        RelativeLayout nameLayout;
        RelativeLayout emptyLayout;
        ImageView labelIcon;
        TextView titleView;
        TextView positionView;
        TextView beckoningView;
        TextView selectView;

        public MicSeatViewHolder(View itemView) {
            this.liveAvatar = itemView.findViewById(R.id.iv_room_avatar);
            this.headerAvatar = itemView.findViewById(R.id.iv_avatar);
            this.sexIcon = itemView.findViewById(R.id.iv_sex);
            this.nicknameView = itemView.findViewById(R.id.tv_nickname);
            this.micIcon = itemView.findViewById(R.id.iv_microphone);
            this.micInfoLayout = itemView.findViewById(R.id.rl_mic_info);
            this.nameLayout = itemView.findViewById(R.id.rl_name);
            this.emptyLayout = itemView.findViewById(R.id.rl_empty);
            this.labelIcon = itemView.findViewById(R.id.iv_label);
            this.titleView = itemView.findViewById(R.id.tv_name);
            this.positionView = itemView.findViewById(R.id.tv_position);
            this.beckoningView = itemView.findViewById(R.id.tv_beckoning);
            this.selectView = itemView.findViewById(R.id.tv_select);
        }
    }
}
