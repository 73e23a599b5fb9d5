/*
 * Binds the VIP cards in a card bag: the card view's type and room, an animated live indicator,
 * the room name, and a scrolling banner. The banner shows the channel id and total contribution,
 * and adds a reminder of the contribution still needed to keep the card level when the bag belongs
 * to the logged-in user.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.widget.TextBannerView1;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.GoldCardView;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;

import java.util.ArrayList;
import java.util.List;

public class MyCarBagAdapter extends BaseQuickAdapter<VIPRankVo, BaseViewHolder> {

    /**
     * Fixed at construction: true only when the given userId equals UserSession's current user id.
     */
    private boolean ownBag;

    @Override
    public void convert(BaseViewHolder helper, VIPRankVo item) {
        bindCarBag(helper, item);
    }

    public MyCarBagAdapter(String userId) {
        super(R.layout.item_my_card_bag);
        // userId must be non-null, since equals is called on it.
        this.ownBag = userId.equals(UserSession.getUserId());
    }

    protected void bindCarBag(BaseViewHolder holder, VIPRankVo vo) {
        GoldCardView cardView = holder.getView(R.id.card_view);
        cardView.setCardType(vo.getType());
        cardView.setRoomId(vo.getRoomId());
        //直播间状态
        ImageView ivLiving = holder.getView(R.id.iv_living);
        if (vo.isLive()) {
            ivLiving.setVisibility(View.VISIBLE);
            // The live image's drawable must be an AnimationDrawable for this cast to succeed.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivLiving.getDrawable();
            animationDrawable.start();
        } else {
            ivLiving.setVisibility(View.GONE);
        }
        //直播间名称
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(StringUtils.displayText(vo.getRoomName()));
        //id 贡献
        String id = StringUtils.formatRoomId(vo.getRoomId());
        // A non-empty cute number replaces the formatted room id in the banner.
        if (StringUtils.isNotEmpty(vo.getCuteNumber())) {
            id = vo.getCuteNumber();
        }
        TextBannerView1 textBannerView = holder.getView(R.id.tv_banner);
        List<String> textList = new ArrayList<>();
        textList.add(StringUtils.format("频道ID:%s   累计贡献值:%s", id, StringUtils.formatNumber(vo.getTotalContribute())));
        // 查看自己的卡包时显示保级所需贡献
        if (ownBag && vo.getKeepContribute() > 0) {
            textList.add(StringUtils.format("保持贵宾卡等级%d天还差%s贡献",  vo.getRemainDays(), String.valueOf(vo.getKeepContribute())));
        }
        // A new list of one or two lines is passed on every bind.
        textBannerView.setDatas(textList);
    }
}
