/*
 * Lists blocked users. Each row shows the formatted nickname, the age inside a badge coloured by
 * gender, and an avatar with a head frame. New pages are appended through addUniqueData, which
 * skips users already shown.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表adapter
 */
public class BlackListAdapter extends BaseQuickAdapter<UserProto.UserInfo2, BaseViewHolder> {
    private Context context;

    public BlackListAdapter(Context context) {
        super(R.layout.item_black_list, new ArrayList<>());
        this.context = context;
    }

    /**
     * Membership is tested with List.contains, so duplicates are judged by UserInfo2.equals. Each
     * check scans the current list, and because items are added one at a time, a user repeated
     * within userList itself is also added only once.
     */
    public void addUniqueData(List<UserProto.UserInfo2> userList) {
        for (int i = 0; i < userList.size(); i++) {
            if (!getData().contains(userList.get(i))) {
                super.addData(userList.get(i));
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, UserProto.UserInfo2 userInfo) {
        bindBlackUser(helper, userInfo);
    }

    protected void bindBlackUser(BaseViewHolder helper, UserProto.UserInfo2 user) {
        helper.setText(R.id.tv_name, StringUtils.formatNickName(user.getNickName()));
        HeaderImageView headerImageView = helper.getView(R.id.iv_avatar);
        helper.setText(R.id.tv_age, String.valueOf(user.getAge()));
        LinearLayout ll_age = helper.getView(R.id.ll_age);
        // Sex value 1 selects the blue badge, the men icon and the color_man text colour. Any
        // other value, including 0, falls to the pink style. Both branches set all three, so a
        // recycled row never keeps the previous row's style.
        if (user.getSex() == 1) {
            ll_age.setBackgroundResource(R.drawable.bg_empty_r50_blue);
            helper.setTextColor(R.id.tv_age, context.getResources().getColor(R.color.color_man));
            helper.setImageResource(R.id.iv_gender, R.mipmap.men);
        } else {
            helper.setTextColor(R.id.tv_age, context.getResources().getColor(R.color.color_pink));
            ll_age.setBackgroundResource(R.drawable.bg_empty_r50_pink);
            helper.setImageResource(R.id.iv_gender, R.mipmap.women);
        }
        headerImageView.setAvatarUrl(user);
        headerImageView.setHeadFrame(user.getHeadFrameId(), 14);
    }
}
