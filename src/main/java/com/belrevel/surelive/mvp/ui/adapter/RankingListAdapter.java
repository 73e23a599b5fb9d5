/*
 * Binds ranking entries, each carrying a user id, rank, score and live flag, into rows. The user's
 * name and avatar come from a separate user list, set through setUsers and searched by user id on
 * every bind, so setUsers has to be called before rows bind. rankType, fixed at construction,
 * picks the colours and score label for all rows. A live entry shows an animated indicator, and a
 * recycled row has its avatar cleared.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

import java.util.List;

/**
 * 排行榜列表数据适配器
 */
public class RankingListAdapter extends BaseQuickAdapter {

    private Context context;

    //0,魅力值  1,土豪值  2,人气值
    private int rankType;

    private int listSize;

    //所有用户数据
    private List<UserProto.UserInfo2> users;

    public RankingListAdapter(Context context, int rankType, int listSize) {
        super(R.layout.item_ranking_list);
        this.context = context;
        this.rankType = rankType;
        this.listSize = listSize;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertRank(holder, (RankingProto.RankingItem) o);
    }

    public void setUsers(List<UserProto.UserInfo2> userList) {
        this.users = userList;
    }

    public UserProto.UserInfo2 findUser(String userId) {
        // Linear scan, run once per bound row, returning the first user whose id matches or null;
        // userId must not be null since equals is called on it.
        for (int i = 0; i < users.size(); i++) {
            if (userId.equals(users.get(i).getUserId())) {
                return users.get(i);
            }
        }
        return null;
    }

    protected void convertRank(BaseViewHolder helper, RankingProto.RankingItem item) {
        //取出用户基础信息
        UserProto.UserInfo2 user = findUser(item.getUserId());
        // When no user matches, this bind sets neither name nor avatar.
        if (user != null) {
            helper.setText(R.id.tv_name, StringUtils.ellipsize(user.getNickName()));
            ImageView ivHead = helper.getView(R.id.iv_avatar);
            ImageUrls.loadCircleLogo(context, ivHead, user);
        }

        TextView tvScore = helper.getView(R.id.tv_ranking_num);

        TextView tvRank = helper.getView(R.id.tv_ranking);

        helper.setText(R.id.tv_ranking, String.valueOf(item.getRank()))
                .setText(R.id.tv_ranking_num, String.valueOf(item.getRankScore()));

        View viewBottomLine = helper.getView(R.id.view_bottom_line);

        // Only 0, 1 and 2 are handled; any other value sets no colours or label, leaving whatever
        // the view already had.
        switch (rankType) {
            case 0:
                //魅力值
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.color_FF6DAB));
                tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_FF6DAB));
                viewBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF6C8C));
                helper.setText(R.id.tv_ranking_name, "魅力值");
                break;

            case 1:
                //土豪
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.color_FF9505));
                tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_FF9505));
                viewBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF8206));
                helper.setText(R.id.tv_ranking_name, "土豪值");
                break;

            case 2:
                //人气
                tvScore.setTextColor(ContextCompat.getColor(context, R.color.color_6f6de8));
                tvRank.setTextColor(ContextCompat.getColor(context, R.color.color_6f6de8));
                viewBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_6f6de8));
                helper.setText(R.id.tv_ranking_name, "人气值");
                break;
        }

        LinearLayout linearLayoutLiveLayout = helper.getView(R.id.ll_is_living);
        ImageView iv = helper.getView(R.id.iv_is_living);
        // The indicator's background must be an AnimationDrawable for the cast to succeed. A live
        // row starts the animation. A non-live row stops it if running and hides the layout with
        // INVISIBLE, which keeps its space in the row.
        if (item.getIsLive()) {
            linearLayoutLiveLayout.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
            animationDrawable.start();
        } else {
            linearLayoutLiveLayout.setVisibility(View.INVISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    public void recycleAvatar(@NonNull BaseViewHolder holder) {
        ImageView iv = holder.getView(R.id.iv_avatar);
        // Clears the avatar image through GlideManager; onViewRecycled calls this for each holder
        // leaving the list.
        GlideManager.clearImageView(context, iv);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        recycleAvatar(viewHolder);
    }
}
