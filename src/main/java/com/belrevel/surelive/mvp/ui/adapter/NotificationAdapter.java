/*
 * Binds interaction notifications: the sender's avatar and name, a formatted time, a thumbnail or
 * the text of the related post, and a message line. The type fixed at construction picks the
 * message style. Type 1 gives a two-colour comment or reply line; any other type gives a small
 * icon with a string chosen by source type. Tapping the avatar reports the sender's user id to the
 * listener.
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
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.NotificationProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

import java.util.ArrayList;

public class NotificationAdapter extends BaseQuickAdapter<NotificationProto.NotificationItem, BaseViewHolder> {

    private OnUserClickListener listener;

    private Context context;
    /**
     * Fixed for the adapter's life, so every row uses the same message branch.
     */
    private final int type;

    public NotificationAdapter(Context context, int type) {
        super(R.layout.item_interactive_notification, new ArrayList<>());
        this.type = type;
        this.context = context;
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationProto.NotificationItem item) {
        bindNotification(helper, item);
    }

    protected void bindNotification(BaseViewHolder helper, NotificationProto.NotificationItem item) {
        final UserProto.UserInfo2 userInfo = item.getNoteUserInfo();
        helper.setText(R.id.tv_name, StringUtils.toDisplayText(userInfo.getNickName()))
                .setText(R.id.tv_time, AppUtils.formatTime(Long.parseLong(item.getCreateTime()), 2));
        ImageView icon = helper.getView(R.id.iv_icon);
        GlideManager.loaderCircle(context, icon, ImageUrls.resolveLogoUrl(userInfo));

        ImageView dynamic = helper.getView(R.id.iv_dynamic);
        TextView dynamicText = helper.getView(R.id.tv_dynamic);
        // A picture hides the text view and shows a rounded thumbnail; without one, the word text
        // is shown.
        if (StringUtils.isNotEmpty(item.getPic())) {
            dynamicText.setVisibility(View.GONE);
            dynamic.setVisibility(View.VISIBLE);
            String imageUrl = ImageUrls.sureImageUrl(item.getPic());
            GlideManager.loaderRound(context, dynamic, imageUrl, 14, R.drawable.bg_ffe6d5_r4_shape);
        } else {
            dynamicText.setVisibility(View.VISIBLE);
            dynamic.setVisibility(View.GONE);
            dynamicText.setText(StringUtils.toDisplayText(item.getWord()));
        }

        TextView message = helper.getView(R.id.tv_message);
        if (this.type == 1) {
            String text = "";
            // Source type 1 is a comment and 2 a reply. Any other type leaves the text empty, and
            // the span step is skipped.
            if (item.getSourceType() == 1) {
                text = "评论了你:" + StringUtils.toDisplayText(item.getAuxiliaryWord());
            } else if (item.getSourceType() == 2) {
                text = "回复了你:" + StringUtils.toDisplayText(item.getAuxiliaryWord());
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (!text.isEmpty()) {
                // Both prefixes are five characters including the colon. The span 0..5 greys the
                // prefix and the rest, the quoted words, is drawn dark.
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)),
                        0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_151515)),
                        5, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            message.setText(builder);
        } else {
            // Bounds are set by hand because setCompoundDrawables draws the drawable at the bounds
            // it already has.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.fabulous_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            message.setCompoundDrawables(drawable, null, null, null);
            // Source type 3 or 4 selects the message string.
            if (item.getSourceType() == 3) {
                message.setText(context.getString(R.string.fabulous_your_dynamic));
            } else if (item.getSourceType() == 4) {
                message.setText(context.getString(R.string.fabulous_your_comment));
            }
        }

        helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUserClick(userInfo.getUserId());
                }
            }
        });
    }

    public interface OnUserClickListener {
        void onUserClick(String userId);
    }
}
