/*
 * Binds online room members into list rows, showing name, age with gender styling, a role label,
 * an on-mic tag, a rich-level icon and an avatar with frame. The room id and host user id decide
 * which row gets the host label. They are set at construction or through setRoomInfo, and must be
 * set before rows bind. appendMembers adds only members not already in the data, and turns off
 * load-more when a page brings nothing new. When a row is recycled, its avatar view is cleared
 * through recycleAvatar.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.LevelIconUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomUtils;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import java.util.ArrayList;
import java.util.List;

public class OnlineMemberAdapter extends BaseQuickAdapter {
    private String roomId;
    private String hostUserId;

    public OnlineMemberAdapter(String roomId, String hostUserId) {
        // Starts with an empty mutable list so appendMembers can add later pages into it.
        super(R.layout.item_online_members_list, new ArrayList<>());
        setRoomInfo(roomId, hostUserId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        bindMember(holder, (MemberInfoVo) o);
    }

    /**
     * Rows bound after this call use the new values; rows already on screen keep their label until
     * they are rebound.
     */
    public void setRoomInfo(String roomId, String hostUserId) {
        this.roomId = roomId;
        this.hostUserId = hostUserId;
    }

    public void appendMembers(List<MemberInfoVo> newMembers) {
        // 已存在的数据直接过滤
        boolean isAllRepeated = true;
        // Duplicates are found with contains, so this relies on MemberInfoVo equality. An empty
        // newMembers list skips the loop and leaves isAllRepeated true, which also switches
        // load-more off.
        for (int index = 0; index < newMembers.size(); ++index) {
            if (!getData().contains(newMembers.get(index))) {
                super.addData(newMembers.get(index));
                isAllRepeated = false;
            }
        }

        // Marks the current page load as finished in every case, whether or not anything was
        // added.
        loadMoreComplete();
        //没有新数据时关闭加载更多
        if (isAllRepeated) {
            setEnableLoadMore(false);
        }
    }

    protected void bindMember(BaseViewHolder helper, MemberInfoVo memberInfo) {

        helper.setText(R.id.tv_name, StringUtils.ellipsize(memberInfo.getBase().getNickName()));
        HeaderImageView mHeaderIv = helper.getView(R.id.iv_avatar);
        helper.setText(R.id.tv_age, String.valueOf(memberInfo.getBase().getAge()));
        LinearLayout llAge = helper.getView(R.id.ll_age);
        // Sex value 1 gets the blue background and male icon; every other value falls to the pink
        // background and female icon. Both branches set the age text colour, so a reused row never
        // keeps an old one.
        if (memberInfo.getBase().getSex() == 1) {
            llAge.setBackgroundResource(R.drawable.bg_r8_blue);
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.white));
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_male4);
        } else {
            helper.setTextColor(R.id.tv_age, mContext.getResources().getColor(R.color.white));
            llAge.setBackgroundResource(R.drawable.bg_r8_ff8ac4);
            helper.setImageResource(R.id.iv_gender, R.mipmap.ic_female4);
        }
        TextView onMic = helper.getView(R.id.tv_user_onmic);
        TextView tvLable = helper.getView(R.id.tv_user_label);
        // Checks run in order, so the host match wins over jobId: a host who also has jobId 2
        // shows only the host label. Each branch sets visibility itself because the view may come
        // from a row that had a different label.
        if (RoomUtils.isValidRoom(roomId) && !TextUtils.isEmpty(hostUserId)
                && hostUserId.equals(memberInfo.getBase().getUserId())) {
            tvLable.setText("主播");
            tvLable.setBackgroundResource(R.drawable.bg_empty_r8_red);
            tvLable.setTextColor(mContext.getResources().getColor(R.color.red1));
            tvLable.setVisibility(View.VISIBLE);

        } else if (memberInfo.getJobId() == 2) {
            tvLable.setText("房主");
            tvLable.setBackgroundResource(R.drawable.bg_empty_r8_red);
            tvLable.setTextColor(mContext.getResources().getColor(R.color.red1));
            tvLable.setVisibility(View.VISIBLE);

        } else if (memberInfo.getJobId() == 3) {
            tvLable.setText("管理");
            tvLable.setVisibility(View.VISIBLE);
            tvLable.setTextColor(mContext.getResources().getColor(R.color.color_8f5bff));
            tvLable.setBackgroundResource(R.drawable.bg_empty_r8_8f5bff);
        } else {
            tvLable.setVisibility(View.GONE);
        }
        // Visibility is set in both branches so a recycled row that was on mic does not keep the
        // tag.
        if (memberInfo.isOnMic()) {
            onMic.setText("麦上");
            onMic.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
            onMic.setBackgroundResource(R.drawable.bg_empty_r8_yellow);
            onMic.setVisibility(View.VISIBLE);
        } else {
            onMic.setVisibility(View.GONE);
        }
        helper.setImageResource(R.id.iv_rich_lv, LevelIconUtil.getRichLevelIcon(memberInfo.getBase().getContributeLv()));
        //如果是自己  显示第三方头像
        if (memberInfo.getBase().getUserId().equals(UserSession.getUserId())) {
            mHeaderIv.setAvatarUrl(memberInfo.getBase().getThirdIconurl());
        } else {
            mHeaderIv.setAvatarUrl(memberInfo.getBase());
        }
        mHeaderIv.setHeadFrame(memberInfo.getBase().getHeadFrameId(), 11);
    }

    /**
     * Called for each holder as it is recycled, so the next member bound to this holder does not
     * start with the previous avatar.
     */
    public void recycleAvatar(@NonNull BaseViewHolder holder) {
        HeaderImageView iv = holder.getView(R.id.iv_avatar);
        if (iv != null) {
            iv.clear(mContext);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        recycleAvatar(viewHolder);
    }
}
