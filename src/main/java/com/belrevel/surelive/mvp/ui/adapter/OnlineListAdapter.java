/*
 * Lists online users with nickname, age, location, login time, signature, live status, gender
 * badge and avatar frame. addOnlineUsers appends only users not already present and ends paging
 * when a batch adds nothing. Avatars are released when their rows are recycled.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import java.util.ArrayList;
import java.util.List;

public class OnlineListAdapter extends BaseQuickAdapter<OnLineUserInfoVo, BaseViewHolder> {

    private OnOnlineUserClickListener listener;

    public OnlineListAdapter(Context context) {
        super(R.layout.item_online_list, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, OnLineUserInfoVo item) {
        bindOnlineUser(helper, item);
    }

    /**
     * Duplicates are found with contains, so equality follows OnLineUserInfoVo.equals. A batch
     * with no new user, including an empty one, completes loading and then marks it ended. For
     * example, a second page that repeats the first adds nothing and stops paging.
     */
    public void addOnlineUsers(List<OnLineUserInfoVo> users) {
        boolean loadEnd = true;
        for (int i = 0; i < users.size(); i++) {
            if (!getData().contains(users.get(i))) {
                super.addData(users.get(i));
                loadEnd = false;
            }
        }
        loadMoreComplete();
        if (loadEnd) {
            loadMoreEnd();
        }

    }

    protected void bindOnlineUser(BaseViewHolder helper, OnLineUserInfoVo item) {
        // A missing position shows a placeholder. Text longer than 8 characters is cut to its
        // first 8 plus "...", so a 10-character place name shows 8 characters and the dots.
        String address = StringUtils.isEmpty(item.getPosition()) ? "未知" : StringUtils.toDisplayText(item.getPosition());
        if (address.length() > 8) {
            address = address.substring(0, 8) + "...";
        }
        helper.setText(R.id.tv_room_name, StringUtils.toDisplayText(item.getNickName()))
                .setText(R.id.tv_age, String.valueOf(item.getAge()))
                .setText(R.id.tv_address_time, address + "  " + AppUtils.formatTime(item.getLoginTime(), item.getOnlineType()))
                .addOnClickListener(R.id.ll_is_living);
        TextView remark = helper.getView(R.id.tv_room_des);
        // An empty slogan gets one prompt on the signed-in user's own row and a different one on
        // everyone else's; a slogan that is set is shown as it is.
        if (!UserSession.getUserId().equals(item.getUserId()) && StringUtils.isEmpty(item.getSlogan())) {
            remark.setText("这个人很神秘，没有留下丝毫线索");
        } else {
            if (UserSession.getUserId().equals(item.getUserId()) && StringUtils.isEmpty(item.getSlogan())) {
                remark.setText("填写个性签名更容易获得别人的关注哦");
            } else
                remark.setText(StringUtils.toDisplayText(item.getSlogan()));
        }

        LinearLayout living = helper.getView(R.id.ll_is_living);
        // The live block shows only when room status is above 0 and the stored "follow" flag,
        // which defaults to true, is set. The lock icon appears only for status 2.
        if (item.getRoomStatus() > 0 && SPDownloadUtil.getInstance().get("follow", true)) {
            living.setVisibility(View.VISIBLE);
            if (item.getRoomStatus() == 2) {
                helper.setGone(R.id.iv_is_lock, true);
            } else {
                helper.setGone(R.id.iv_is_lock, false);
            }
        } else {
            living.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.iv_is_lock, false);
        }
        // Sex 1 uses the male style; any other value uses the female one.
        if (item.getSex() == 1) {
            helper.setBackgroundRes(R.id.ll_gender_bg, R.drawable.shape_bg_54b8ff_r7)
                    .setBackgroundRes(R.id.iv_gender, R.mipmap.ic_male4);
        } else {
            helper.setBackgroundRes(R.id.ll_gender_bg, R.drawable.shape_bg_ff76ba_r7)
                    .setBackgroundRes(R.id.iv_gender, R.mipmap.ic_female4);
        }
        HeaderImageView headImage = helper.getView(R.id.iv_avatar);
        headImage.setAvatarUrl(item);
        headImage.setHeadFrame(item.getHeadFrameId(),5);
    }


    /**
     * Releases the avatar's resources when a row's view is recycled.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        releaseAvatar((BaseViewHolder) holder);
    }
    public void releaseAvatar(@NonNull BaseViewHolder holder) {
        HeaderImageView headImage = holder.getView(R.id.iv_avatar);
        if (headImage != null) {
            headImage.release(mContext);
        }
    }

    public void setListener(OnOnlineUserClickListener listener) {
        this.listener = listener;
    }

    public interface OnOnlineUserClickListener {
        void onUserClick(OnLineUserInfoVo user);
    }
}
