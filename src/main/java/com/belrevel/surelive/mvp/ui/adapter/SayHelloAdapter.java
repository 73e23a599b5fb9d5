package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.TimeUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.chat.model.Message;
import com.belrevel.surelive.app.chat.model.MessageFactory;
import com.belrevel.surelive.app.chat.model.NomalConversation;

import java.util.List;

/**
 * Greeting rows. Each bind asks the IM SDK for the latest message of the one-to-one conversation
 * with that user.
 */
public class SayHelloAdapter extends BaseQuickAdapter {
    private Context context;

    public SayHelloAdapter(Context context) {
        super(R.layout.item_say_hello);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (UserProto.UserInfo3) item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        releaseImage(baseViewHolder);
    }

    protected void bindItem(final BaseViewHolder holder, UserProto.UserInfo3 item) {
        // 适应 不同性别
        TextView textView = (TextView) holder.getView(R.id.tv_age);
        // Sex 1 uses the blue style; every other value uses the pink style.
        if (item.getSex() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.small_men);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.color_man));
            textView.setBackgroundResource(R.drawable.bg_empty_r50_blue);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.small_women);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(context.getResources().getColor(R.color.color_pink));
            textView.setBackgroundResource(R.drawable.bg_empty_r50_pink);
        }

        holder.setText(R.id.tv_age, String.valueOf(item.getAge()))
                .setText(R.id.tv_constellation, StringUtils.isEmpty(item.getConstellation()) ? "未知星座" : item.getConstellation());

        holder.setText(R.id.tv_user_name, StringUtils.safeText(item.getNickName()));

        holder.setText(R.id.tv_address, item.getPosition());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_user_icon);

        GlideManager.loaderCircle(context, imageView, ImageUrls.resolveLogoUrl(item), R.mipmap.default_head_icon);

        TIMConversation conversation =
                TIMManager.getInstance().getConversation(TIMConversationType.C2C, item.getUserId());

        TIMConversationExt conversationExt = new TIMConversationExt(conversation);

        // Fetches one message, the latest, and fills the row when it arrives.
        conversationExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                handleMessages(timMessages);
            }

            @Override
            public void onError(int i, String s) {

            }

            private void handleMessages(List<TIMMessage> timMessages) {
                // An empty history leaves the row's message fields unchanged.
                if (timMessages.size() > 0) {
                    TIMMessage timMessage = timMessages.get(0);
                    NomalConversation conversation = new NomalConversation(timMessage.getConversation());
                    Message message = MessageFactory.getMessage(timMessage);
                    // A message that MessageFactory cannot map leaves the row unchanged.
                    if (message == null) return;
                    conversation.setLastMessage(message);
                    // The badge shows the unread count. At zero it is cleared and hidden.
                    if (conversation.getUnreadNum() > 0) {
                        holder.setVisible(R.id.iv_hello_notify, true);
                        holder.setText(R.id.iv_hello_notify, String.valueOf(conversation.getUnreadNum()));
                    } else {
                        holder.setText(R.id.iv_hello_notify, "");
                        holder.setVisible(R.id.iv_hello_notify, false);
                    }

                    ImageView iv_icon = (ImageView) holder.getView(R.id.tv_summary_icon);
                    // Hidden first and shown only for open-room messages, so a reused row does not
                    // keep it.
                    iv_icon.setVisibility(View.GONE);
                    String lastMessage = conversation.getLastMessageSummary();

                    if (conversation.isOpenRoomMessage()) {
                        iv_icon.setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_summary, lastMessage);

                    holder.setText(R.id.tv_hello_time, TimeUtil.formatTime(conversation.getLastMessageTime(), true));
                }


            }

        });

    }

    public void releaseImage(@NonNull BaseViewHolder holder) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user_icon);
        GlideManager.clearImageView(context, imageView);
    }

}
