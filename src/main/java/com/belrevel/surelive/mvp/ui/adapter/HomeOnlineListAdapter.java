/*
 * Binds cards for online users on the home list: nickname, a shortened location with login time, a
 * slogan or placeholder, a live-room badge, sex-based styling, and the avatar with its head frame.
 * appendUsers adds only users not already present and ends load-more when a page adds none.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;
import com.belrevel.surelive.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeOnlineListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast to OnLineUserInfoVo, so the list may hold only that type.
        convertUser(helper, (OnLineUserInfoVo) item);
    }

    public HomeOnlineListAdapter(Context context) {
        super(R.layout.item_home_online_list, new ArrayList());
    }

    /**
     * contains relies on OnLineUserInfoVo equality; an empty page, or one whose users are all
     * present, leaves noNewData true and calls loadMoreEnd.
     */
    public void appendUsers(List<OnLineUserInfoVo> users) {
        boolean noNewData = true;
        for (int i=0; i<users.size(); i++) {
            if (!getData().contains(users.get(i))) {
                addData(users.get(i));
                noNewData = false;
            }
        }
        loadMoreComplete();
        if (noNewData) {
            loadMoreEnd();
        }
    }

    protected void convertUser(BaseViewHolder helper, final OnLineUserInfoVo item) {

        String position = "";
        if (StringUtils.isEmpty(item.getPosition())){
            position = "未知";
        }else {
            position = StringUtils.nullToEmpty(item.getPosition());
            // Locations over 8 characters keep the first 8 plus "...": a 10-character location
            // shows as 8 characters and the dots, while an 8-character one is left whole.
            if (position.length() > 8) {
                position = position.substring(0, 8) + "...";
            }
        }
        // The live badge is registered for the adapter's child-click handling.
        helper.setText(R.id.tv_room_name, StringUtils.nullToEmpty(item.getNickName()))
                .setText(R.id.tv_address_time, position +
                        "  " + AppUtils.formatTime(item.getLoginTime(), item.getOnlineType()))
                .addOnClickListener(R.id.ll_is_living);
        TextView textView =  helper.getView(R.id.tv_room_des);

        // The placeholder depends on whose card it is: another user with no slogan gets one text,
        // and the signed-in user with no slogan gets a prompt to write one. Any non-empty slogan
        // is shown as is.
        if (!UserSession.getUserId().equals(item.getUserId())
                && StringUtils.isEmpty(item.getSlogan())){
           textView.setText("这个人很神秘，没有留下丝毫线索");
        }else if (UserSession.getUserId().equals(item.getUserId())
                && StringUtils.isEmpty(item.getSlogan())){
            textView.setText("填写个性签名更容易获得别人的关注哦");
        }else{
            textView.setText(StringUtils.nullToEmpty(item.getSlogan()));
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_is_living);
        // The badge shows only when the room status is positive and the stored "follow" setting is
        // true, which it is by default; status 2 also shows the lock. Otherwise INVISIBLE rather
        // than GONE keeps its space in the row.
        if (item.getRoomStatus() > 0
                && SPDownloadUtil.getInstance().get("follow",true)){
            linearLayout.setVisibility(View.VISIBLE);
            if (item.getRoomStatus() == 2){
                helper.setGone(R.id.iv_is_lock, true);
            }else{
                helper.setGone(R.id.iv_is_lock, false);
            }
        }else{
            linearLayout.setVisibility(View.INVISIBLE);
        }
        if (item.getSex() == 1){//男
            helper.setBackgroundRes(R.id.iv_gender, R.mipmap.icon_men)
                    .setBackgroundRes(R.id.iv_background, R.mipmap.bg_online_men)
                    .setBackgroundRes(R.id.tv_address_time, R.mipmap.ic_add_men)
                    .setTextColor(R.id.tv_room_des, Color.parseColor("#8079F5"));
        }else{//女
            helper.setBackgroundRes(R.id.iv_gender, R.mipmap.icon_women)
                    .setBackgroundRes(R.id.iv_background, R.mipmap.bg_online_women)
                    .setBackgroundRes(R.id.tv_address_time, R.mipmap.ic_add_women)
                    .setTextColor(R.id.tv_room_des, Color.parseColor("#FF76A2"));
        }

        HeaderImageView ivHead = helper.getView(R.id.iv_avatar);
        ivHead.setAvatarUrl(item);
        ivHead.setHeadFrame(item.getHeadFrameId(), 5);
    }

    public interface OnUserClickListener {
        void onUserClick(OnLineUserInfoVo item);
    }

    private OnUserClickListener listener;

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }
}
