/*
 * Binds interaction notifications: the other user's name, avatar and time, the post they acted on
 * as an image or its text, and a message line. The type given at construction fixes the message
 * style for the whole adapter. Type 1 renders comment and reply texts with a coloured prefix, and
 * any other value renders like notices with a thumb icon. Avatar taps are passed to the listener
 * set through setOnAvatarClickListener.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;

import java.util.ArrayList;

public class InteractiveNotificationAdapter extends BaseQuickAdapter {

    private OnAvatarClickListener listener;

    public interface OnAvatarClickListener {
        void onAvatarClick(String userId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertNotification(helper, (NotificationResponses.NotifyItem) item);
    }

    private Context context;
    /**
     * Fixed per adapter, so one list never mixes comment and like styles.
     */
    private final int type;

    public InteractiveNotificationAdapter(Context context, int type) {
        super(R.layout.item_interactive_notification, new ArrayList());
        this.type = type;
        this.context = context;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    protected void convertNotification(BaseViewHolder helper, final NotificationResponses.NotifyItem item) {
        final MatchingProto.NoteUserInfo userInfo = item.getNoteUserInfo();
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(userInfo.getNickName()))
                .setText(R.id.tv_time, AppUtils.formatTime(Long.parseLong(item.getCreateTime()), 2));

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideManager.loaderCircle(context, ivIcon, ImageUrls.resolveLogoUrl(userInfo));

        ImageView ivDynamic = helper.getView(R.id.iv_dynamic);
        TextView tvDynamic = helper.getView(R.id.tv_dynamic);

        // A post with a picture shows the image and hides the text, and one without shows its
        // text. Both visibilities are set each time because row views are reused.
        if (StringUtils.isNotEmpty(item.getPic())) {
            tvDynamic.setVisibility(View.GONE);
            ivDynamic.setVisibility(View.VISIBLE);
            String url = ServerConfig2.getImageHost() + "/sureimg/" + item.getPic();
            GlideManager.loaderRound(context, ivDynamic, url, 14, R.drawable.bg_ffe6d5_r4_shape);

        } else {
            tvDynamic.setVisibility(View.VISIBLE);
            ivDynamic.setVisibility(View.GONE);
            tvDynamic.setText(StringUtils.nullToEmpty(item.getWord()));
        }

        TextView tvMessage = helper.getView(R.id.tv_message);
        if (type == 1) {
            String message = "";
            if (item.getSourceType() == 1) {
                message = "评论了你:" + StringUtils.nullToEmpty(item.getAuxiliaryWord());
            } else if (item.getSourceType() == 2) {
                message = "回复了你:" + StringUtils.nullToEmpty(item.getAuxiliaryWord());
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // Both prefixes, such as "评论了你:", are five characters, so characters 0 to 5 are greyed
            // and the rest are dark. A source type other than 1 or 2 leaves the message empty, and
            // the length check skips the spans.
            if (message.length() >= 5) {
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_151515)), 5, message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvMessage.setText(builder);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.fabulous_small);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are
            // first set here to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMessage.setCompoundDrawables(drawable, null, null, null);

            if (item.getSourceType() == 3) {
                tvMessage.setText(context.getString(R.string.fabulous_your_dynamic));
            } else if (item.getSourceType() == 4) {
                tvMessage.setText(context.getString(R.string.fabulous_your_comment));
            }
        }

        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so it may be set after rows are
                // bound; with none set, the tap does nothing.
                if (listener != null) {
                    listener.onAvatarClick(userInfo.getUserId());
                }
            }
        });
    }
}
