/*
 * Fills each pairing-record row with the anchor's avatar and a gender tag, the date user's avatar,
 * nickname, age and position, and the record time. Tapping the anchor avatar opens
 * UserInfoActivity for the anchor, and tapping anywhere else on the row opens it for the date
 * user, both with 6 as the third argument.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.AppUtils;

import java.util.List;

/**
 * 配对记录adapter
 */

public class MakeFriendRecordAdapter extends BaseQuickAdapter<UserInfoProto.MakeFriendRecord, BaseViewHolder> {

    /**
     * Supplied by the constructor and used for image loading, string lookup and starting
     * UserInfoActivity.
     */
    private Context context;

    @Override
    public void convert(BaseViewHolder helper, UserInfoProto.MakeFriendRecord item) {
        bindRecord(helper, item);
    }

    public MakeFriendRecordAdapter(Context context, @Nullable List<UserInfoProto.MakeFriendRecord> data) {
        super(R.layout.item_make_friend_record, data);
        this.context = context;
    }

    protected void bindRecord(BaseViewHolder holder, final UserInfoProto.MakeFriendRecord item) {
        final UserInfoProto.UserBase anchorInfo = item.getAnchorInfo();
        // Either user block may be skipped on its own; the time line is set in every case.
        if (anchorInfo != null) {
            ImageView ivAnchorAvatar = holder.getView(R.id.item_iv_anchor_avatar);
            GlideManager.loaderCircle(context, ivAnchorAvatar, ImageUrls.resolveLogoUrl(anchorInfo));

            ivAnchorAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.start(context, anchorInfo.getUserId(), 6);
                }
            });

            // Only sex 1 gets the first drawable and the man string; any other value, including 0,
            // gets the women variant.
            int sex = anchorInfo.getSex();
            holder.setBackgroundRes(R.id.item_tv_anchor_type, sex == 1 ? R.drawable.shape_5f6bde_r8 : R.drawable.shape_ff4f9a_r8)
                    .setText(R.id.item_tv_anchor_type, context.getResources().getString(sex == 1 ? R.string.txt_sure_match_maker_man : R.string.txt_sure_match_maker_women));
        }

        final UserInfoProto.UserBase dateUserInfo = item.getDateUserInfo();
        if (dateUserInfo != null) {
            ImageView ivParticipantAvatar = holder.getView(R.id.item_iv_participant_avatar);
            GlideManager.loaderCircle(context, ivParticipantAvatar, ImageUrls.resolveLogoUrl(dateUserInfo));
            holder.setText(R.id.item_tv_nickname, StringUtils.displayText(dateUserInfo.getNickName()));

            String address = dateUserInfo.getPosition();
            // A null or empty position falls back to a fixed label, so age 25 with no position
            // shows "25 | 未知位置".
            address = StringUtils.isEmpty(address) ? "未知位置" : address;
            holder.setText(R.id.item_tv_age_and_position, dateUserInfo.getAge() + " | " + address);

            // The anchor avatar has its own listener, so taps on it open the anchor rather than
            // the date user.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.start(context, dateUserInfo.getUserId(), 6);
                }
            });
        }

        // The log time is formatted by AppUtils.formatTime in mode 2, whether or not either user
        // block was bound.
        holder.setText(R.id.item_tv_time, AppUtils.formatTime(item.getLogTime(), 2));
    }
}
