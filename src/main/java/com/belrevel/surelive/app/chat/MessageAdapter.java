/*
 * Binds every chat row to one shared layout. convert fills the parts common to all rows, such as
 * time bar, avatar side, resend mark and long press, then clears the type-specific views before
 * filling them. Clearing matters because recycled holders keep the views of the previous message.
 * Custom messages are filled by convertCustom, which parses the message's JSON data per type.
 * addMessage keeps sent messages in step with the list. Each listener is optional, and clicks with
 * no listener do nothing.
 */
package com.belrevel.surelive.app.chat;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.MessageManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;
import com.belrevel.surelive.app.chat.model.CustomMessage;
import com.belrevel.surelive.app.chat.model.ImageMessage;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.VoiceMessage;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.tencent.imsdk.TIMMessage;

import java.util.Collections;
import java.util.List;

/**
 * The rows of a one-to-one chat: the peer's messages on the left, the user's own on the right, a
 * time bar above a message sent long after the one before, a resend mark on a failed one. Text,
 * voice, picture and the custom messages (true words and their answers, gifts, room invitations,
 * notices, person cards, official and secretary messages) each show in the row's content.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {

    /** True while a row's copy/delete menu is open. */
    public static boolean menuShowing = false;

    /**
     * Supplies the peer's avatar url. Until setUserInfo is called, peer avatars load with a null
     * url.
     */
    private FriendUserInfo userInfo;
    private ResendListener resendListener;
    private ImageClickListener imageClickListener;
    private ItemLongClickListener itemLongClickListener;

    public interface ResendListener {
        void onResendRequested(Message message, int position, int pos);
    }

    public interface ImageClickListener {
        void onImageClick(ImageView imageView, List<String> imgUrls);

        void onAvatarClick(String userId);

        void onUserAvatarClick(String userId);

        void onTrueWordsAnswer(String option, String text);

        void onOpenRoomReply(OpenRoomEntity entity);

        void onAddBlackList();
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public MessageAdapter(Context context, List<Message> data) {
        super(data);
        mContext = context;
        // Registers every type number from 0 through SECRETARY_TEXT_AND_PIC with the same layout.
        // convert then decides what the row shows from the item type.
        for (int type = 0; type <= Message.SECRETARY_TEXT_AND_PIC; type++) {
            addItemType(type, R.layout.item_chat_message);
        }
    }

    public void setUserInfo(FriendUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setResendListener(ResendListener listener) {
        this.resendListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public int getLastPosition() {
        // With no items, getItemCount() - 1 would be -1. It is clamped to 0 so a scroll target
        // stays in range.
        return Math.max(0, getItemCount() - 1);
    }

    public void appendData(Message message) {
        addData(message);
    }

    public void appendData(List<Message> messages) {
        addData(messages);
    }

    /**
     * A message sent from here: the row of the same message is redrawn with its new status, a new
     * one is added at the end.
     */
    public void addMessage(TIMMessage message) {
        // Matches by object identity, so a TIMMessage already wrapped by a row is only redrawn,
        // for example when its send status changes. Data index i sits at adapter position i +
        // header count: with one header, data item 3 is position 4.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getMessage() == message) {
                notifyItemChanged(i + getHeaderLayoutCount());
                return;
            }
        }
        // MessageFactory may return null for a message it cannot wrap, and then nothing is added.
        Message msg = MessageFactory.getMessage(message);
        if (msg != null) {
            // hasTime is decided against the current last message, before the new one is appended.
            // The first message of an empty list keeps its default.
            if (!getData().isEmpty()) {
                msg.setHasTime(getData().get(getData().size() - 1).getMessage());
            }
            addData(msg);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        final boolean self = item.isSelf();
        helper.setGone(R.id.tv_chat_time, item.getHasTime());
        // timestamp() is in seconds, and DateFormat wants milliseconds, hence the ×1000.
        helper.setText(R.id.tv_chat_time, DateFormat.format("MM-dd HH:mm", item.getMessage().timestamp() * 1000));
        helper.setVisible(R.id.iv_chat_avatar_left, !self);
        helper.setVisible(R.id.iv_chat_avatar_right, self);
        ImageView avatar = helper.getView(self ? R.id.iv_chat_avatar_right : R.id.iv_chat_avatar_left);
        GlideManager.loaderCircle(mContext, avatar, self ? AppSettings.getHeadUrl() : (userInfo == null ? null : userInfo.getHeadUrl()));
        // Listeners are set on every bind because the holder may have shown another message. The
        // lambda captures this row's item and side.
        avatar.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onAvatarClick(self ? com.belrevel.surelive.UserSession.getUserId() : item.getSender());
            }
        });
        ((LinearLayout) helper.getView(R.id.ll_chat_row)).setGravity(self ? android.view.Gravity.END : android.view.Gravity.START);
        helper.setGone(R.id.iv_chat_resend, item.isSendFail());
        helper.getView(R.id.iv_chat_resend).setOnClickListener(v -> {
            if (resendListener != null) {
                // Positions are read at click time, not bind time, so rows inserted after binding
                // do not shift them. The second argument is the raw adapter position, and pos is
                // the index into the data list.
                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                resendListener.onResendRequested(item, helper.getAdapterPosition(), pos);
            }
        });
        helper.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
            // Returning true consumes the long press even with no listener, so no ordinary click
            // follows it.
            return true;
        });

        TextView content = helper.getView(R.id.tv_chat_content);
        ImageView image = helper.getView(R.id.iv_chat_image);
        LinearLayout options = helper.getView(R.id.ll_chat_options);
        // These resets undo what a recycled holder may carry. That could be option views from a
        // true-words row, hidden content from a picture row, or a play listener from a voice row.
        options.removeAllViews();
        image.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setOnClickListener(null);
        switch (item.getItemType()) {
            case Message.TEXT:
                MoonUtil.identifySmallFaceExpression(mContext, content, item.getText(mContext), 0);
                break;
            case Message.VOICE:
                final VoiceMessage voice = (VoiceMessage) item;
                // Shows the duration followed by a double quote as the seconds mark, so 5 reads
                // 5".
                content.setText(voice.getDuration() + "\"");
                content.setOnClickListener(v -> MessageManager.getInstance().play(voice.getPath()));
                break;
            case Message.IMG:
                final ImageMessage picture = (ImageMessage) item;
                content.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                GlideManager.loader(mContext, image, picture.getPath());
                image.setOnClickListener(v -> {
                    if (imageClickListener != null) {
                        // The viewer is given a one-item list, so only this picture can be
                        // browsed.
                        imageClickListener.onImageClick(image, Collections.singletonList(picture.getPath()));
                    }
                });
                break;
            default:
                if (item instanceof CustomMessage) {
                    convertCustom((CustomMessage) item, content, options);
                } else {
                    // Any non-custom type not handled above shows just its summary.
                    content.setText(item.getSummary());
                }
        }
    }

    private void convertCustom(final CustomMessage item, TextView content, LinearLayout options) {
        // The summary is set first, so custom types not listed below, and those whose data fails
        // to parse, still show text.
        content.setText(item.getSummary());
        switch (item.getItemType()) {
            case Message.TRUE_WORDS_OPTION_TWO:
            case Message.TRUE_WORDS_OPTION_THREE:
            case Message.TRUE_WORDS_OPTION_FOUR:
            case Message.TRUE_WORDS_OPTION_FIRE:
                final TrueWrods trueWrods = JsonUtils.fromJson(item.getData(), TrueWrods.class);
                // If the data does not parse, the row keeps the summary and gets no options.
                if (trueWrods == null) {
                    return;
                }
                content.setText(trueWrods.getQuestion());
                // Options arrive as one '#'-separated string. For example, "Yes#No#Maybe" gives
                // three option views in that order.
                for (final String option : trueWrods.getOption().split("#")) {
                    TextView optionView = new TextView(mContext);
                    optionView.setText(option);
                    optionView.setPadding(0, 8, 0, 8);
                    // Only a question from the peer can be answered. On the user's own question
                    // the options are display only.
                    if (!item.isSelf()) {
                        optionView.setOnClickListener(v -> {
                            if (imageClickListener != null) {
                                imageClickListener.onTrueWordsAnswer(option, trueWrods.getQuestion());
                            }
                        });
                    }
                    options.addView(optionView);
                }
                break;
            case Message.GIFT:
                GiftListEntity gift = JsonUtils.fromJson(item.getData(), GiftListEntity.class);
                if (gift != null) {
                    // The gift's name is appended after the summary, and an unparsable gift leaves
                    // the summary alone.
                    content.setText(item.getSummary() + gift.getGiftname());
                }
                break;
            case Message.OPEN_ROOM_INVITE:
                content.setOnClickListener(v -> {
                    // The data is parsed only when tapped. If it does not parse, the tap does
                    // nothing.
                    OpenRoomEntity entity = JsonUtils.fromJson(item.getData(), OpenRoomEntity.class);
                    if (entity != null && imageClickListener != null) {
                        imageClickListener.onOpenRoomReply(entity);
                    }
                });
                break;
            case Message.PERSON_CARD:
                final UserBaseVo user = JsonUtils.fromJson(item.getData(), UserBaseVo.class);
                if (user != null) {
                    // A person card replaces the summary with the nickname, and a tap opens that
                    // user by id.
                    content.setText(user.getNickName());
                    content.setOnClickListener(v -> {
                        if (imageClickListener != null) {
                            imageClickListener.onUserAvatarClick(user.getUserId());
                        }
                    });
                }
                break;
            default:
                // The remaining custom types, such as notices, official and secretary messages,
                // show only their summary.
                break;
        }
    }
}
