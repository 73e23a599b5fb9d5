/*
 * Binds SquareMomentEntity rows to item_dynamic_square. bindMoment fills each row from three parts
 * of the entity: the moment itself, its changes (like state and the author's room) and the author.
 * Taps go to the ItemActionListener, to the picture listener or to the base adapter's child-click
 * handling. Voice highlighting comes from voicePlaying and playingMomentId, which the owner sets
 * before refreshing rows. The topic label is filled later by an asynchronous lookup that first
 * checks the view still shows the same topic. removeMoment and updateMoment find rows by moment
 * id, and positions are offset by the header count.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.CommentItemState;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.TopicTextFormatter;
import com.belrevel.surelive.app.imagereview.imagewatcher.MessagePicturesLayout;
import com.belrevel.surelive.mvp.model.entity.moment.MomentChangeDataEntity;
import com.belrevel.surelive.mvp.model.entity.moment.MomentEntity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a moment feed: the author, the text, the topic, the pictures, voice or video, the
 * like, comment and share counts and the author's room when it is open. Likes, the avatar, the
 * room and the voice go to the ItemActionListener; share and video are child clicks.
 */
public class DynamicSquareItemAdapter extends BaseQuickAdapter<SquareMomentEntity, BaseViewHolder> {

    public interface ItemActionListener {
        /** The heart was tapped; it is already selected (liked) or unselected (like taken back). */
        void onLikeClick(ImageView iv, SquareMomentEntity entity, ImageView ivHeart);

        void onAvatarClick(String uid);

        void onRoomClick(MomentChangeDataEntity item);

        void onVoiceClick(SquareMomentEntity entity, ImageView view, int position);
    }

    /**
     * Protected so that subclasses can load images with the same context.
     */
    protected final Context context;
    /**
     * May stay null; every tap handler checks it before calling.
     */
    private ItemActionListener itemActionListener;
    private MessagePicturesLayout.PictureClickListener pictureClickListener;
    /**
     * Only row binding reads these two fields. Setting them redraws nothing, so the caller must
     * notify the rows that changed.
     */
    private boolean voicePlaying;
    private String playingMomentId;

    public DynamicSquareItemAdapter(Context context) {
        super(R.layout.item_dynamic_square);
        this.context = context;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setPictureClickListener(MessagePicturesLayout.PictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }

    public void setPlayingMomentId(String playingMomentId) {
        this.playingMomentId = playingMomentId;
    }

    public void addMoments(List<SquareMomentEntity> list) {
        addData(list);
    }

    /** Takes every row of the moment out of the list. */
    public void removeMoment(String momentId) {
        // The kept list is built first, so the data is rewritten and the list refreshed only when
        // a row was removed. Removing an id that is not in the list does nothing.
        List<SquareMomentEntity> kept = new ArrayList<>();
        for (SquareMomentEntity entity : getData()) {
            if (!entity.getMomentVO().getId().equals(momentId)) {
                kept.add(entity);
            }
        }
        if (kept.size() != getData().size()) {
            getData().clear();
            getData().addAll(kept);
            notifyDataSetChanged();
        }
    }

    /** Redraws the rows of the moment whose comments changed. */
    public void updateMoment(CommentItemState event) {
        // Events not marked for refresh, or that carry no moment id, are ignored.
        if (!event.isRefresh() || event.getMomentId() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (event.getMomentId().equals(getData().get(i).getMomentVO().getId())) {
                // Data index plus header count gives the adapter position; with one header, item 0
                // is position 1. Every matching row is redrawn, not only the first.
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SquareMomentEntity item) {
        // Goes through bindMoment so that subclasses can reuse the row binding.
        bindMoment(helper, item);
    }

    protected void bindMoment(final BaseViewHolder helper, final SquareMomentEntity moment) {
        final MomentEntity momentVO = moment.getMomentVO();
        final MomentChangeDataEntity changes = moment.getChanges();
        final UserBaseVo user = moment.getUserBaseVo();
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // A row without an author clears its name, avatar and avatar tap, because a recycled view
        // may still show an earlier author.
        if (user != null) {
            GlideManager.loaderCircle(context, ivAvatar,
                    ImageUrls.resolveLogoUrlWithTime(user.getUserId(), user.getLogoTime(), user.getThirdIconurl()));
            helper.setText(R.id.tv_name, StringUtils.safeText(user.getNickName()));
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemActionListener != null) {
                        itemActionListener.onAvatarClick(user.getUserId());
                    }
                }
            });
        } else {
            helper.setText(R.id.tv_name, "");
            ivAvatar.setImageDrawable(null);
            ivAvatar.setOnClickListener(null);
        }
        helper.setText(R.id.tv_time, TimeUtil.formatMessageTime(momentVO.getIssueTime(), true));
        helper.setText(R.id.tv_content, StringUtils.safeText(momentVO.getWord()));
        // Hidden when the moment has no text, so the empty view takes no space.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(momentVO.getWord()));

        TextView tvTopic = helper.getView(R.id.tv_topic);
        // Hidden up front and shown again only by a successful topic lookup, so a recycled row
        // never keeps an earlier topic.
        tvTopic.setVisibility(View.GONE);
        bindTopicTag(tvTopic, momentVO.getTopic());

        MessagePicturesLayout pictures = helper.getView(R.id.layout_pictures);
        // Rebuilt on every bind; a moment with no pictures gives an empty list, which still resets
        // the layout.
        List<String> urls = new ArrayList<>();
        if (momentVO.getPics() != null) {
            for (String pic : momentVO.getPics()) {
                urls.add(ImageUrls.sureImageUrl(pic));
            }
        }
        pictures.set(urls);
        pictures.setPictureClickListener(pictureClickListener);

        // The video area shows only for a moment with a video; taps on it are child clicks,
        // registered at the end of this method.
        helper.setGone(R.id.rl_video_layout, !TextUtils.isEmpty(momentVO.getVideo()));
        if (!TextUtils.isEmpty(momentVO.getVideoPic())) {
            GlideManager.loader(context, (ImageView) helper.getView(R.id.iv_video_pic), ImageUrls.sureImageUrl(momentVO.getVideoPic()));
        }

        helper.setGone(R.id.ll_voice, !TextUtils.isEmpty(momentVO.getVoice()));
        final ImageView ivVoice = helper.getView(R.id.iv_voice);
        // Selected only while something is playing and it is this moment; a different
        // playingMomentId leaves the icon unselected.
        ivVoice.setSelected(voicePlaying && momentVO.getId().equals(playingMomentId));
        // The duration gets a double quote mark appended, so 12 becomes 12".
        helper.setText(R.id.tv_voice_duration, momentVO.getVoiceDuration() + "\"");
        helper.getView(R.id.ll_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    // The position is read at tap time, not bind time, and the header rows are
                    // subtracted so it indexes getData().
                    itemActionListener.onVoiceClick(moment, ivVoice, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });

        final ImageView ivLike = helper.getView(R.id.iv_like);
        final TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        // Like state comes from the changes; with none, the heart shows as not liked.
        ivLike.setSelected(changes != null && changes.isLike());
        tvLikeCount.setText(String.valueOf(momentVO.getLikes()));
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heart is toggled before the listener runs, so the listener sees the new
                // state.
                ivLike.setSelected(!ivLike.isSelected());
                if (itemActionListener != null) {
                    itemActionListener.onLikeClick(ivLike, moment, ivLike);
                }
                // The count is reread from the moment after the listener runs, so any change it
                // made to the likes shows at once.
                tvLikeCount.setText(String.valueOf(momentVO.getLikes()));
            }
        });
        helper.setText(R.id.tv_comment_count, String.valueOf(momentVO.getComments()));
        helper.setText(R.id.tv_share_count, String.valueOf(momentVO.getShares()));

        // The room label shows only when there is a room id and the room status is 1; any other
        // status hides it.
        boolean inRoom = changes != null && !TextUtils.isEmpty(changes.getRoomId()) && changes.getRoomStatus() == 1;
        helper.setGone(R.id.tv_room, inRoom);
        // The listener is set even when the label is hidden, because a view that is gone receives
        // no taps.
        helper.getView(R.id.tv_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onRoomClick(changes);
                }
            }
        });
        // Share and video taps go to the base adapter's child-click listener, not to
        // ItemActionListener.
        helper.addOnClickListener(R.id.ll_share, R.id.rl_video_layout);
    }

    /** Shows the moment's topic by its name; a tap opens the topic. */
    protected void bindTopicTag(final TextView tvTopic, final String tag) {
        // The tag is stored, keyed by the view's own id, before the empty check, so a late lookup
        // for an earlier topic sees a different tag and is dropped.
        tvTopic.setTag(R.id.tv_topic, tag);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // One lookup per bind, with the result delivered on the main thread.
        ConfigRepository.fetchTopic(tag).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TopicConfig>() {
                    @Override
                    public void onSuccess(final TopicConfig topicConfig) {
                        // The view was rebound to another topic while this lookup ran, so the
                        // stale result is dropped.
                        if (!tag.equals(tvTopic.getTag(R.id.tv_topic))) {
                            return;
                        }
                        // No config, or empty content, leaves the label hidden.
                        if (topicConfig == null || TextUtils.isEmpty(topicConfig.getContent())) {
                            return;
                        }
                        tvTopic.setText(TopicTextFormatter.format(topicConfig.getContent()));
                        tvTopic.setVisibility(View.VISIBLE);
                        tvTopic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The topic id, title and description are passed along as extras.
                                Intent intent = new Intent(context, TopicDetailsActivity.class);
                                intent.putExtra("topic_id", tag);
                                intent.putExtra("topic_title", topicConfig.getContent());
                                intent.putExtra("topic_des", topicConfig.getDescription());
                                context.startActivity(intent);
                            }
                        });
                    }
                });
    }
}
