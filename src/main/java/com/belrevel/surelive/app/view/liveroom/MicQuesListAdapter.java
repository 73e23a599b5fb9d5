/*
 * Binds UserBaseVo rows for a mic queue list. Each row shows a one-based position, a formatted
 * nickname, a sex icon, and an avatar with a head frame. Optional top and remove buttons report
 * their clicks through the base adapter's child click listener. The top button's label depends on
 * mode, and setMode changes it and redraws every row.
 */
package com.belrevel.surelive.app.view.liveroom;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class MicQuesListAdapter extends BaseQuickAdapter {

    private boolean showActions;
    /**
     * 0 selects the first top-button label and any other value selects the second; read in
     * bindItem on each bind.
     */
    private int mode = 0;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (UserBaseVo) item);
    }

    public MicQuesListAdapter(boolean showActions, int mode) {
        super(R.layout.item_room_ques_list);
        this.showActions = showActions;
        this.mode = mode;
    }

    /**
     * 改变模式  0：排麦模式   1： 抱麦模式
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    protected void bindItem(BaseViewHolder helper, UserBaseVo item) {
        // Layout position is zero-based, so the first row shows 1 and the tenth shows 10.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_nickName, StringUtils.formatNickName(item.getNickName()));
        helper.setVisible(R.id.tv_top, showActions);
        helper.setVisible(R.id.tv_remove, showActions);
        // Both ids are registered on every bind, even when showActions hides the buttons.
        helper.addOnClickListener(R.id.tv_top, R.id.tv_remove);
        HeaderImageView avatar = (HeaderImageView) helper.getView(R.id.iv_avatar);
        // Only sex 1 gets the first icon; every other value, including 0 or unset, gets the
        // second.
        if (item.getSex() == 1) {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_room_man);
        } else {
            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.icon_room_woman);
        }
        String logourl = ImageUrls.resolveLogoUrlWithTime(item.getUserId(), item.getLogoTime(), item.getThirdIconurl());
        avatar.setAvatarUrl(logourl);
        avatar.setHeadFrame(item.getHeadFrameId(), 13);
        // A mode other than 0, for example 1 set through setMode, shows the second label.
        if (mode == 0) {
            helper.setText(R.id.tv_top, "置顶");
        } else {
            helper.setText(R.id.tv_top, "抱麦");
        }
    }

}
